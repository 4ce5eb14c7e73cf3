/*
 * Describes one roster member with team, work type and status flags, and is Serializable.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

/**
 * All five string fields are nullable, and isTeamLeader is an Int, not a Boolean.
 */
data class Record (

    val avatarUrl: String?,

    val dgtechStatus: Boolean,

    val educationCodeType: String?,

    val exitStatus: Boolean,

    val isTeamLeader: Int,

    val rosterId: Int,

    val teamName: String?,

    val username: String?,

    val workTypeName: String?
):Serializable
