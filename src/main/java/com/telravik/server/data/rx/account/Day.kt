/*
 * One statistical date's completion count, watch count and watch time, all held as Float.
 */
package com.telravik.server.data.rx.account

data class Day(
    val completionCount: Float,
    val statisticalDate: String,
    val watchCount: Float,
    val watchTime: Float
)
