package com.telravik.server.data.rx.video

import com.telravik.server.data.rx.account.TaskItem
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * 教育码数据
 */
data class TeachCode(
    @SerializedName("overdueTasks")
    var overdueTasks: ArrayList<TaskItem>?,
    @SerializedName("projectId")
    var projectId: Long,
    @SerializedName("projectName")
    var projectName: String,
    @SerializedName("teamId")
    var teamId: Long,
    @SerializedName("teamName")
    var teamName: String,
    /**
     * 教育码类型
     */
    @SerializedName("educationCodeType")
    var educationCodeType: String,
    /**
     * 教育码地址
     */
    @SerializedName("educationCodeUrl")
    var educationCodeUrl: String,
    /**
     * 绿码到期时间
     */
    @SerializedName("greenCodeExpirationDate")
    var greenCodeExpirationDate: String,
    /**
     * 黄码到期时间
     */
    @SerializedName("yellowCodeExpirationDate")
    var yellowCodeExpirationDate: String,
    /**
     * 未签名用户任务id
     */
    @SerializedName("unsignedUserTaskId")
    var unsignedUserTaskId: Int?
) : Serializable {
}
