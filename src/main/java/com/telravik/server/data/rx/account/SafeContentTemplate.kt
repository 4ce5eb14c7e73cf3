/*
 * Gson model that reads the same JSON keys as SafeChildCategory but decodes workTypes into typed
 * WorkType entries.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and any element of the workTypes list may also be null.
 */
data class SafeContentTemplate(
    @SerializedName("content")
    val content: String?,
    @SerializedName("contentId")
    val contentId: Int?,
    @SerializedName("contentName")
    val contentName: String?,
    @SerializedName("parentName")
    val parentName: String?,
    @SerializedName("workTypes")
    val workTypes: List<WorkType?>?
)
