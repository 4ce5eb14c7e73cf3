/*
 * Carries a certificate's serial number, status and validity times; Gson reads each field from its
 * annotated JSON key.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class CertInfo(
    @SerializedName("serialNo")
    var sn: String?,
    @SerializedName("certStatus")
    var valided: String,
    @SerializedName("startTime")
    var validityEndTime: String?,
    @SerializedName("endTime")
    var validityStartTime: String?
)
