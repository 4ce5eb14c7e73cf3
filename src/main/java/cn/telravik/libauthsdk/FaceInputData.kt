/*
 * Holds the inputs for one face-verification run, from order and signing values to an optional OCR
 * ID-card result. Every field has a default, and faceId, orderNo, nonce, userId and sign are var
 * so they can be filled in after construction.
 */
package cn.telravik.libauthsdk

import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult

data class FaceInputData(
    // 核身流程唯一标识
    var faceId: String? = "",
    var orderNo: String = "", //订单号
    val appId: String = "",
    val version: String? = "1.0.0",
    var nonce: String = "",
    var userId: String = "",
    // sign签名
    var sign: String = "",
    // 使用人的IP
    val clientIp: String? = "ip=",
    // GPS 示例
    val gps: String? = "lgt=22.5044;lat=113.9537",
    val mode: FaceVerifyStatus.Mode? = FaceVerifyStatus.Mode.GRADE,
    val keyLicence: String? = "YOUR_KEY_LICENCE",

    val name: String = "",
    val id: String = "",

    val idCard: EXIDCardResult? = null
)
