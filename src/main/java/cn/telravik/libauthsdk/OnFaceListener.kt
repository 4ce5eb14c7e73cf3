package cn.telravik.libauthsdk

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult

/**
 * Receives login and verification outcomes of a face check separately, with failures given as an
 * error code and message.
 */
interface OnFaceListener {
    fun onLoginSuccess()

    fun onLoginFailed(errorCode: String, errorMsg: String)

    fun onSuccess(result: WbFaceVerifyResult)

    fun onFailed(errorCode: String, errorMsg: String)
}
