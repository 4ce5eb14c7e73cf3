/*
 * Holds one person record as Gson reads it from JSON or writes it back. Each property is bound to
 * its JSON key by @SerializedName, so a Kotlin property can be renamed without changing the wire
 * format. A key that is missing from the input leaves that property at its default. The default is
 * an empty string for address and alias, and null for every other property.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The generated
 * equals, hashCode and copy cover all properties. These are mutable vars, so changing one after
 * the object is used as a hash key changes its hash. Properties typed Any? take whatever JSON type
 * arrives, for example a Double for a number.
 */
data class VPerson(
    @SerializedName("address")
    var address: String? = "",
    @SerializedName("alias")
    var alias: String? = "",
    @SerializedName("birth")
    var birth: Any? = null,
    @SerializedName("bsex")
    var bsex: Int? = null,
    @SerializedName("education")
    var education: String? = null,
    @SerializedName("entryDate")
    var entryDate: Any? = null,
    @SerializedName("exitDate")
    var exitDate: Any? = null,
    @SerializedName("faceidImage")
    var faceidImage: String? = null,
    @SerializedName("icorpid")
    var icorpid: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("iprojectid")
    var iprojectid: Int? = null,
    @SerializedName("irootcorpid")
    var irootcorpid: Int? = null,
    @SerializedName("isRemoved")
    var isRemoved: Int? = null,
    @SerializedName("isTeamLeader")
    var isTeamLeader: Int? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("position")
    var position: String? = null,
    @SerializedName("realname")
    var realname: String? = null,
    @SerializedName("removedTime")
    var removedTime: Any? = null,
    @SerializedName("safeCard")
    var safeCard: String? = null,
    @SerializedName("safeCardTrainDate")
    var safeCardTrainDate: Any? = null,
    @SerializedName("teamId")
    var teamId: Int? = null,
    @SerializedName("userId")
    var userId: Int? = null,
    @SerializedName("vaddress")
    var vaddress: Any? = null,
    @SerializedName("vemail")
    var vemail: String? = null,
    @SerializedName("vidcard")
    var vidcard: String? = null,
    @SerializedName("vname")
    var vname: String? = null,
    @SerializedName("vnation")
    var vnation: Any? = null,
    @SerializedName("vpicurl")
    var vpicurl: Any? = null,
    @SerializedName("vprojectCode")
    var vprojectCode: String? = null,
    @SerializedName("vteamCode")
    var vteamCode: String? = null,
    @SerializedName("vteamName")
    var vteamName: String? = null,
    @SerializedName("workAge")
    var workAge: Int? = null,
    @SerializedName("workType")
    var workType: String? = null
)
