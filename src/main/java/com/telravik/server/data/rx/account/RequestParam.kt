/*
 * Builds corp-lookup request parameters from the role and corp ids stored in SpHelper.
 */
package com.telravik.server.data.rx.account

import com.braneria.kv_cache.SpHelper

/**
 * 创建获取企业的请求参数
 */
fun createGetCropRequestParam() : HashMap<String,Int>{
    val roleId   = SpHelper.getInt("role_id")
    val keyCropId    = SpHelper.getInt("key_crop_id")
    // The value stored under "key_crop_id" is sent as "corpId".
    return hashMapOf<String,Int>(
            "roleId"     to roleId,
            "corpId"     to keyCropId)
}
