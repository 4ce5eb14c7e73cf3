/*
 * Mutable, Java-serializable group-member record whose fields Gson fills from the snake_case JSON
 * keys named in each annotation.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isSelf and isTeamLeader stay Int rather than Boolean; unannotated id is matched by its own field
 * name.
 */
data class GroupMember(
        var id: String,
        @SerializedName("headimg")
        var headimg: String,
        @SerializedName("is_self")
        var isSelf: Int,
        @SerializedName("is_team_leader")
        var isTeamLeader: Int,
        @SerializedName("phone")
        var phone: String,
        @SerializedName("position")
        var position: String?,
        @SerializedName("username")
        var username: String,
        @SerializedName("user_id")
        var userId: String,
        @SerializedName("videos")
        var videos: List<TaskVideo>?,
        @SerializedName("status")
        var status:Int
):Serializable
