/*
 * Carries one lottery activity record that Gson maps from JSON, with its switch, content, naming
 * and timestamp fields.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null.
 */
data class LotteryActivity(
    @SerializedName("activitySwitch")
    var activitySwitch: Int?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isRemoved")
    var isRemoved: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("tableName")
    var tableName: String?,
    @SerializedName("updateTime")
    var updateTime: String?
)
