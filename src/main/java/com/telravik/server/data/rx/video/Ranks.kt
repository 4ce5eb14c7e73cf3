/*
 * Plain holder of nullable strings; jsonData stays raw text, not a parsed object.
 */
package com.telravik.server.data.rx.video

data class Ranks(
    val jsonData: String?,
    val id: String?,
    val generateDate: String?,
    val createDate: String?,
    val createBy: String?,
    val summary: String?
)
