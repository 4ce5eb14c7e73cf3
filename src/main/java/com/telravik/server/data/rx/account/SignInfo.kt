package com.telravik.server.data.rx.account

import java.io.Serializable

/**
 * 签字图片
 */
data class SignInfo(
        val attachment_id: String,
        val create_date: String,
        val file_url: String,
        val id: Int,
        val is_upload: Int,
        val sign_date: String
):Serializable
