package com.telravik.server.data.rx.account

import java.io.Serializable

data class Data(
    val categoryId: Int?,
    val categoryName: String?,
    val contentId: Int?,
    val contentName: String?,
    val duration: Int?,
    val templateId: Int?,
    val templateName: String?,
    var videos: List<Video>?,
    val workTypes: List<WorkType>?
) : Serializable {
    /**
     * Declared in the body, so excluded from equals, hashCode, toString and copy.
     */
    var content: String = ""
    var videoUrl: String = ""
}
