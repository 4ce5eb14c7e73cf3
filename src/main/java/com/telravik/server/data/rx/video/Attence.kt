package com.telravik.server.data.rx.video

import java.io.Serializable

/**
 * 请假人员
 */
data class Attence(
    val username: String?,
    val workTypeName: String?,
    val phoneNumber: String?,
    val avatarUrl: String?
) : Serializable
