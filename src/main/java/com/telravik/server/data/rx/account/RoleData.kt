/*
 * Holds a role's type with optional corp and project details, read by Gson through the JSON keys
 * given in SerializedName.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Only type is non-nullable; the rest may be null.
 */
data class RoleData(
        /**
         * 角色类型
         */
        @SerializedName("type")
        val type:Int,
        /**
         * 公司id
         */
        @SerializedName("icorpid")
        val icorpId:Int?,
        /**
         * 项目code
         */
        @SerializedName("vproject_code")
        val vprojectCode:String?,
        /**
         * 项目名称
         */
        @SerializedName("vproject_name")
        val vprojectName:String?
)
