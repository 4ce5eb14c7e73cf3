/*
 * Carries one question record (title, content, type, on and right flags, timestamps and a linked
 * video id), read from JSON by Gson field names.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All properties are nullable, so any missing JSON key stays null, and summary is typed Any?.
 */
data class ConfigQuestion(

    @SerializedName("content")
    val content: String?,
    @SerializedName("createdAt")
    val createdAt: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isOn")
    val isOn: Int?,
    @SerializedName("isRight")
    val isRight: Int?,
    @SerializedName("summary")
    val summary: Any?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("updatedAt")
    val updatedAt: Int?,
    @SerializedName("videoId")
    val videoId: Int?
):Serializable
