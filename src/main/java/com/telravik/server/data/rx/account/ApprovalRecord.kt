/*
 * Holds one approval step's approver, status and id, while its remark and time may be null.
 */
package com.telravik.server.data.rx.account

data class ApprovalRecord(
    val approvalRecordId: Int,
    val approvalRemark: String?,
    val approvalStatus: String,
    val approvalTime: String?,
    val approverName: String,
    val approverPhoneNumber: String
)
