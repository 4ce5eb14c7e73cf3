package com.telravik.server.data.rx.video

import java.io.Serializable

/**
 * 首页视频分类, child holds the sub categories.
 */
data class Category(
    val child: List<Category>?,
    val name: String,
    val desc: String,
    val cover: String,
    val id: String,
    val url: String,
    val urlTitle: String?,
    val is_full_screen: Int,
    val is_special: Boolean,
    val is_browser_open: Int,
    val sort: Int
) : Serializable
