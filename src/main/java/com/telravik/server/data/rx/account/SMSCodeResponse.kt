package com.telravik.server.data.rx.account

/**
 * 短信验证码的返回信息
 */
data class SMSCodeResponse(
        /**
         *  ID
         */
        val id: Int? = 0,
        /**
         * itac
         */
        val itac: String? = "",
        /**
         * 手机号码
         */
        val receiveTarget: String? = "",
        /**
         * 短信验证码
         */
        var code: String? = ""
)
