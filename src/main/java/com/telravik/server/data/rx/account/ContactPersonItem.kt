/*
 * Gson model of one project in a contact listing; its teams map keeps string keys in the order
 * they were read.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its field null.
 */
data class ContactPersonItem(
    @SerializedName("project_id")
    val projectId: Int?,
    @SerializedName("project_name")
    val projectName: String?,
    @SerializedName("teams")
    val teams: LinkedHashMap<String, ContactTeam>?
)
