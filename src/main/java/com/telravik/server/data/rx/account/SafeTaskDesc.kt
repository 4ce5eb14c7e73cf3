/*
 * Gson model that holds a task's progress figures and a team member's profile fields in one
 * object.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class SafeTaskDesc(
    @SerializedName("completeTaskProportion")
    val completeTaskProportion: String?,
    @SerializedName("completedNum")
    val completedNum: Int?,
    @SerializedName("remainDays")
    val remainDays: Int?,
    @SerializedName("taskEndTime")
    val taskEndTime: String?,
    @SerializedName("taskId")
    val taskId: Int?,
    @SerializedName("taskName")
    val taskName: String?,
    @SerializedName("taskStartTime")
    val taskStartTime: String?,
    @SerializedName("totalNum")
    val totalNum: Int?,
    val avatarUrl: String,
    val createTime: String,
    val educationCode: Int,
    val educationCodeType: String,
    val educationCodeUrl: String,
    val isTeamLeader: Boolean,
    val teamItemId: Int,
    val username: String
)
