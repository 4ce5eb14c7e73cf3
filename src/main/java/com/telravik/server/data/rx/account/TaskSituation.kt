/*
 * Holds one person's progress on a task: who they are, their team role, how many videos they have
 * and their total watch time. Gson fills each field from the JSON key named in its SerializedName.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable. itemProfession is typed Any?, so Gson fills it with whatever JSON
 * value arrives, such as a string, number or map.
 */
data class TaskSituation(
    /** 头像路径 */
    @SerializedName("headImg")
    var headImg: String?,
    /** 工种 */
    @SerializedName("itemProfession")
    var itemProfession: Any?,
    /** 用户姓名 */
    @SerializedName("name")
    var name: String?,
    /** 职位 */
    @SerializedName("position")
    var position: String?,
    /** 职业 */
    @SerializedName("profession")
    var profession: String?,
    /** 状态 */
    @SerializedName("status")
    var status: Int?,
    /** 任务id */
    @SerializedName("taskId")
    var taskId: Int?,
    /** 班组id */
    @SerializedName("teamId")
    var teamId: Int?,
    /** 班组职位 */
    @SerializedName("teamPosition")
    var teamPosition: String?,
    /** 用户id */
    @SerializedName("userId")
    var userId: Int?,
    /** 视频个数 */
    @SerializedName("videoCount")
    var videoCount: Int?,
    /** 视频总时长 */
    @SerializedName("watchTotalTime")
    var watchTotalTime: Int?,
    /** 工种类型 */
    @SerializedName("workType")
    var workType: String?
) : Serializable
