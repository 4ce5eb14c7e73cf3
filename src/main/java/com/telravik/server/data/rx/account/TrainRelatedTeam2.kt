/*
 * Holds a team's training progress summary as read-only values with no @SerializedName, so any
 * JSON mapping must use these exact property names.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

data class TrainRelatedTeam2(
    val completeNum : Int,
    val completeRate : Int,
    val endTime : String,
    val remainDays : Int,
    val teamLeaderName : String,
    val teamName : String,
    val totalItemNum : Int
) : Serializable
