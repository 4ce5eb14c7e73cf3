/*
 * Models a user's money account with available and frozen balances, correction counts and
 * timestamps, all nullable.
 */
package com.telravik.server.data.rx.account

data class MoneyAccount(
    // 可用余额
    val available: Int?,
    // 语音纠正次数
    val correctSpeakNumber: Int?,
    val correctWriteNumber: Int?,
    // 创建时间
    val createTime: String?,
    // 冻结金额
    val frozen: Int?,
    val id: Int?,
    // 更新时间
    val updateTime: String?,
    // 用户id
    val userId: Int?
)
