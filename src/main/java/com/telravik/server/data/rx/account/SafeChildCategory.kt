/*
 * Gson model of a content category; each field is nullable, so missing JSON keys stay null.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * The workTypes list is untyped, so Gson fills its elements with maps, lists, strings or doubles.
 */
data class SafeChildCategory(
    @SerializedName("content")
    val content: String?,
    @SerializedName("contentId")
    val contentId: Int?,
    @SerializedName("contentName")
    val contentName: String?,
    @SerializedName("parentName")
    val parentName: String?,
    @SerializedName("workTypes")
    val workTypes: List<Any?>?
)
