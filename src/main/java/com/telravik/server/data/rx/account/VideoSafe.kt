/*
 * Same four required video fields as Video2, but not Serializable.
 */
package com.telravik.server.data.rx.account

data class VideoSafe(
    val videoCoverUrl: String,
    val videoId: Int,
    val videoTitle: String,
    val videoUrl: String
)
