/*
 * Holds one day's clock entry, where clockDate is required but clockId and clockStatus may be
 * null.
 */
package com.telravik.server.data.rx.account

data class AttendanceClock(
    val clockDate: String,
    val clockId: String?,
    val clockStatus: String?
)
