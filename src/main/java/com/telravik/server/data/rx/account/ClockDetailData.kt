/*
 * Pairs a clock-in date with its status, both held as read-only strings.
 */
package com.telravik.server.data.rx.account

data class ClockDetailData(
        val clockDate: String,
        val clockStatus: String
    )
