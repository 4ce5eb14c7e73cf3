/*
 * Comment record whose author name, avatar, work type and content may be null.
 */
package com.telravik.server.data.rx.video

data class Comment(
    val commentId: Int,
    val userId: Int,
    val userName: String?,
    val avatarUrl: String?,
    val workTypeName: String?,
    val commentContent: String?,
)
