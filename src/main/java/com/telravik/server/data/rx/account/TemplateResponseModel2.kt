/*
 * An immutable Serializable value that pairs a template's id, name, task text and duration with
 * its videos and work types.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

data class TemplateResponseModel2(
    val taskDesc: String,
    val taskDuration: String,
    val templateId:Int,
    val templateName: String,
    val videos: List<Video2>,
    val workTypes: List<NewPosition>
) :Serializable
