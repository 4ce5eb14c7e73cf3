/*
 * Serializable immutable record of a corp name, cover URL, title and integer transactionAmount.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class OpenRedPackageItem(
    val corpName: String,
    val redPacketCoverUrl: String,
    val redPacketTitle: String,
    val transactionAmount: Int
) : Serializable
