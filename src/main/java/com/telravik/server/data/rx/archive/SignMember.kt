/*
 * Gson row for the sign list, mapping vname and work_type.
 */
package com.telravik.server.data.rx.archive

import com.google.gson.annotations.SerializedName

data class SignMember(
    @SerializedName("vname") var vname: String,
    @SerializedName("work_type") var workType: String
)
