/*
 * Holds one training task record as read from JSON by Gson. Each property takes its value from a
 * snake_case key, or from the camelCase key listed as its alternate, so payloads in either naming
 * style fill the same object. A few properties do not follow their key names: watchPeriod reads
 * from watch_time or watchTime, and team_ids reads from team_id or teamIds. Implementing
 * Serializable lets the record be written through Java object serialization.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson does not run this constructor when the class has no no-arg constructor, so a key missing
 * from the JSON leaves its field null or zero, even where the Kotlin type is non-null. If one
 * object carries both the primary and the alternate key for a field, the value that comes later in
 * the JSON is the one kept.
 */
data class TrainTaskItem(
    @SerializedName("complete_rate", alternate = ["completeRate"])
    var completeRate: Float,
    @SerializedName("content")
    var content: String,
    @SerializedName("create_by", alternate = ["createBy"])
    var createBy: String,
    @SerializedName("create_time", alternate = ["createTime"])
    var createTime: String,
    @SerializedName("finish_time", alternate = ["finishTime"])
    var finishTime: String,
    @SerializedName("end_time", alternate = ["endTime"])
    var endTime: String,
    @SerializedName("icorpid")
    var icorpid: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("iprojectid")
    var iprojectid: Int,
    @SerializedName("irootcorpid")
    var irootcorpid: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("position_type", alternate = ["positionType"])
    var positionType: String,
    @SerializedName("position_type_val", alternate = ["positionTypeVal"])
    var positionTypeVal: String,
    @SerializedName("start_time", alternate = ["startTime"])
    var startTime: String,
    @SerializedName("duration")
    var duration: Int,
    @SerializedName("is_auto", alternate = ["isAuto"])
    var isAuto: String,
    @SerializedName("is_hide", alternate = ["isHide"])
    var isHide: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("type")
    var type: String,
    @SerializedName("type_val", alternate = ["typeVal"])
    var typeVal: String,
    @SerializedName("update_by", alternate = ["updateBy"])
    var updateBy: String,
    @SerializedName("update_time", alternate = ["updateTime"])
    var updateTime: String,

    @SerializedName("watch_time", alternate = ["watchTime"])
    var watchPeriod: Int,
    @SerializedName("study_period", alternate = ["studyPeriod"])
    var studyPeriod: Int,
    @SerializedName("vproject_code", alternate = ["vprojectCode"])
    var vprojectCode: String,
    @SerializedName("member_count", alternate = ["memberCount"])
    val memberCount: Int,
    @SerializedName("last_day_num", alternate = ["lastDayNum"])
    val lastDayNum: Int,
    @SerializedName("team_id", alternate = ["teamIds"])
    val team_ids: List<String>?,
    @SerializedName("has_study_duration", alternate = ["hasStudyDuration"])
    val hasStudyDuration: Int,
    @SerializedName("finished_period", alternate = ["finishedPeriod"])
    var finishedPeriod: Int,
    @SerializedName("total_period", alternate = ["totalPeriod"])
    var total_period: Int

) : Serializable
