/*
 * Team membership record for one user, with nullable avatarUrl and realname and an untyped userId.
 */
package com.telravik.server.data.rx.video

/**
 * Unlike the neighbouring records, this class does not implement Serializable.
 */
data class FilesItemNew(
    val archiveId: Int,
    val avatarUrl: String?,
    val isTeamLeader: Boolean,
    val realname: String?,
    val teamId: Int,
    val teamName: String,
    val userId: Any
)
