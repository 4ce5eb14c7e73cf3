/*
 * Holds one person's name, role, team, follow-up count and follow-up times.
 */
package com.telravik.server.data.rx.video

/**
 * Five time fields are untyped Any.
 */
data class ResultData(
    val absenceFollowUpTime: String,
    val followUpNum: Int,
    val insuranceWarnFollowUpTime: Any,
    val realname: String,
    val redCodeFollowUpTime: Any,
    val roleName: String,
    val stdFollowUpTime: Any,
    val teamName: String,
    val unauthenticatedFollowUpTime: Any,
    val yellowCodeFollowUpTime: Any
)
