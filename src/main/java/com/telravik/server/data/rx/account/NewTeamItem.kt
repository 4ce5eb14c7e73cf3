/*
 * Holds one team member record read from JSON with Gson, with each property bound to the key named
 * in its SerializedName annotation. Every property is a nullable var, so a key missing from the
 * JSON leaves that property null and callers must check for null before use.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, its equals, hashCode and copy cover every property, so two records that
 * differ only in updateTime are unequal. Properties typed Any? take whatever Gson builds for the
 * JSON value; for example, 3 arrives as the Double 3.0 and an object arrives as a map. Int?
 * properties need whole JSON numbers.
 */
data class NewTeamItem(
    @SerializedName("address")
    var address: String?,
    @SerializedName("alias")
    var alias: String?,
    @SerializedName("birth")
    var birth: String?,
    @SerializedName("bsex")
    var bsex: Int?,
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("education")
    var education: Any?,
    @SerializedName("entryDate")
    var entryDate: Any?,
    @SerializedName("exitDate")
    var exitDate: Any?,
    @SerializedName("faceidImage")
    var faceidImage: String?,
    @SerializedName("healthNoticeAttachmentId")
    var healthNoticeAttachmentId: Any?,
    @SerializedName("icorpid")
    var icorpid: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("iprojectid")
    var iprojectid: Int?,
    @SerializedName("irootcorpid")
    var irootcorpid: Int?,
    @SerializedName("isRemoved")
    var isRemoved: Int?,
    @SerializedName("isTeamLeader")
    var isTeamLeader: Int?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("pinganBankCode")
    var pinganBankCode: Any?,
    @SerializedName("position")
    var position: String?,
    @SerializedName("projectName")
    var projectName: Any?,
    @SerializedName("realname")
    var realname: String?,
    @SerializedName("removedTime")
    var removedTime: String?,
    @SerializedName("safeCard")
    var safeCard: Any?,
    @SerializedName("safeCardTrainDate")
    var safeCardTrainDate: Any?,
    @SerializedName("statusStr")
    var statusStr: String?,
    @SerializedName("teamId")
    var teamId: Int?,
    @SerializedName("updateTime")
    var updateTime: Any?,
    @SerializedName("userId")
    var userId: Int?,
    @SerializedName("vaddress")
    var vaddress: Any?,
    @SerializedName("vemail")
    var vemail: Any?,
    @SerializedName("vidcard")
    var vidcard: String?,
    @SerializedName("vname")
    var vname: String?,
    @SerializedName("vnation")
    var vnation: Any?,
    @SerializedName("vpicurl")
    var vpicurl: String?,
    @SerializedName("vprojectCode")
    var vprojectCode: String?,
    @SerializedName("vteamCode")
    var vteamCode: String?,
    @SerializedName("vteamName")
    var vteamName: String?,
    @SerializedName("workAge")
    var workAge: Int?,
    @SerializedName("workType")
    var workType: String?
)
