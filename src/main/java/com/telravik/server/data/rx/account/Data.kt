package com.telravik.server.data.rx.account

import java.io.Serializable

data class Data(
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val contentId: Int? = null,
    val contentName: String? = null,
    val duration: Int? = null,
    val templateId: Int? = null,
    val templateName: String? = null,
    var videos: List<Video>? = null,
    val workTypes: List<WorkType>? = null
) : Serializable {
    /**
     * Declared in the body, so excluded from equals, hashCode, toString and copy. The defaults
     * above give Gson a no-argument constructor, so a stored template read back gets these too.
     */
    var content: String = ""
    var videoUrl: String = ""
}
