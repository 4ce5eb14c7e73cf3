/*
 * Wraps one AttendanceRule with a Boolean attendance status and an education code type string.
 */
package com.telravik.server.data.rx.account

data class AttendanceRules(
    val attendanceRule: AttendanceRule,
    val attendanceStatus: Boolean,
    val educationCodeType: String
)
