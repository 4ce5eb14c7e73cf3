package com.telravik.server.data.rx.violation

import com.google.gson.annotations.SerializedName

/**
 *操作完成后返回的图片封装实体
 */
data class PhotoAttachment(
    @SerializedName("attachment_id")
    var attachmentId: String,
    @SerializedName("file_name")
    var fileName: String,
    @SerializedName("file_path")
    var filePath: String,
    @SerializedName("url")
    var url: String
)
