package com.telravik.server.data.rx.account

/**
 * statisticalMonth is kept as plain text; no date format is checked here.
 */
data class Month(
    val completionCount: Int,
    val statisticalMonth: String,
    val watchCount: Int,
    val watchTime: Int
)
