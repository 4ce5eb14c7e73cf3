/*
 * Carries a tip's numeric id and content text, read by Gson from JSON keys of the same names.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class TipInfo(
    @SerializedName("content")
    var content :String,
    @SerializedName("id")
    var id :Int
)
