/*
 * Describes one message-center record as Gson reads it from JSON: each @SerializedName ties a
 * server key to a property, and unannotated properties use their own names as keys. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor, and keys
 * absent from the JSON keep those defaults. The companion holds the tag values that the type field
 * is compared against.
 */
package com.telravik.server.data.rx.message

import com.telravik.server.data.rx.account.Attachment
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The id property accepts either an id or a messageId key. Implementing java.io.Serializable lets
 * a record be written with Java object serialization.
 */
data class Message(
        val author: String? = "",
        var content: String? = "",
        @SerializedName("time")
        val time: String? = "",
        @SerializedName("createTime")
        val createdAt: String? = "",
        @SerializedName("updated_at")
        val updatedAt: String? = "",
        @SerializedName(value = "id", alternate = ["messageId"])
        val id: Int? = 0,
        @SerializedName("group_id")
        val groupId: Int? = 0,
        @SerializedName("leader_user_id")
        val leaderUserId: Int? = 0,
        @SerializedName("user_id")
        val userId: Int? = 0,
        @SerializedName("messageType")
        var type: String = "",
        @SerializedName("messageTitle")
        val title: String? = "",
        @SerializedName("unreadNum")
        var noReadCount: Int? = 0,
        @SerializedName("messageStatus")
        var isRead: Int? = 0,
        @SerializedName("status")
        var status: Int? = 0,
        val code: Long? = 0,

        @SerializedName("group_name")
        val groupName: String? = "",

        @SerializedName("project_name")
        val projectName: String? = "",

        @SerializedName("username")
        val userName: String? = "",
        @SerializedName("id_card")
        val idCard: String? = "",
        val sex: Int? = 0,
        val phone: String? = "",
        val position: String? = "",
        @SerializedName("faceid_image")
        val faceIdImage: String? = "",
        val age: Int? = 0,
        // 项目核验状态
        @SerializedName("is_check")
        val checked: Int? = 0,
        @SerializedName("attachments")
        val attachments: ArrayList<Attachment>? = null,
        val teamItemId: Int? = 0,
        val labourPhone: String? = ""

) : Serializable {
    // The first four constants are strings that match messageType values. CHECK_TYPE is the same
    // REVIEW literal that getApplyList sends. The last two constants are Int values.
    companion object {
        const val TASK_TYPE = "TASK"
        const val RANK_TYPE = "RANK"
        const val CHECK_TYPE = "REVIEW"
        const val SYSTEM_TYPE = "SYSTEM"
        const val ACHIEVEMENT_TYPE = 5
        const val ANNOUNCEMENT_TYPE = 6
    }
}
