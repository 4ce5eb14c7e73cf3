/*
 * Holds an id and value read from JSON keys, plus an unannotated str field.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class ChildParam(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("value")
    val value: String?,

    val str: String?,

    )
