/*
 * Holds one nullable switch flag, read by Gson from the switchStatus key.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class CertSwitchStatus(
    @SerializedName("switchStatus")
    var switchStatus: Boolean?
)
