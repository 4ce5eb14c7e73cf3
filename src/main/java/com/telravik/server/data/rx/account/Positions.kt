/*
 * Gson maps workTypeId, workTypeValue, workTypeName and tablename onto renamed nullable
 * properties, each defaulting to zero or an empty string.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class Positions(
    @SerializedName("workTypeId")
    val id: Int? = 0,// 岗位类型id
    @SerializedName("workTypeValue")
    val encodeID: Int? = 0,// 岗位类型唯一标识
    val encode: String? = "",// 岗位编码唯一标识
    @SerializedName("workTypeName")
    val type: String? = "",
    val dictionaryName: String? = "",
    @SerializedName("tablename")
    val tableName: String? = ""
) {
    /**
     * Yields type, or empty text when null.
     */
    override fun toString(): String {
        return type ?: ""
    }
}
