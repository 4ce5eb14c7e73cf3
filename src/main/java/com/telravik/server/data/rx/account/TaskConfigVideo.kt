/*
 * Pairs a task id with its list of ConfigVideo entries as Gson reads them from JSON; either may be
 * null.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TaskConfigVideo(
    @SerializedName("taskId")
    val taskId: Int?,
    @SerializedName("videos")
    val videos: List<ConfigVideo>?
) : Serializable
