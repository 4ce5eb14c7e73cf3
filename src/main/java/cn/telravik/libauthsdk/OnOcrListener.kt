package cn.telravik.libauthsdk

import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult

/**
 * Login and result callbacks for ID-card OCR; success delivers an EXIDCardResult, failure a code
 * and message.
 */
interface OnOcrListener {
    fun onLoginSuccess()

    fun onLoginFailed(errorCode: String, errorMsg: String)

    fun onSuccess(result: EXIDCardResult)

    fun onFailed(errorCode: String, errorMsg: String)
}
