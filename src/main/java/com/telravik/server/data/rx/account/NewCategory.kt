/*
 * Describes a category tree in which each node's child list holds nested categories, or null when
 * absent.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class NewCategory(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("child")
    val child: List<NewCategory>?
)
