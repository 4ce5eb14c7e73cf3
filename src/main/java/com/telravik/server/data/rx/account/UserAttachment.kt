package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 实名认证、个人信息
 */
data class UserAttachment(
    @SerializedName("address")var address: String?,
    @SerializedName("attachment_id")var attachmentId: String?,
    @SerializedName("attachments")var attachments: List<Attachment>?,
    @SerializedName("balance")var balance: String?,
    @SerializedName("birthday")var birthday: String?,
    @SerializedName("city")var city: String?,
    @SerializedName("created_at")var createdAt: String?,
    @SerializedName("desc")var desc: String?,
    @SerializedName("education")var education: String?,
    @SerializedName("email")var email: String?,
    @SerializedName("faceid_birth")var faceidBirth: String?,
    @SerializedName("faceid_image")var faceidImage: String?,
    @SerializedName("fd")var fd: Int?,
    @SerializedName("group_position")var groupPosition: String?,
    @SerializedName("headimg")var headimg: String?,
    @SerializedName("id")var id: Int?,
    @SerializedName("id_card")var idCard: String?,
    @SerializedName("is_on")var isOn: Int?,
    @SerializedName("is_realname")var isRealname: Int?,
    @SerializedName("last_login_ip")var lastLoginIp: Int?,
    @SerializedName("last_login_time")var lastLoginTime: Int?,
    @SerializedName("phone")var phone: Long?,
    @SerializedName("pingan_bank_code")var pinganBankCode: String?,
    @SerializedName("position")var position: String?,
    @SerializedName("realname")var realname: String?,
    @SerializedName("realname_time")var realnameTime: Int?,
    @SerializedName("safe_code_image")var safeCodeImage: String?,
    @SerializedName("safe_education_date")var safeEducationDate: Any?,
    @SerializedName("sex")var sex: Int?,
    @SerializedName("status")var status: Int?,
    @SerializedName("uid")var uid: String?,
    @SerializedName("updated_at")var updatedAt: String?,
    @SerializedName("username")var username: String?,
    @SerializedName("uuid")var uuid: String?,
    @SerializedName("watch_time")var watchTime: Int?,
    @SerializedName("work_age")var workAge: Int?
)  : Serializable
