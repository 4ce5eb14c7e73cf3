/*
 * Holds one template record parsed by Gson. Each @SerializedName key maps a snake_case JSON field
 * to a mutable Kotlin property, and some names differ from their keys: study_period is read into
 * period, teams into teamIds and videos into videoIds.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sets fields by reflection rather than through this constructor. A JSON key that is absent
 * can therefore leave a String or list null despite its non-null type, and a missing number stays
 * zero.
 */
data class TemplateResponseModel(
    @SerializedName("content")
    var content: String,
    @SerializedName("create_by")
    var createBy: String,
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("end_time")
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
    @SerializedName("position_type")
    var positionType: String,
    @SerializedName("position_type_val")
    var positionTypeVal: String,
    @SerializedName("start_time")
    var startTime: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("type_val")
    var typeVal: String,
    @SerializedName("update_by")
    var updateBy: String,
    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("duration")
    var duration: Int,
    @SerializedName("vproject_code")
    var vprojectCode: String,
    @SerializedName("study_period")
    var period: Int,
    @SerializedName("teams")
    var teamIds: MutableList<String>,
    @SerializedName("videos")
    var videoIds: MutableList<String>,
    @SerializedName("finished_period")
    var finishedPeriod: Int,
    @SerializedName("total_period")
    var total_period:Int
) : Serializable
