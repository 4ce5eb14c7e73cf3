/*
 * Maps a position or work type record from JSON through Gson.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * id reads either "id" or "workTypeId", but Gson always writes it back as "id".
 */
data class NewPosition(
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName(value = "id", alternate = ["workTypeId"])
    var id: Int?,
    @SerializedName("relateId")
    var relateId: Int?,
    @SerializedName("type")
    var type: Int?,
    @SerializedName("workTypeName")
    var workTypeName: String?,
    @SerializedName("workTypeValue")
    var workTypeValue: Int?
)
