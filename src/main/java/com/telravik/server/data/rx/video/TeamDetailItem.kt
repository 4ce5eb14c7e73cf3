/*
 * Carries one team member's record, parsed by Gson from JSON, with identity, team, project,
 * insurance and monitor fields, and is Serializable.
 */
package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Some Kotlin names differ from their JSON keys: absenceType reads attendanceType, codeType
 * accepts educationCodeType or codeType, and realname accepts realname or username. The last three
 * properties have no annotation, so they use their own names as keys. Only phoneNumber is a var,
 * so it can be changed after parsing.
 */
data class TeamDetailItem (
    @SerializedName("avatarUrl") val avatarUrl:String,
    @SerializedName("isTeamLeader") val isTeamLeader:Boolean,
    @SerializedName("phoneNumber") var phoneNumber:String,
    @SerializedName(value = "realname",alternate = ["username"]) val realname:String,
    @SerializedName("teamName") val teamName:String,
    @SerializedName(value = "educationCodeType",alternate = ["codeType"]) val codeType:String,
    @SerializedName("attendanceType") val absenceType:Int,
    @SerializedName("idCardNumber") val idCardNumber:String,
    @SerializedName("projectId") val projectId:Int,
    @SerializedName("teamId") val teamId:Int,
    @SerializedName("corpId") val corpId:Int,
    @SerializedName("teamCode") val teamCode:String,
    @SerializedName("workTypeName") val workTypeName:String,
    @SerializedName("insuranceId") val insuranceId: Int?,
    @SerializedName("effectiveDate") val effectiveDate: String?,
    @SerializedName("expirationDate") val expirationDate: String?,
    @SerializedName("monitorName") val monitorName: String?,
    @SerializedName("monitorPhone") val monitorPhone: String?,
    @SerializedName("overdueType") val overdueType: String?,
    val teamItemId: Int,
    val teamLeaderName: String,
    val teamLeaderPhoneNumber: String
) : Serializable
