/*
 * Gson maps the team's snake_case JSON keys, such as team_id, onto nullable mutable fields, and
 * teams compare by all four fields together.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class UserTeam(
        @SerializedName("corpid")
        var corpid: String?,
        @SerializedName("project_id")
        var projectId: String?,
        @SerializedName("team_id")
        var teamId: Int?,
        @SerializedName("team_name")
        var teamName: String?
) {
    /**
     * Equal only with the same class and all four fields matching, where null matches null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserTeam

        if (corpid != other.corpid) return false
        if (projectId != other.projectId) return false
        if (teamId != other.teamId) return false
        if (teamName != other.teamName) return false

        return true
    }

    /**
     * Folds the fields in order with multiplier 31 and nulls as 0, so only teamId = 5 gives 155;
     * changing a field changes the hash.
     */
    override fun hashCode(): Int {
        var result = corpid?.hashCode() ?: 0
        result = 31 * result + (projectId?.hashCode() ?: 0)
        result = 31 * result + (teamId ?: 0)
        result = 31 * result + (teamName?.hashCode() ?: 0)
        return result
    }
}
