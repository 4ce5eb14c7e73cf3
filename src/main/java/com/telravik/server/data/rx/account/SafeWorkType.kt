/*
 * Carries one work-type record that Gson fills from JSON keys matching each serialized name.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key yields null.
 */
data class SafeWorkType(
        @SerializedName("createTime")
        val createTime: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("relateId")
        val relateId: Int?,
        @SerializedName("type")
        val type: Int?,
        @SerializedName("workTypeName")
        val workTypeName: String?,
        @SerializedName("workTypeValue")
        val workTypeValue: Int?
)
