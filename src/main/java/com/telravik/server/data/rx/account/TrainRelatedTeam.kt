/*
 * Holds one training team record read from snake_case JSON keys by Gson, and is Serializable so it
 * can be passed through Java serialization. Every property is a var, so a parsed record can be
 * changed in place.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property names differ from the JSON keys, and personName is read from vresponsible_person_name.
 * Renaming a property leaves parsing intact, but editing an annotation changes which key is read.
 */
data class TrainRelatedTeam(
    @SerializedName("complete_rate")
    var completeRate: Float,
    @SerializedName("id")
    var id: Int,
    @SerializedName("end_time")
    var endTime: String,
    @SerializedName("last_day_num")
    var lastDayNum: Int,
    @SerializedName("person_num")
    var personNum: Int,
    @SerializedName("task_id")
    var taskId: Int,
    @SerializedName("team_id")
    var teamId: Int,
    @SerializedName("v_create_by")
    var vCreateBy: String,
    @SerializedName("v_create_time")
    var vCreateTime: String,
    @SerializedName("v_team_code")
    var vTeamCode: String,
    @SerializedName("v_team_name")
    var vTeamName: String,
    @SerializedName("v_update_by")
    var vUpdateBy: String,
    @SerializedName("v_update_time")
    var vUpdateTime: String,
    @SerializedName("vresponsible_person_name")
    var personName : String
) : Serializable
