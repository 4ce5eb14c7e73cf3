/*
 * Describes a mobile tag that Gson maps from snake_case JSON keys such as is_skip and
 * stay_duration onto camelCase properties.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class MobileTag(
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_skip")
    var isSkip: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("stay_duration")
    var stayDuration: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("url")
    var url: String
)
