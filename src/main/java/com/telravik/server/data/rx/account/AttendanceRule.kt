/*
 * Immutable attendance rule holding a location as province, city, district, address and coordinate
 * strings, plus restriction, type and clock type strings.
 */
package com.telravik.server.data.rx.account

/**
 * Latitude and longitude are kept as Strings, and effectiveDistance is the only numeric field.
 */
data class AttendanceRule(
    val attendanceLocationCity: String,
    val attendanceLocationDetailAddress: String,
    val attendanceLocationDistrict: String,
    val attendanceLocationLatitude: String,
    val attendanceLocationLongitude: String,
    val attendanceLocationProvince: String,
    val attendanceRestriction: String,
    val attendanceType: String,
    val clockType: String,
    val effectiveDistance: Int
)
