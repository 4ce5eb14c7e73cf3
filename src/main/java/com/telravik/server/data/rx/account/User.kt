/*
 * Holds the signed-in user's profile as Gson maps it from JSON, along with role constants and role
 * checks. The role checks do not read a User instance; they read an int bitmask stored under the
 * "roles" key through SpHelper. The class replaces the data-class equality with its own: equals
 * and hashCode cover the same subset of fields, so two profiles that differ only in the other
 * fields compare equal.
 */
package com.telravik.server.data.rx.account

import com.telravik.server.data.rx.video.CropItem
import com.google.gson.annotations.SerializedName
import com.braneria.kv_cache.SpHelper

data class User(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("city")
    val city: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("userId")
    val id: Int?,
    @SerializedName("gender")
    var sex: String?,
    @SerializedName("phoneNumber")
    val phone: String?,
    @SerializedName("position")
    var position: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("realnameStatus")
    val isRealName: Int = 0,
    @SerializedName("is_special_phone")
    val isSpecialPhone: Int = 0,
    var role: Int = 0,
    @SerializedName("has_group")
    val hasGroup: Int = 1,
    /**
     * 后台接口可能返回 "realname" 或 "username"，这里用 alternate 兼容
     */
    @SerializedName(value = "realname", alternate = ["username"])
    var realname: String,
    @SerializedName("avatarUrl")
    var faceImage: String,
    @SerializedName("educationLevelId")
    var educationLevelId: Int,
    @SerializedName("educationLevelName")
    var education: String,
    @SerializedName("safetyEducationDate")
    var safetyEducationDate: String,
    @SerializedName("workAge")
    var workAge: String,
    @SerializedName("safetyCardNumber")
    var safetyCardNumber: String,
    @SerializedName("safetyCardImageUrl")
    var safetyCardImageUrl: String,
    @SerializedName("is_signin")
    var isSignIn: Int,
    @SerializedName("thirdPartyBindingStatus")
    var thirdPartyBindingStatus: Int,
    @SerializedName("balance")
    var balance: Int,
    @SerializedName("idCardNumber")
    var idCard: String?,
    @SerializedName("special_roles")
    var special_roles: List<SpecialRole>?,
    @SerializedName("user_teams")
    var user_teams: List<UserTeam>?,
    @SerializedName("begin_task_finished")
    var begin_task_finished: Int,
    @SerializedName("is_attendance")
    val enableAttendance: Int,
    @SerializedName("emergencyContactName")
    var emergencyContactName: String?,
    @SerializedName("emergencyContactPhone")
    var emergencyContactPhone: String?,
    @SerializedName("workTypeId")
    var workTypeId: Int,
    var nickname: String?,
    var thirdPartyAvatarUrl: String?,
    @SerializedName("signInfo")
    val signInfo: SignInfo?,

    @SerializedName("corps")
    var corps: ArrayList<CropItem>?,

    var workTypeName: String
) {

    // Shared constants and static role checks; calling them does not need a User object.
    companion object {
        const val ROLE_NOT = 0
        const val ROLE_MANAGER = 3
        const val ROLE_ADMIN = 2

        /**
         * The ROLE_DG_KEY values and ROLE_SECURITY_OFFICER are plain sequential codes, not bit
         * flags, so they are compared with equality and not masked. Some of them repeat values
         * from the ROLE_NOT group above.
         */
        const val ROLE_DG_KEY_ADMIN = 0
        const val ROLE_DG_KEY_ADMIN2 = 1
        const val ROLE_DG_KEY_ROLE_MANAGER = 2 // 角色管理员
        const val ROLE_DG_KEY_LEADER = 3 // 项目负责人
        const val ROLE_DG_KEY_WORKER = 4 // 项目用户
        const val ROLE_SECURITY_OFFICER = 6 // 安全员
        const val ROLE_DG_KEY_ADMINISTRATION = 9 // 项目管理员
        const val ROLE_DG_KEY_GENERAL_MANAGER = 10 // 总管理员


        const val ROLE_TYPE = "key.roleType"
        /**
         * The ROLE_TYPE_* values except ROLE_TYPE itself are distinct powers of two, so one int
         * can carry several roles at once; for example 24 means manager plus admin.
         */
        const val ROLE_TYPE_WORKER = 1
        const val ROLE_TYPE_LEADER = 2
        const val ROLE_TYPE_MANAGER = 8
        const val ROLE_TYPE_ADMIN = 16

        /** 项目管理员 */
        const val ROLE_TYPE_ADMINISTRATION = 32

        /** 总经理  */
        const val ROLE_TYPE_GENERAL_MANAGER = 64


        const val STATUS_FAIL = 0
        const val STATUS_TRUE = 1
        /**
         * Tests only the admin bit. For example, roles = 24 gives 24 and 16 = 16, so the result is
         * true.
         */
        fun isAdmin(): Boolean {
                val roleType = SpHelper.getInt("roles")
                return (roleType and ROLE_TYPE_ADMIN) == ROLE_TYPE_ADMIN
            }
    
        /**
         * Admin takes priority over manager. With roles = 24 the admin bit is set, so this returns
         * false. With roles = 8 it returns true.
         */
        fun isManager(): Boolean {
                val roleType = SpHelper.getInt("roles")
                return (roleType and ROLE_TYPE_ADMIN) != ROLE_TYPE_ADMIN && (roleType and ROLE_TYPE_MANAGER) == ROLE_TYPE_MANAGER
            }
    
            //安全员
        fun isSecurityOfficer(): Boolean {
                // Returns true whenever neither the admin bit nor the manager bit is set, whatever
                // other bits are present. For example, roles = 2 (leader only) or roles = 0 both
                // give true.
                val roleType = SpHelper.getInt("roles")
                return (roleType and ROLE_TYPE_ADMIN) != ROLE_TYPE_ADMIN && (roleType and ROLE_TYPE_MANAGER) != ROLE_TYPE_MANAGER
            }
    
        /**
         * Returns true if the admin bit or the manager bit is set. Its result is always the
         * opposite of isSecurityOfficer for the same stored value.
         */
        fun isLeastManager(): Boolean {
                val roleType = SpHelper.getInt("roles")
                return (roleType and ROLE_TYPE_ADMIN) == ROLE_TYPE_ADMIN || (roleType and ROLE_TYPE_MANAGER) == ROLE_TYPE_MANAGER
            }

        /**
         * Checks the leader bit on its own, so it can be true at the same time as isAdmin or
         * isManager; for example, roles = 18 makes both this and isAdmin true.
         */
        fun isLeader(): Boolean {
                val roleType = SpHelper.getInt("roles")
                return (roleType and ROLE_TYPE_LEADER) == ROLE_TYPE_LEADER
            }

    }

    // Two users are equal only if they have the same runtime class and every field listed below
    // matches. Fields such as accessToken, balance, corps and signInfo are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as User

        // If a field is added to or removed from this list, hashCode must be changed the same way,
        // or equal users could hash differently.
        if (city != other.city) return false
        if (desc != other.desc) return false
        if (id != other.id) return false
        if (sex != other.sex) return false
        if (phone != other.phone) return false
        if (position != other.position) return false
        if (status != other.status) return false
        if (uuid != other.uuid) return false
        if (isRealName != other.isRealName) return false
        if (isSpecialPhone != other.isSpecialPhone) return false
        if (role != other.role) return false
        if (hasGroup != other.hasGroup) return false
        if (realname != other.realname) return false
        if (faceImage != other.faceImage) return false
        if (education != other.education) return false
        if (safetyEducationDate != other.safetyEducationDate) return false
        if (workAge != other.workAge) return false
        if (safetyCardNumber != other.safetyCardNumber) return false
        if (safetyCardImageUrl != other.safetyCardImageUrl) return false
        if (isSignIn != other.isSignIn) return false
        if (idCard != other.idCard) return false
        if (special_roles != other.special_roles) return false
        if (user_teams != other.user_teams) return false

        return true
    }

    // Mixes the same fields in the same order as equals, multiplying by 31 at each step. A null
    // field adds 0.
    override fun hashCode(): Int {
        var result = city?.hashCode() ?: 0
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (id ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (status ?: 0)
        result = 31 * result + uuid.hashCode()
        // Int properties are added directly as their own hash. Because several of the hashed
        // fields are var, changing one while the user sits in a hash-based collection changes its
        // hash.
        result = 31 * result + isRealName
        result = 31 * result + isSpecialPhone
        result = 31 * result + role
        result = 31 * result + hasGroup
        result = 31 * result + realname.hashCode()
        result = 31 * result + faceImage.hashCode()
        result = 31 * result + education.hashCode()
        result = 31 * result + safetyEducationDate.hashCode()
        result = 31 * result + workAge.hashCode()
        result = 31 * result + safetyCardNumber.hashCode()
        result = 31 * result + safetyCardImageUrl.hashCode()
        result = 31 * result + isSignIn
        result = 31 * result + (idCard?.hashCode() ?: 0)
        result = 31 * result + (special_roles?.hashCode() ?: 0)
        result = 31 * result + (user_teams?.hashCode() ?: 0)
        return result
    }
}
