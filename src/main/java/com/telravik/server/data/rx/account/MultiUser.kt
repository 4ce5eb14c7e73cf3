/*
 * Holds one user entry read by Gson from JSON; every field is nullable, so an absent key leaves
 * that field null.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * teamId is Any?, so Gson fills it with whatever JSON shape arrives, such as a Double for a
 * number.
 */
data class MultiUser(
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("icorpid")
    var icorpid: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("irootcorpid")
    var irootcorpid: Int?,
    @SerializedName("isRemoved")
    var isRemoved: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("phone")
    var phone: Long?,
    @SerializedName("profileId")
    var profileId: Int?,
    @SerializedName("projectId")
    var projectId: Int?,
    @SerializedName("roleId")
    var roleId: Int?,
    @SerializedName("teamId")
    var teamId: Any?,
    @SerializedName("updateTime")
    var updateTime: String?,
    @SerializedName("userId")
    var userId: Int?
)
