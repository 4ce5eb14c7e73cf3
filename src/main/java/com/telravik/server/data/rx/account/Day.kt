package com.telravik.server.data.rx.account

/**
 * The date is kept as the received text; nothing here parses it.
 */
data class Day(
    val completionCount: Int,
    val statisticalDate: String,
    val watchCount: Int,
    val watchTime: Int
)
