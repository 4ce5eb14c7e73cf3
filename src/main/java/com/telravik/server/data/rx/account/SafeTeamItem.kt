/*
 * Team member reference with an id, real name and work type name, all nullable.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Open and Serializable but not a data class, so equality is by reference.
 */
open class SafeTeamItem(
    @SerializedName("teamItemId")
    val teamItemId: Int?,
    @SerializedName("realname")
    val realname: String?,
    @SerializedName("workTypeName")
    val workTypeName: String?
) : Serializable
