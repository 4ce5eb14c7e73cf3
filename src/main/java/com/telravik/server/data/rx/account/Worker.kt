/*
 * Holds worker, team and project details read by Gson; every field is nullable, so absent JSON
 * keys leave null.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName fixes the JSON key, so renaming a property leaves its key unchanged.
 */
data class Worker(
    @SerializedName("dg_key")
    val dgKey: Int?,
    @SerializedName("faceid_image")
    val faceidImage: String?,
    @SerializedName("iprojectid")
    val iprojectid: Int?,
    @SerializedName("iteam_id")
    val iteamId: Int?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("project_name")
    val projectName: String?,
    @SerializedName("team_name")
    val teamName: String?,
    @SerializedName("vname")
    val vname: String?
)
