/*
 * One day's counts of the total, the absent and the clocked.
 */
package com.telravik.server.data.rx.account

/**
 * All three fields are non-nullable Ints with no defaults.
 */
data class DailyStatistics(
    val totalNum: Int,
    val absentNum: Int,
    val clockNum: Int
)
