/*
 * Carries one replenishment record's details and its approval list; every field is non-null, and
 * times, status and images are kept as strings.
 */
package com.telravik.server.data.rx.account

data class ReplenishmentsDetailResult (

    val approvalRecords: List<ApprovalRecord>,

    val createTime: String,

    val replenishmentImages: String,

    val replenishmentReason: String,

    val replenishmentRecordId: String,

    val replenishmentStatus: String,

    val replenishmentTime: String,

    val username: String
)
