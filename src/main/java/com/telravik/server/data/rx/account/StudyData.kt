/*
 * Groups study totals with lists of Day and Month entries; no field is nullable.
 */
package com.telravik.server.data.rx.account

data class StudyData(
    val dayList: List<Day>,
    val monthList: List<Month>,
    val toDayCompletionCount: Int,
    val toDayWatchCount: Int,
    val toDayWatchTime: Long,
    val totalWatchTime: Long
)
