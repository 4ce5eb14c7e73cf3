/*
 * Groups a parent code, user data and an SMS code response, all nullable.
 */
package com.telravik.server.data.rx.account

data class Register(
    val parentCode: String?,
    val userApiPost: UserApiPost?,
    val userVerifyCodeApi: SMSCodeResponse?
)
