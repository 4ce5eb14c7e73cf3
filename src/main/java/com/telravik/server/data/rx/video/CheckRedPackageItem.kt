/*
 * Serializable record of a red-packet cover, with its corporation, title, end time and claimed
 * flag.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class CheckRedPackageItem(
    val corpName: String,
    val redPacketCoverUrl: String,
    /**
     * 是否已经领取
     */
    val redPacketStatus: Boolean,
    val redPacketTitle: String,
    val endTime: String,
) : Serializable
