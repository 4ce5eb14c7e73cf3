package com.telravik.server.data.rx.account

/**
 * 搜索claock页面班组列表
 * **/
data class AttendanceTeamItem(
    val avatarUrl: String,
    val phoneNumber: String,
    val teamItemId: Int,
    val teamName: String,
    val username: String,
    val workTypeName: String
)
