/*
 * Holds play statistics for one label, filled by Gson from JSON; every field is nullable, so a
 * missing key arrives as null.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class DetailData(
        @SerializedName("label")
        var label: String?,
        @SerializedName("playCount")
        var playCount: Int?,
        @SerializedName("playFinishCount")
        var playFinishCount: Int?,
        @SerializedName("playTotalTime")
        var playTotalTime: Int?
)
