package com.telravik.server.data.rx.video

import java.io.Serializable

/**
 * 项目考勤概览; attendanceTeamItems is filled from the per-team statistics request.
 */
data class AttendanceItem(
    val supposedAccessNum: Int,
    val actualAccessNum: Int,
    val reportedAccessNum: Int?,
    var attendanceTeamItems: ArrayList<AttendanceTeamItem>
) : Serializable
