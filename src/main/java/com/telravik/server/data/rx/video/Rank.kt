/*
 * Gson-mapped ranking entry whose alternate names accept either spelling of a key, e.g.
 * "watch_time" or "watchTime".
 */
package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName

data class Rank(
    @SerializedName(value = "headimg", alternate = ["headImg"])
    val headimg: String?,
    val id: Int?,
    @SerializedName(value = "username", alternate = ["realName"])
    var username: String?,
    @SerializedName(value = "watch_time", alternate = ["watchTime"])
    val watchTime: Int?,
    val phone: String?,
    val rank: Int?
)
