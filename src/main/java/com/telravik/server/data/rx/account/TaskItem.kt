/*
 * Holds one task record parsed by Gson, where each @SerializedName gives the JSON key, so a
 * property name such as name or lastDayNum can differ from the key it reads. Serializable lets the
 * whole record, along with its TaskVideo list, go through Java serialization.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property. Only
 * auditStatus has a default, so Kotlin callers must pass every other argument. The nullable
 * properties are videos and recordvideourl.
 */
data class TaskItem(
    @SerializedName("completeRate")
    var complete_rate: Float,
    @SerializedName("content")
    var content: String,
    @SerializedName("endTime")
    var end_time: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("taskName")
    var name: String,
    @SerializedName("startTime")
    var start_time: String,
    @SerializedName("userTaskStatus")
    var status: Int,
    @SerializedName("userTaskId")
    var task_id: Int,
    @SerializedName("project_id")
    var project_id: Int,
    @SerializedName("project_code")
    var project_code: String,
    @SerializedName("createTime")
    var create_time: String,
    @SerializedName("projectName")
    var project: String,
    @SerializedName("group")
    var group: String,
    @SerializedName("relate_project_id")
    var relate_project_id: String,
    @SerializedName("relate_team_id")
    var relate_team_id: String,
    @SerializedName("team_id")
    var teamId: String,
    @SerializedName("remainDays")
    var lastDayNum: Int,

    @SerializedName("username")
    var username: String,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("videos")
    var videos: ArrayList<TaskVideo>?,

    @SerializedName("member_count")
    var memberCount: String,

    @SerializedName("completeTime")
    var completeTime: String,   //完成时间

    @SerializedName("recordvideourl")
    var recordvideourl: String?,      //已经上传视频地址

    @SerializedName("teamName")
    var teamName: String,      //团队名称

    @SerializedName("project_name")
    var projectName: String,      //项目名称

    @SerializedName("duration")
    var studyPeriod: Int,      //学习时长

    @SerializedName("watch_time")
    var watchPeriod: Int,      //观看时长

    @SerializedName("is_beginner_task")
    var isBeginnerTask: Int,      //是否是新手任务

    @SerializedName("completeVideoNum")
    var finishedPeriod: Int,      //完成视频数

    @SerializedName("totalVideoNum")
    var total_period: Int,      //总视频数

    @SerializedName("isNeedSign")
    var is_need_sign: Int,

    @SerializedName("signStatus")
    var is_sign: Int,

    @SerializedName("taskType")
    var type: Int,

    @SerializedName("audit_status")
    var auditStatus: Int = 0  // 作品审核状态

) : Serializable {
    // This gives Java callers a method named isNeedSign() that returns the raw Int from
    // isNeedSign, not a Boolean. The generated property getter, getIs_need_sign(), still exists
    // alongside it.
    @JvmName("isNeedSign") fun is_need_sign() = is_need_sign
    // This follows the same pattern for signStatus: Java callers see isSign(), which returns the
    // Int unchanged.
    @JvmName("isSign") fun is_sign() = is_sign
}
