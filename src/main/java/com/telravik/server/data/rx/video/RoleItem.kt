/*
 * Holds one role's type, numeric id and name as a Gson-mapped, Serializable value.
 */
package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RoleItem(
    @SerializedName("roleType") val roleType: String,
    @SerializedName("roleId") val roleId: Int,
    @SerializedName("roleName") val roleName: String
) : Serializable
