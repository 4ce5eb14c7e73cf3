package com.telravik.server.data.rx.video

import java.io.Serializable

/**
 * 班组人员进出(打卡)记录
 */
data class AccessRecord(
    val realname: String?,
    val phoneNumber: String?,
    val idCardNumber: String?,
    val avatarUrl: String?,
    val workTypeName: String?,
    val teamId: Int?,
    val teamName: String?,
    val corpId: Int?,
    val projectId: Int?,
    val accessStatus: Boolean,
    val accessTime: String?
) : Serializable
