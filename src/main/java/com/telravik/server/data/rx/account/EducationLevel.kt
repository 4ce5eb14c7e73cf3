/*
 * Pairs an education level id with its display name, both mapped by Gson from matching JSON keys.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class EducationLevel(
        @SerializedName("educationLevelId")
        var educationLevelId: Int,
        @SerializedName("educationLevelName")
        var educationLevelName: String
)
