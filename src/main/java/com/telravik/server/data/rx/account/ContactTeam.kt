/*
 * Gson model of one team with its worker list; any missing JSON key leaves that field null.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class ContactTeam(
    @SerializedName("team_id")
    val teamId: Int?,
    @SerializedName("team_name")
    val teamName: String?,
    @SerializedName("workers")
    val workers: List<Worker>?
)
