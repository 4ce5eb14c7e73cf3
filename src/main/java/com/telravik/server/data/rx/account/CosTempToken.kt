/*
 * Gson model of temporary credentials together with the bucket name and region they are paired
 * with.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Every value, the times included, arrives as a string and is not parsed here, so callers must
 * convert expiration and time fields themselves.
 */
data class CosTempToken (

    @SerializedName("tmpSecretId")
    val tmpSecretId : String?,
    @SerializedName("tmpSecretKey")
    val tmpSecretKey : String?,
    @SerializedName("sessionToken")
    val sessionToken : String?,
    @SerializedName("expiration")
    val expiration : String?,
    @SerializedName("bucketName")
    val bucketName : String?,
    @SerializedName("region")
    val region : String?,
    @SerializedName("startTime")
    val startTime : String?,
    @SerializedName("expiredTime")
    val expiredTime : String?

)
