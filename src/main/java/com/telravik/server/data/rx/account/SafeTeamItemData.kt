/*
 * Gson wrapper for the teamItems array, which is null when the key is absent.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class SafeTeamItemData(
    @SerializedName("teamItems")
    val teamItems: List<SafeTeamItem>?
)
