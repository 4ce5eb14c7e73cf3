/*
 * Java-serializable video details, whose duration is 0 when not given.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

data class Video(
    val videoCoverUrl: String,
    val videoId: Int,
    val videoTitle: String,
    val videoUrl: String,
    val duration: Int = 0
) : Serializable
