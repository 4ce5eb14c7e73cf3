/*
 * Groups six JSON lists of ChildParam entries, one per key such as position or team, for Gson to
 * fill.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * A list stays null when its key is missing from the JSON.
 */
data class NewContactParam(
    @SerializedName("codeParams")
    val codeParams: ArrayList<ChildParam>?,
    @SerializedName("inDgtech")
    val inDgtech: ArrayList<ChildParam>?,
    @SerializedName("labourCorp")
    val labourCorp: ArrayList<ChildParam>?,
    @SerializedName("position")
    val position: ArrayList<ChildParam>?,
    @SerializedName("status")
    val status: ArrayList<ChildParam>?,
    @SerializedName("team")
    val team: ArrayList<ChildParam>?
)
