/*
 * Immutable serializable counterpart of GroupInfo's fields, where all but the two flags,
 * teamItemId and username may be null.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

data class GroupMember2(
    val avatarUrl: String?,
    val createTime: String?,
    val educationCode: Any?,
    val educationCodeType: Any?,
    val educationCodeUrl: Any?,
    val isTeamLeader: Boolean,
    val isSelf: Boolean,
    val teamItemId: Int,
    val username: String
):Serializable
