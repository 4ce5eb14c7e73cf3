/*
 * Describes a role tied to a root corp id and a project, compared by value.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * 特殊角色
 */
data class SpecialRole(
        @SerializedName("irootcorpid")
        var irootcorpid: Int?,
        @SerializedName("project_id")
        var projectId: Int?,
        @SerializedName("role_name")
        var roleName: String?
) {
    /**
     * Two instances are equal only when irootcorpid, projectId and roleName each match, with null
     * equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpecialRole

        if (irootcorpid != other.irootcorpid) return false
        if (projectId != other.projectId) return false
        if (roleName != other.roleName) return false

        return true
    }

    /**
     * Null fields count as 0: irootcorpid 2, projectId 5, roleName null gives (2*31+5)*31 = 2077.
     */
    override fun hashCode(): Int {
        var result = irootcorpid ?: 0
        result = 31 * result + (projectId ?: 0)
        result = 31 * result + (roleName?.hashCode() ?: 0)
        return result
    }
}
