package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName

/**
 * SDK配置数据类
 */
data class SDKConfig(
    /**
     * SDK类型信息
     */
    @SerializedName("sdkType")
    var sdkType: SdkType?
)
