/*
 * Serializable corporation entry with its roles and menu switches, mapped from JSON by Gson.
 */
package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CropItem(
    @SerializedName(
        value = "attendanceClosed", alternate = ["attendanceMenuSwitch"]
    ) /*是否打开关闭考勤菜单*/
    val attendanceClosed: Int,
    @SerializedName("corpName")
    val corpName: String,
    @SerializedName(
        value = "icorpid", alternate = ["corpId"]
    )
    val icorpid: Int,
    @SerializedName("insuranceMenuSwitch") val insuranceOpened: Int,
    val roles: List<RoleItem>,
    @SerializedName("rectificationMenuSwitch") val securityOpened: Int,/*是否打开关闭安全菜单*/
    val mobileAttendanceSwitch: Boolean
) : Serializable
