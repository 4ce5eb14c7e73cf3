/*
 * Sums up attendance as counts of clocked, absent and replenish days, alongside the list of daily
 * clock entries.
 */
package com.telravik.server.data.rx.account

data class AttendanceClockResult(
    val absentDays: Int,
    val attendanceClocks: List<AttendanceClock>,
    val clockDays: Int,
    val replenishDays: Int
)
