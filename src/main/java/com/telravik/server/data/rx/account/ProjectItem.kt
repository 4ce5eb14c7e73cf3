/*
 * Holds one project record parsed from JSON by Gson and passed around as a Serializable value.
 * Snake_case JSON keys map to camelCase properties through @SerializedName, while the trailing
 * unannotated fields are matched only when the JSON key equals the property name exactly. Every
 * parameter has a default, so Kotlin emits a no-argument constructor and any key missing from the
 * JSON keeps its default value.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields typed Any? accept any JSON value, such as a number, a string or an object, so callers
 * must check the runtime type before using them.
 */
data class ProjectItem (
    @SerializedName("create_by")
    var createBy: String = "",

    @SerializedName("create_id")
    var createId: Int = 0,

    @SerializedName("create_time")
    var createTime: String = "",

    @SerializedName("frame_type")
    var frameType: Any? = null,

    @SerializedName("irootcorpid")
    var irootcorpid: Int = 0,

    @SerializedName("phone")
    var phone: String = "",

    @SerializedName("update_by")
    var updateBy: String = "",

    @SerializedName("update_id")
    var updateId: Int = 0,

    @SerializedName("update_time")
    var updateTime: String = "",

    @SerializedName("vcategory")
    var vcategory: Any? = null,

    @SerializedName("vfunction_num")
    var vfunctionNum: Any? = null,

    @SerializedName("vresponsible_person_name")
    var vresponsiblePersonName: String = "",

    @SerializedName("vresponsible_person_phone")
    var vresponsiblePersonPhone: String = "",

    @SerializedName("vprojectstatus")
    var vprojectstatus: Any? = null,

    var id: Int = 0,
    var icorpid: String = "",
    var vprojectname: String = "",
    var vprojectstartdate: String = "",
    var vproject_code: String = "",
    var member_count: String = "",
    var role_name: String = "",
    var type: String = "",
    var dg_key: Int? = null

) : Serializable
