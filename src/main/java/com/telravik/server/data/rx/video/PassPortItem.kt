/*
 * Serializable passport record whose Gson SerializedName annotations bind snake_case JSON keys to
 * camelCase properties, including a nested list of TaskItem.
 */
package com.telravik.server.data.rx.video

import com.telravik.server.data.rx.account.TaskItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When built from Kotlin code, color defaults to "#000000" and tasks to null if they are omitted.
 */
data class PassPortItem(
    @SerializedName("color")
    var color: String = "#000000",
    @SerializedName("passport_status")
    var passportStatus: Int?,
    @SerializedName("passport_status_word")
    var passportStatusWord: String?,
    @SerializedName("passport_word")
    var passportWord: String?,
    @SerializedName("qrcode_url")
    var qrcodeUrl: String?,
    @SerializedName("vteam_name")
    var vteamName: String?,
    @SerializedName("tasks")
    var tasks: List<TaskItem>? = null
) : Serializable
