/*
 * Describes one template by category and content, with its duration and lists of VideoSafe and
 * WorkTypeSafe entries.
 */
package com.telravik.server.data.rx.account

/**
 * Unlike TaskItem2, this is not Serializable.
 */
data class TaskSafeTemplateNew(
    val categoryId: Int,
    val categoryName: String,
    val contentId: Int,
    val contentName: String,
    val duration: Int,
    val templateId: Int,
    val templateName: String,
    val videos: List<VideoSafe>,
    val workTypes: List<WorkTypeSafe>
)
