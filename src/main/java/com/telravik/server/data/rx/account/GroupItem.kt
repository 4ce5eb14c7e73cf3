/*
 * Holds one group or team record, as a data class that Gson fills from JSON and that can pass
 * through Java serialization. Each property reads the snake_case key in its annotation. Where an
 * annotation lists alternates, a camelCase key fills the same property instead, such as teamId for
 * id, or dutyNum for totalCount. This lets payloads that use either naming style decode into this
 * one type.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson uses it, so
 * keys missing from the JSON keep the empty string or 0. An explicit JSON null still leaves the
 * nullable String fields null. If a payload carries both a primary key and its alternate, the one
 * Gson reads last wins.
 */
data class GroupItem(
    @SerializedName("code")
    var code: String? = "",

    @SerializedName("create_time")
    var createTime: String? = "",

    @SerializedName("dentry_time")
    var dentryTime: String? = "",

    @SerializedName("dexit_time")
    var dexitTime: String? = "",

    @SerializedName("icorpid")
    var icorpid: Int = 0,

    @SerializedName("id", alternate = ["teamId"])
    var id: Int = 0,

    @SerializedName("ipersonid")
    var ipersonid: Int = 0,

    @SerializedName("iprojectid")
    var iprojectid: Int = 0,

    @SerializedName("irootcorpid")
    var irootcorpid: Int = 0,

    @SerializedName("is_hide")
    var isHide: Int = 0,

    @SerializedName("is_real")
    var isReal: Int = 0,

    @SerializedName("iteam_sys_no")
    var iteamSysNo: String? = "",

    @SerializedName("remark")
    var remark: String? = "",

    @SerializedName("response_result")
    var responseResult: String? = "",

    @SerializedName("update_time")
    var updateTime: String? = "",

    @SerializedName("vcorp_code")
    var vcorpCode: String? = "",

    @SerializedName("vcorp_name")
    var vcorpName: String? = "",

    @SerializedName("vproject_code")
    var vprojectCode: String? = "",

    @SerializedName("vresponsible_person_id_card_type")
    var vresponsiblePersonIdCardType: String? = "",

    @SerializedName("vresponsible_person_id_number")
    var vresponsiblePersonIdNumber: String? = "",

    @SerializedName("vresponsible_person_name")
    var vresponsiblePersonName: String? = "",

    @SerializedName("vresponsible_person_phone")
    var vresponsiblePersonPhone: String? = "",

    @SerializedName("vteam_name", alternate = ["teamName"])
    var vteamName: String? = "",

    @SerializedName("member_count")
    var memberCount: Int = 0,

    @SerializedName("total_count",alternate = ["dutyNum"])
    var totalCount: Int = 0,

    @SerializedName("is_removed")
    var isRemove: Int = 0,

    @SerializedName("corp_name")
    var cropName: String? = "",

    @SerializedName("unfinish_count")
    var unFinishCount: Int = 0,

    @SerializedName("finish_count")
    var finishCount: Int = 0,

    @SerializedName("dimission_count",alternate = ["removeNum"])
    var dimissionCount: Int = 0,

    @SerializedName("qr_code_url",alternate = ["qrCodeUrl"])
    var qrCodeUrl:String? = ""
) : Serializable
