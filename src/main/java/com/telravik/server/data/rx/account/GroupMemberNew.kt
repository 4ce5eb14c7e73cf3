/*
 * Immutable record of one group member's roster, team, project and status details, which can go
 * through Java serialization because it implements Serializable.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

/**
 * Text fields are nullable, while ids, flags and isTeamLeader (an Int) are not.
 */
data class GroupMemberNew(
    val avatarUrl: String?,
    val dgtechStatus: Boolean,
    val educationCodeType: String?,
    val entryDate: String?,
    val exitDate: String?,
    val exitStatus: Boolean,
    val homeAddress: String?,
    val idCardNumber: String?,
    val labourCorpName: String?,
    val phoneNumber: String?,
    val position: String?,
    val projectName: String?,
    val rosterId: Int,
    val teamItemId: Int,
    val teamName: String?,
    val username: String?,
    val workTypeName: String?,
    val isTeamLeader: Int,
    val attendanceStatusService: Boolean,
    val positioningStatus: String?
) : Serializable
