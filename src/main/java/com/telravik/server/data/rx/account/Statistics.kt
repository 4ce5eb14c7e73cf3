/*
 * Holds people counts that Gson fills from the JSON keys named in each annotation.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Every count is nullable, so an absent key leaves null, not zero.
 */
data class Statistics(
    @SerializedName("dgtechPeople")
    val dgtechPeople: Int?,
    @SerializedName("dutyPeople")
    val dutyPeople: Int?,
    @SerializedName("greenCode")
    val greenCode: Int?,
    @SerializedName("notDgtechPeople")
    val notDgtechPeople: Int?,
    @SerializedName("redCode")
    val redCode: Int?,
    @SerializedName("totalPeople")
    val totalPeople: Int?,
    @SerializedName("yellowCode")
    val yellowCode: Int?
)
