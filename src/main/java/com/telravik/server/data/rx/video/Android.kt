package com.telravik.server.data.rx.video

import java.io.Serializable

/**
 * 安卓版本信息
 */
data class Android(
    val versionCode: Int,
    val versionName: String?,
    val downloadUrl: String?,
    val description: String?,
    val isForce: Int
) : Serializable
