/*
 * Maps a team task's snake_case JSON keys onto camelCase properties through Gson's SerializedName.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Only lastDayNum is nullable, and endTime is stored as an Int.
 */
data class ClassGroupTaskItem(
    @SerializedName("complete_rate")
    var completeRate: Float,
    @SerializedName("end_time")
    var endTime: Int,
	@SerializedName("id")
    var id: Int,
	@SerializedName("leader")
    var leader: String,
	@SerializedName("member_count")
    var memberCount: Int,
	@SerializedName("vteam_name")
    var vteamName: String,
	@SerializedName("last_day_num")
	var lastDayNum: String?
)
