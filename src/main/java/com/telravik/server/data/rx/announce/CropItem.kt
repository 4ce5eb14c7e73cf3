/*
 * Holds one record decoded from JSON by Gson, where each @SerializedName key maps a snake_case
 * field onto a Kotlin property. The class has no methods of its own, so a caller fills it through
 * Gson and then reads the properties directly. Timestamps and dates are kept as the raw strings
 * received, with no parsing, and the flag-like fields stay as plain Int values.
 */
package com.telravik.server.data.rx.announce

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being a data class, its equals, hashCode, toString and copy cover every constructor property.
 * Because each property is a var, changing one after the object is placed in a hash-based
 * collection changes its hash. Implementing Serializable lets the object go through Java
 * serialization. The Any-typed vmemo and vroledesc take whatever Gson's default Object adapter
 * builds: a String, a Double, a map, a list or null.
 */
data class CropItem(
        @SerializedName("bank_link_number")
        var bankLinkNumber: String,
        @SerializedName("card_number")
        var cardNumber: String,
        @SerializedName("create_time")
        var createTime: String,
        @SerializedName("entry_attachment_url")
        var entryAttachmentUrl: String,
        @SerializedName("entry_time")
        var entryTime: String,
        @SerializedName("exit_attachment_url")
        var exitAttachmentUrl: String,
        @SerializedName("exit_time")
        var exitTime: String,
        @SerializedName("has_buy_insurance")
        var hasBuyInsurance: Int,
        @SerializedName("has_contract")
        var hasContract: Int,
        @SerializedName("icorpid")
        var icorpid: Int,
        @SerializedName("id")
        var id: Int,
        @SerializedName("idcard_number")
        var idcardNumber: String,
        @SerializedName("idcard_type")
        var idcardType: String,
        @SerializedName("ipersonid")
        var ipersonid: Int,
        @SerializedName("iprojectid")
        var iprojectid: Int,
        @SerializedName("irolestatus")
        var irolestatus: String,
        @SerializedName("irootcorpid")
        var irootcorpid: Int,
        @SerializedName("is_real")
        var isReal: Int,
        @SerializedName("is_team_leader")
        var isTeamLeader: Int,
        @SerializedName("issue_card_date")
        var issueCardDate: String,
        @SerializedName("issue_card_pic_url")
        var issueCardPicUrl: String,
        @SerializedName("iteam_id")
        var iteamId: Int,
        @SerializedName("iteam_sys_no")
        var iteamSysNo: String,
        @SerializedName("pay_roll_bank_card_number")
        var payRollBankCardNumber: String,
        @SerializedName("pay_roll_bank_name")
        var payRollBankName: String,
        @SerializedName("pay_roll_top_bank_code")
        var payRollTopBankCode: String,
        @SerializedName("pay_roll_top_bank_name")
        var payRollTopBankName: String,
        @SerializedName("phone")
        var phone: String,
        @SerializedName("update_time")
        var updateTime: String,
        @SerializedName("vcorp_code")
        var vcorpCode: String,
        @SerializedName("vcorp_name")
        var vcorpName: String,
        @SerializedName("vmemo")
        var vmemo: Any,
        @SerializedName("vproject_code")
        var vprojectCode: String,
        @SerializedName("vroledesc")
        var vroledesc: Any,
        @SerializedName("vteam_code")
        var vteamCode: String,
        @SerializedName("vteam_name")
        var vteamName: String,
        @SerializedName("work_type")
        var workType: String,
        @SerializedName("worker_role")
        var workerRole: String
) : Serializable
