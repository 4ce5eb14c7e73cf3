/*
 * Holds one training video: title, description, source, duration, cover, video and PDF URLs, plus
 * like and collect flags.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

data class TrainVideo2(
    val collectStatus: Boolean,
    val likeStatus: Boolean,
    val videoCoverUrl: String,
    val videoDesc: String,
    val videoDuration: Int,
    val videoId: Int,
    val videoSource: String,
    val videoTitle: String,
    val videoUrl: String,
    val videoPdfUrl: String
) : Serializable
