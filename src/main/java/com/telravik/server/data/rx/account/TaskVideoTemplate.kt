/*
 * Gson-mapped template group with a description and an id, plus its nullable list of
 * TaskVideoTemplateChild entries.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class TaskVideoTemplate(
    @SerializedName("taskVideoTemplateDesc")
    var taskVideoTemplateDesc: String?,
    @SerializedName("taskVideoTemplateId")
    var taskVideoTemplateId: Int?,
    @SerializedName("taskVideoTemplates")
    var taskVideoTemplates: List<TaskVideoTemplateChild>?
)
