/*
 * Holds one project task decoded by Gson, mapping snake_case JSON keys onto properties, and is
 * Serializable so instances can pass through Java serialization.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The field target is needed because Gson reads annotations on backing fields, not constructor
 * parameters. Only teamIds, which takes the team_id list, and lastDayNum are nullable.
 */
data class ProjectTaskItem(
        @field:SerializedName("complete_rate")
        var completeRate: Float,
        @field:SerializedName("content")
        var content: String,
        @field:SerializedName("create_time")
        var createTime: Long,
        @field:SerializedName("end_time")
        var endTime: Long,
        @field:SerializedName("id")
        var id: Int,
        @field:SerializedName("member_count")
        var memberCount: Int,
        @field:SerializedName("name")
        var name: String,
        @field:SerializedName("start_time")
        var startTime: Long,
        @field:SerializedName("status")
        var status: Int,
        @field:SerializedName("team_id")
        var teamIds: List<String>?,
        @field:SerializedName("last_day_num")
        var lastDayNum: String?,
        @field:SerializedName("complete_time")
        var completeTime:Long,
) : Serializable
