/*
 * Serializable holder for a user's avatar, balance, binding flag and nickname.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class QueryUserInfoItem(
    val avatarUrl: String?,
    val balance: Int,
    val bindingStatus: Boolean,
    val nickname: String?
): Serializable
