/*
 * One chart point of video play statistics, read by Gson.
 */
package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName

/**
 * Snake-case keys map to camelCase properties; row and time keep their own names.
 */
data class VideoChart(
    @SerializedName("play_count")
    val playCount: Float?,
    @SerializedName("play_over_count")
    val playOverCount: Float?,
    @SerializedName("play_over_rate")
    val playOverRate: Float?,
    val row: String?,
    val time: Float?
)
