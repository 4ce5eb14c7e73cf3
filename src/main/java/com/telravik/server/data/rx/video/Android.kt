package com.telravik.server.data.rx.video

import java.io.Serializable

/**
 * 安卓版本信息
 */
data class Android(
    val versionCode: Int,
    val versionName: String?,
    val url: String?,
    val content: String?,
    val forceUpdate: Int
) : Serializable
