/*
 * Serializable data holder pairing a user's nickname and avatar with a transaction amount and
 * received time.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class WithdrawlItem(
    val nickname: String,
    val avatarUrl: String,
    val transactionAmount: Int,
    val receivedTime:String
): Serializable
