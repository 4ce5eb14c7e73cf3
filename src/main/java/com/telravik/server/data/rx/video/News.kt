/*
 * Mutable record of six string fields, each nullable so that absent values can stay null.
 */
package com.telravik.server.data.rx.video

data class News(
    var news_id: String?,
    var created_time: String?,
    var news_title: String?,
    var news_desc: String?,
    var news_url: String?,
    var news_content_image_url: String?
)
