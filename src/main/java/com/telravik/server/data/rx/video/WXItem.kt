/*
 * Immutable data holder for a user profile with avatar URL, nickname, openid, privileges and
 * unionId.
 */
package com.telravik.server.data.rx.video

data class WXItem(
    val headImgUrl: String,
    val nickname: String,
    val openid: String,
    val privileges: List<Any>,
    val unionId: String
)
