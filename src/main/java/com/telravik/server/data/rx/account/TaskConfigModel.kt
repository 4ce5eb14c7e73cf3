/*
 * Holds one task configuration that Gson decodes from JSON, matching each key to the property
 * named in its SerializedName annotation. Every property is nullable, so a key missing from the
 * JSON leaves that property null. Implementing Serializable lets instances go through Java object
 * serialization.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TaskConfigModel(
    @SerializedName("content")
    val content: String?,
    @SerializedName("createBy")
    val createBy: String?,
    @SerializedName("createId")
    val createId: Int?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("duration", alternate = ["taskDuration"])
    val duration: Int?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("finishTime")
    val finishTime: Any?,
    @SerializedName("icorpid")
    val icorpid: Int?,
    @SerializedName("id", alternate = ["taskId"])
    val id: Int?,
    @SerializedName("iprojectid")
    val iprojectid: Int?,
    @SerializedName("irootcorpid")
    val irootcorpid: Int?,
    @SerializedName("isAuto")
    val isAuto: String?,
    @SerializedName("isDefault")
    val isDefault: Int?,
    @SerializedName("isHide")
    val isHide: Int?,
    @SerializedName("isRemoved")
    val isRemoved: Int?,
    @SerializedName("isSign")
    val isSign: Int?,
    @SerializedName("name", alternate = ["taskName"])
    val name: String?,
    @SerializedName("positionType")
    val positionType: String?,
    @SerializedName("positions")
    val positions: String?,
    @SerializedName("relateAutoId")
    val relateAutoId: Any?,
    @SerializedName("remark")
    val remark: Any?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("templateId")
    val templateId: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("updateBy")
    val updateBy: String?,
    @SerializedName("updateId")
    val updateId: Int?,
    @SerializedName("updateTime")
    val updateTime: String?,
    @SerializedName("vprojectCode")
    val vprojectCode: String?
) : Serializable
