/*
 * Describes a train class group record that Gson reads from and writes to JSON, and that
 * Serializable lets also pass through Java serialization. Most properties are written under a
 * snake_case key and also accept the camelCase spelling when read, while code, icorpid, id,
 * iprojectid and irootcorpid each have only one key. Every property is a var, so a parsed record
 * can be changed in place.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson builds this class without calling its Kotlin constructor, because it has no no-argument
 * constructor. A key missing from the JSON therefore leaves a String property null despite its
 * non-null type, and an Int property at 0, so later non-null use can fail.
 */
data class TrainClassGroup(
    @SerializedName("code")
    var code: String,
    @SerializedName(value = "create_by", alternate = ["createBy"])
    var createBy: String,
    @SerializedName(value = "create_time", alternate = ["createTime"])
    var createTime: String,
    @SerializedName("icorpid")
    var icorpid: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("iprojectid")
    var iprojectid: String,
    @SerializedName("irootcorpid")
    var irootcorpid: String,
    @SerializedName(value = "is_hide", alternate = ["isHide"])
    var isHide: Int,
    @SerializedName(value = "is_real", alternate = ["isReal"])
    var isReal: Int,
    @SerializedName(value = "person_num", alternate = ["personNum"])
    var personNum: Int,
    @SerializedName(value = "update_by", alternate = ["updateBy"])
    var updateBy: String,
    @SerializedName(value = "update_time", alternate = ["updateTime"])
    var updateTime: String,
    @SerializedName(value = "vcorp_code", alternate = ["vcorpCode"])
    var vcorpCode: String,
    @SerializedName(value = "vcorp_name", alternate = ["vcorpName"])
    var vcorpName: String,
    @SerializedName(value = "vproject_code", alternate = ["vprojectCode"])
    var vprojectCode: String,
    @SerializedName(value = "vresponsible_person_id_card_type", alternate = ["vresponsiblePersonIdCardType"])
    var vresponsiblePersonIdCardType: String,
    @SerializedName(value = "vresponsible_person_id_number", alternate = ["vresponsiblePersonIdNumber"])
    var vresponsiblePersonIdNumber: String,
    @SerializedName(value = "vresponsible_person_name", alternate = ["vresponsiblePersonName"])
    var vresponsiblePersonName: String,
    @SerializedName(value = "vresponsible_person_phone", alternate = ["vresponsiblePersonPhone"])
    var vresponsiblePersonPhone: String,
    @SerializedName(value = "vteam_name", alternate = ["vteamName"])
    var vteamName: String
) : Serializable
