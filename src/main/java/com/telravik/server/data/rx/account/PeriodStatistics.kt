/*
 * Holds three non-null day counts for one period.
 */
package com.telravik.server.data.rx.account

data class PeriodStatistics(
    val fullAttendanceNum: Int,// 全勤天数
    val absentNum: Int,// 缺勤天数
    val replenishNum: Int,// 补卡天数
)
