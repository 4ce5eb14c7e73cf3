/*
 * Describes one user task decoded by Gson from JSON: its project, team and task name, its time
 * window as strings, its video progress counts, several status flags and the videos it contains.
 * The class is Serializable.
 */
package com.telravik.server.data.rx.video

import com.telravik.server.data.rx.account.Video
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The taskid property is filled from the "userTaskId" key. completeRate and remainDays arrive as
 * strings, so any arithmetic on them needs parsing first.
 */
data class UnSignedTask(
    @SerializedName("userTaskId")
    val taskid: Int,
    @SerializedName("projectName")
    val projectName: String,
    @SerializedName("teamName")
    val teamName: String,
    @SerializedName("taskName")
    val taskName: String,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("totalVideoNum")
    val totalVideoNum: Int,
    @SerializedName("completeVideoNum")
    val completeVideoNum: Int,
    @SerializedName("completeRate")
    val completeRate: String,
    @SerializedName("isNeedSign")
    val isNeedSign: Boolean,
    @SerializedName("remainDays")
    val remainDays: String,
    @SerializedName("userTaskStatus")
    val userTaskStatus: Boolean,
    @SerializedName("signStatus")
    val signStatus: Boolean,
    @SerializedName("taskType")
    val taskType: Boolean,
    @SerializedName("videos")
    val videos: List<Video>
) : Serializable
