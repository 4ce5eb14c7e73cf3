/*
 * Holds one file-type record as Gson reads it from JSON, each property bound to its wire key by a
 * SerializedName field annotation, and Serializable so it can travel by Java serialization.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TrainFileType(
    @field:SerializedName("id") var id: Int,
    @field:SerializedName("name") var name: String,
    @field:SerializedName("value") var value: String,
    @field:SerializedName("status") var status: Int,
    @field:SerializedName("create_time") var createTime: String,
    @field:SerializedName("update_time") var updateTime: String,
    @field:SerializedName("") var category: Int
) : Serializable {

}
