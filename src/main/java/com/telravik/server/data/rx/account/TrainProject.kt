/*
 * Holds one project record as a mutable data class that Gson fills from JSON, each @SerializedName
 * key mapping a snake_case field onto a camelCase property; being Serializable, instances can also
 * pass through Java serialization.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The four Any? properties keep whatever JSON value arrives, so Gson gives a number as Double, an
 * object as a map, or null when the key is null.
 */
data class TrainProject(
    @SerializedName("create_by")
    var createBy: String,
    @SerializedName("create_id")
    var createId: Int,
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("frame_type")
    var frameType: Any? = null,
    @SerializedName("icorpid")
    var icorpid: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("irootcorpid")
    var irootcorpid: Int,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("update_by")
    var updateBy: String,
    @SerializedName("update_id")
    var updateId: Int,
    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("vcategory")
    var vcategory: Any? = null,
    @SerializedName("vfunction_num")
    var vfunctionNum: Any? = null,
    @SerializedName("vprojectcode")
    var vprojectcode: String,
    @SerializedName("vprojectname")
    var vprojectname: String,
    @SerializedName("vprojectstatus")
    var vprojectstatus: Any? = null,
    @SerializedName("vresponsible_person_name")
    var vresponsiblePersonName: String,
    @SerializedName("vresponsible_person_phone")
    var vresponsiblePersonPhone: String,
    @SerializedName("member_count")
    var memberCount: String
):Serializable
