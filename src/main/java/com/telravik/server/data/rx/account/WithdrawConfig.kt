/*
 * Holds a withdrawal setting with its id and timestamps, where every field is nullable.
 */
package com.telravik.server.data.rx.account

data class WithdrawConfig(
    val createTime: Long?,
    val id: Int?,
    val updateTime: Long?,
    val withdrawRebate: Int?
)
