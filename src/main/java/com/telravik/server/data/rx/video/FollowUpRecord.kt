/*
 * Serializable per-person follow-up summary holding name, role, team, a follow-up count and
 * several category-specific follow-up times.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

/**
 * Every field is non-nullable, so each time string must be supplied when a record is constructed.
 */
data class FollowUpRecord(
    val absenceFollowUpTime: String,
    val followUpNum: Int,
    val realname: String,
    val redCodeFollowUpTime: String,
    val roleName: String,
    val teamName: String,
    val unauthenticatedFollowUpTime: String,
    val yellowCodeFollowUpTime: String,
    val stdFollowUpTime: String,
    val insuranceWarnFollowUpTime: String
): Serializable
