/*
 * Holds one announcement record as decoded from JSON by Gson, with each property bound to a
 * snake_case key through its SerializedName annotation. Titles, descriptions and times are
 * Strings, and id, status and isRemoved are Ints. The ids, urls and category are typed Any, so
 * Gson fills them with whatever JSON value arrives, such as a number, a string, an object or null.
 */
package com.telravik.server.data.rx.announce

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Being a data class, equals, hashCode and copy cover all twenty constructor properties.
 * Serializable lets a whole record go through Java serialization.
 */
data class AnnounceItem(@SerializedName("attachment_id") var attachmentId: Any,
                        @SerializedName("attachment_url") var attachmentUrl: Any,
                        @SerializedName("category") var category: Any,
                        @SerializedName("corp_id") var corpId: Any,
                        @SerializedName("create_time") var createTime: String,
                        @SerializedName("description") var description: String,
                        @SerializedName("effect_time") var effectTime: String,
                        @SerializedName("eova_user_id") var eovaUserId: Any,
                        @SerializedName("id")  var id: Int,
                        @SerializedName("invalid_time")var invalidTime: String,
                        @SerializedName("is_removed") var isRemoved: Int,
                        @SerializedName("pic_id") var picId: Any,
                        @SerializedName("preview_url") var previewUrl: Any,
                        @SerializedName("profile_id") var profileId: Any,
                        @SerializedName("project_id") var projectId: Any,
                        @SerializedName("status") var status: Int,
                        @SerializedName("team_id") var teamId: Any,
                        @SerializedName("title") var title: String,
                        @SerializedName("update_time") var updateTime: String,
                        @SerializedName("user_id") var userId: Any) : Serializable
