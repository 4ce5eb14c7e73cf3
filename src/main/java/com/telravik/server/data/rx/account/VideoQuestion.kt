/*
 * Gson maps questionId, questionContent and questionAnswer to id, content and the integer isRight;
 * only content is nullable and mutable.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VideoQuestion(
    @SerializedName("questionId")
    val id: Int,

    @SerializedName("questionContent")
    var content: String?,

    @SerializedName("questionAnswer")
    val isRight: Int

) : Serializable
