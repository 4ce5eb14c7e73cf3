package com.telravik.server.data.rx.video

import java.io.Serializable

/**
 * Holds three separate ids: archiveId, teamId and userId are not interchangeable.
 */
data class DataLi(
    val archiveId: Int,/*档案id*/
    val avatarUrl: String,/*头像*/
    val isTeamLeader: Boolean,/*是否组长*/
    val realname: String,/*档案名*/
    val teamId: Int,/*队列id*/
    val teamName: String,/*队列名*/
    val userId: Int/*用户id*/
) : Serializable
