/*
 * Immutable value record for one attendance member: identity and contact strings, project, corp
 * and team ids, and Int and Boolean status flags.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

/**
 * Implementing Serializable lets instances go through Java object serialization, since every field
 * is a String, Int or Boolean.
 */
data class AttendanceMember(
    val headerImg: String,
    val name: String,
    val phone: String,
    val idcard: String,
    val isAccess: Int,
    val isReissue: Int,
    val isLeave: Int,
    val workType: String,
    val projectId: String,
    val corpId: String,
    val teamId: String,
    val isRemoved: Boolean,
    val isStudy: Boolean
) : Serializable
