/*
 * Holds one video task template entry, read from JSON by the key named in each @SerializedName.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so a missing key leaves null.
 */
data class TaskVideoTemplateChild(
    @SerializedName("isOn") var isOn: Int?,

    @SerializedName("relationVideoIds") var relationVideoIds: String?,
    @SerializedName("taskVideoTemplateDesc") var taskVideoTemplateDesc: String?,
    @SerializedName("taskVideoTemplateId") var taskVideoTemplateId: Int?,
    @SerializedName("taskVideoTemplateParentId") var taskVideoTemplateParentId: Int?
)
