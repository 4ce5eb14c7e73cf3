/*
 * Holds withdrawal request fields; every one is nullable, so any may be absent.
 */
package com.telravik.server.data.rx.account

data class WithdrawRequest(
    val accountNumber: String?,
    val amount: Float?,
    val channel: String?,
    val name: String?
)
