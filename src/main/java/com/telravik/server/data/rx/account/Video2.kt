/*
 * Java-serializable video details without a duration, all four fields required.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

data class Video2(
    val videoCoverUrl: String,
    val videoId: Int,
    val videoTitle: String,
    val videoUrl: String
) : Serializable
