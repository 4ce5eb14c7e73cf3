/*
 * Carries study counts parsed by Gson; duration has no annotation, so it reads the JSON key of the
 * same name.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class StudyCountRecord(
    val duration: Long?,
    @SerializedName("today_duration")
    val todayDuration: Long?,
    @SerializedName("today_play_count")
    val todayPlayCount: Int?,
    @SerializedName("today_play_over_count")
    val todayPlayOverCount: Int?
)
