/*
 * Wraps the AttendanceTeamItem list read from the "teams" key, together with the totalDutyNum and
 * totalRemoveNum counts.
 */
package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TeamDutyItem(
    @SerializedName("teams") val attendanceTeamItems: List<AttendanceTeamItem>,
    val totalDutyNum :Int,
    val totalRemoveNum :Int
) : Serializable
