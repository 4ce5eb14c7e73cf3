/*
 * Pairs an itac value with a receive target; both may be null.
 */
package com.telravik.server.data.rx.account

data class SendSMSCode(
        val itac: String?,
        val receiveTarget: String?
)
