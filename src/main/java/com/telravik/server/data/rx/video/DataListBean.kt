/*
 * Same fields and nullability as Comment, declared as a separate type.
 */
package com.telravik.server.data.rx.video

data class DataListBean(
    val commentId: Int,
    val userId: Int,
    val userName: String?,
    val avatarUrl: String?,
    val workTypeName: String?,
    val commentContent: String?
)
