package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 *
 * @property address String?
 * @property alias String?
 * @property birth String?
 * @property bsex Int?
 * @property education String?
 * @property entryDate Any?
 * @property exitDate Any?
 * @property faceidImage String?
 * @property icorpid Int?
 * @property id Int?
 * @property iprojectid Int?
 * @property irootcorpid Int?
 * @property isRemoved Int?
 * @property isTeamLeader Int?
 * @property phone String?
 * @property position String?
 * @property realname String?
 * @property removedTime Any?
 * @property safeCard String?
 * @property safeCardTrainDate Any?
 * @property teamId Int?
 * @property userId Int?
 * @property vaddress Any?
 * @property vemail String?
 * @property vidcard String?
 * @property vname String?
 * @property vnation Any?
 * @property vpicurl String?
 * @property vprojectCode String?
 * @property vteamCode String?
 * @property vteamName String?
 * @property workAge Int?
 * @property workType String?
 * @constructor
 */
data class PagerPerson(
    @SerializedName("address")
    var address: String?,
    @SerializedName("alias")
    var alias: String?,
    @SerializedName("birth")
    var birth: String?,
    @SerializedName("bsex")
    var bsex: Int?,
    @SerializedName("education")
    var education: String?,
    @SerializedName("entry_date")
    var entryDate: Any?,
    @SerializedName("exit_date")
    var exitDate: Any?,
    @SerializedName("faceid_image")
    var faceidImage: String?,
    @SerializedName("icorpid")
    var icorpid: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("iprojectid")
    var iprojectid: Int?,
    @SerializedName("irootcorpid")
    var irootcorpid: Int?,
    @SerializedName("is_removed")
    var isRemoved: Int?,
    @SerializedName("is_team_leader")
    var isTeamLeader: Int?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("position")
    var position: String?,
    @SerializedName("realname")
    var realname: String?,
    @SerializedName("removed_time")
    var removedTime: Any?,
    @SerializedName("safe_card")
    var safeCard: String?,
    @SerializedName("safe_card_train_date")
    var safeCardTrainDate: Any?,
    @SerializedName("team_id")
    var teamId: Int?,
    @SerializedName("user_id")
    var userId: Int?,
    @SerializedName("vaddress")
    var vaddress: Any?,
    @SerializedName("vemail")
    var vemail: String?,
    @SerializedName("vidcard")
    var vidcard: String?,
    @SerializedName("vname")
    var vname: String?,
    @SerializedName("vnation")
    var vnation: Any?,
    @SerializedName("vpicurl")
    var vpicurl: String?,
    @SerializedName("vproject_code")
    var vprojectCode: String?,
    @SerializedName("vteam_code")
    var vteamCode: String?,
    @SerializedName("vteam_name")
    var vteamName: String?,
    @SerializedName("work_age")
    var workAge: Int?,
    @SerializedName("work_type")
    var workType: String?,
)
