/*
 * Carries one training item record mapped from JSON by Gson, each SerializedName key naming its
 * wire field, alongside an attached TrainFileType in fileType. The item and its nested
 * TrainFileType are both Serializable, so they can be passed together through Java serialization.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import com.braneria.util.SkipSerialize

import java.io.Serializable

/**
 * Only fileType and isRemoved have Kotlin defaults, null and 0, so callers may leave them out when
 * constructing. Every other property must be passed, and signTime, faceIdImage and realName are
 * read-only afterwards.
 */
data class TrainItem(
    @field:SerializedName("create_by") var createBy: String,
    @field:SerializedName("create_time") var createTime: String,
    @field:SerializedName("iconskip") var iconskip: String,
    @field:SerializedName("icorpid") var icorpid: String,
    @field:SerializedName("id") var id: String,
    @field:SerializedName("iprojectid") var iprojectid: String,
    @field:SerializedName("irootcorpid") var irootcorpid: String,
    @field:SerializedName("is_hide") var isHide: Int,
    @field:SerializedName("name") var name: String,
    @field:SerializedName("pid") var pid: String,
    @field:SerializedName("position") var position: String,
    @field:SerializedName("positions") var positions: String,
    @field:SerializedName("rid") var rid: String,
    @field:SerializedName("team_item_id") var teamItemId: String,
    @field:SerializedName("team_id") var teamId: String,
    @field:SerializedName("update_by") var updateBy: String,
    @field:SerializedName("update_time") var updateTime: String,
    @field:SerializedName("vpicurl") var vpicurl: String,
    @field:SerializedName("vproject_code") var vprojectCode: String,
    @field:SkipSerialize var fileType: TrainFileType? = null,

    @field:SerializedName("sign_time") val signTime: String,
    @field:SerializedName("faceid_image") val faceIdImage: String,
    @field:SerializedName("realname") val realName: String,
    @field:SerializedName("is_removed") var isRemoved: Int = 0,
) : Serializable {
}
