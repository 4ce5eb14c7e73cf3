/*
 * Holds one month's watch and completion statistics, labelled by a month string.
 */
package com.telravik.server.data.rx.account

data class Month(
    val completionCount: Float,
    val statisticalMonth: String,
    val watchCount: Float,
    val watchTime: Float
)
