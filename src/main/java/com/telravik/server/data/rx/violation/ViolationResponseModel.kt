package com.telravik.server.data.rx.violation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 违规整改单、合规例模型文件 -- 后台返回操作对象
 *
 * Violation 违规
 */
data class ViolationResponseModel(
    @SerializedName("attachment")
    var attachment: String,
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_removed")
    var isRemoved: Int,
    @SerializedName("profile_id")
    var profileId: Int,
    @SerializedName("project_id")
    var projectId: Int,
    @SerializedName("record_time")
    var recordTime: String,
    @SerializedName("remark")
    var remark: String,
    @SerializedName("severity")
    var severity: Int,
    @SerializedName("team_id")
    var teamId: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("url")
    var url: String?,
    @SerializedName("vprojectname")
    var projectName: String,
    @SerializedName("vteam_name")
    var teamName: String
):Serializable
