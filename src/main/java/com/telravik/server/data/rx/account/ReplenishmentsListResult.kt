package com.telravik.server.data.rx.account

/**
 * 补款列表结果
 */
data class ReplenishmentsListResult(
        val approvalStatus:String,
        val approverName: String,
        val createTime:String,
        val replenishmentReason:String,
        val replenishmentRecordId:Int,
        val replenishmentTime:String,
        val username:String)
