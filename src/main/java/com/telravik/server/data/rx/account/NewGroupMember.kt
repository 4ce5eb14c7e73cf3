/*
 * Holds one group member record as Gson reads it from JSON, and names a database table and columns
 * for storing some of its fields. The JSON keys come from the SerializedName annotations, not from
 * the Kotlin property names, so renaming a property does not change the wire format. The companion
 * constants are plain strings that are not tied to the properties by any code here.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import com.braneria.util.SkipSerialize

import java.io.Serializable

/**
 * Being a data class, equals and hashCode cover every constructor property, and all of them are
 * var, so changing a member after putting it in a HashSet or map key breaks lookups. Some keys
 * differ from the names: faceidImage reads "avatarUrl", id reads "teamItemId", passport_status
 * reads "educationCodeType" and qrcode_url reads "educationCodeUrl". On input, vname also accepts
 * "username" or "realname", while output always writes "vname". passport_status_word and color
 * have no annotation, so Gson uses those property names as their keys.
 */
data class NewGroupMember constructor(
        @SerializedName("address")
        var address: String?,
        @SerializedName("birth")
        var birth: String?,
        @SerializedName("bsex")
        var bsex: Int,
        @SerializedName("education")
        var education: String?,
        @SerializedName("entry_date")
        var entryDate: String?,
        @SerializedName("exit_date")
        var exitDate: String?,
        @SerializedName("avatarUrl")
        var faceidImage: String?,
        @SerializedName("icorpid")
        var icorpid: Int,
        @SerializedName("teamItemId")
        var id: Int,
        @SerializedName("iprojectid")
        var iprojectid: Int,
        @SerializedName("irootcorpid")
        var irootcorpid: Int,
        @SerializedName("is_removed")
        var isRemoved: Int,
        @SerializedName("isTeamLeader")
        var isTeamLeader: Int,
        @SerializedName("phone")
        var phone: String?,
        @SerializedName("position")
        var position: String?,
        @SerializedName("safe_card")
        var safeCard: String?,
        @SerializedName("create_time")
        var createTime: String?,
        @SerializedName("removed_time")
        var removeTime: String?,
        @SerializedName("safe_card_train_date")
        var safeCardTrainDate: String?,
        @SerializedName("status")
        var status: Int,
        @SerializedName("status_count")
        var statusCount: Int,
        @SerializedName("status_sum")
        var statusSum: Int,
        @SerializedName("task_id")
        var taskId: Int,
        @SerializedName("team_id")
        var teamId: Int,
        @SerializedName("user_id")
        var userId: Int,
        @SerializedName("vaddress")
        var vaddress: String?,
        @SerializedName("vemail")
        var vemail: String?,
        @SerializedName("vidcard")
        var vidcard: String?,
        @SerializedName(value = "vname", alternate = ["username", "realname"])
        var vname: String?,
        @SerializedName("vnation")
        var vnation: String?,
        @SerializedName("vpicurl")
        var vpicurl: String?,
        @SerializedName("vproject_code")
        var vprojectCode: String?,
        @SerializedName("vteam_code")
        var vteamCode: String?,
        @SerializedName("vteam_name")
        var vteamName: String?,
        @SerializedName("has_sign")
        var hasSign: Int,
        @SerializedName("sign_time")
        var signTime: String?,
        @SerializedName("work_age")
        var workAge: Int,
        @SerializedName("is_self")
        var isSelf: Int,
        @SerializedName("work_type_name")
        var work_type_name: String?,
        @SerializedName("work_type")
        var workType: String?,
        @SkipSerialize
        var pinyinForName: String?,
        @SkipSerialize
        var pinyinForWorkType: String?,
        var passport_status_word: String?,
        @SerializedName("educationCodeType") var passport_status: String = "",
        var color: String?,
        @SerializedName("educationCodeUrl")
        var qrcode_url: String?,

) : Serializable {
    // Companion constants are static, so Java serialization of a member does not carry them.
    companion object {
        const val TABLE_NAME = "new_group_member"
        const val COLUMN_ID = "id"
        /**
         * The column is "name", while the JSON key for the same value is "vname" or one of its
         * alternates.
         */
        const val COLUMN_NAME = "name"
        const val COLUMN_HAS_SIGN = "has_sign"
        const val COLUMN_SIGN_TIME = "sign_time"
        const val COLUMN_WORK_TYPE = "work_type"
        /**
         * The two pinyin columns pair with pinyinForName and pinyinForWorkType, which have no
         * SerializedName key.
         */
        const val COLUMN_PINYIN_FOR_NAME = "pinyin_for_name"
        const val COLUMN_PINYIN_FOR_WORK_TYPE = "pinyin_for_work_type"
    }
}
