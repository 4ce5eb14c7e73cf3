/*
 * Carries one pass record parsed from JSON; start and end times stay raw strings.
 */
package com.telravik.server.data.rx.message

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApplyPassResponse (
    @SerializedName("end_time")
    var endTime: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("start_time")
    var startTime: String,
    @SerializedName("task_id")
    var taskId: Int,
    @SerializedName("team_id")
    var teamId: Int
) : Serializable
