/*
 * Pairs an account payload with an SMS code response; either one may be null.
 */
package com.telravik.server.data.rx.account

data class ResetPasword(
        val userAccountApi: UserApiPost?,
        val userVerifyCodeApi: SMSCodeResponse?
)
