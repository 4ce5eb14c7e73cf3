/*
 * Serializable transaction record: time, name, integer amount and current balance.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class Data(
    val createTime: String,/*创建时间*/
    val currentBalance: Int,/*余额*/
    val transactionAmount: Int,/*交易数额*/
    val transactionType: String/*交易名称*/
) : Serializable
