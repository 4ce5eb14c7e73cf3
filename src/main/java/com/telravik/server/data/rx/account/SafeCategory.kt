/*
 * Holds one category's id and name as read by Gson; both may be null.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class SafeCategory(
        /**
         * 科目编号
         */
        @SerializedName("categoryId")
        val categoryId:Int?,
        /**
         * 科目名称
         */
        @SerializedName("categoryName")
        val categoryName:String?
)
