/*
 * Holds one withdrawal entry with its account, amount, fees, audit and transfer state and times.
 * Every field is nullable, so an absent value stays null.
 */
package com.telravik.server.data.rx.account

data class WithdrawRecord(
    val accountNumber: String?,
    val amount: Float?,
    val auditRemark: String?,
    val auditStatus: Float?,
    val channel: String?,
    val createTime: String?,
    val fees: Float?,
    val moneyAccount: Amount?,
    val id: Int?,
    val name: String?,
    val orderNo: String?,
    val status: Boolean?,
    val transferStatus: Boolean?,
    val transferTime: String?,
    val updateTime: String?,
    val userId: Int?
)
