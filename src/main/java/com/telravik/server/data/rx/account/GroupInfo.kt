/*
 * Immutable serializable team-member record; educationCode accepts any type, and username is its
 * only nullable field.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

data class GroupInfo(
    val avatarUrl: String,
    val createTime: String,
    val educationCode: Any,
    val educationCodeType: String,
    val educationCodeUrl: String,
    val isTeamLeader: Boolean,
    val isSelf: Boolean,
    val teamItemId: Int,
    val username: String?
) : Serializable
