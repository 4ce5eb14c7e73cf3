package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName

/**
 * SDK类型信息
 */
data class SdkType(
    /**
     * SDK配置ID
     */
    @SerializedName("configId")
    var configId: Int?,
    /**
     * SDK配置值
     */
    @SerializedName("configValue")
    var configValue: String?
)
