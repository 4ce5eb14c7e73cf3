package com.telravik.server.data.rx.video

import java.io.Serializable

/**
 * 班组考勤统计: 应到、实到、上报人数及在岗、离职人数
 */
data class AttendanceTeamItem(
    val teamId: Int?,
    val teamName: String,
    val teamLeaderName: String?,
    val teamLeaderPhone: String?,
    val dutyNum: Int?,
    val removeNum: Int?,
    val qrCodeUrl: String?,
    val supposedAccessNum: Int,
    val actualAccessNum: Int,
    val reportedAccessNum: Int?,
    var peopleNum: Int?
) : Serializable
