/*
 * Holds a role record mapped from JSON by Gson, where each SerializedName fixes the JSON key, so
 * renaming a property leaves the wire format unchanged.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable, and only vteamName is nullable, so the other String fields are declared
 * non-null and the Int fields hold plain values.
 */
data class Role(
        /**
         *  角色id
         */
        @SerializedName("roleId")
        var roleId:Int,
        /**
         *  角色名称
         */
        @SerializedName("roleName")
        var roleName:String,
        /**
         *  角色类型
         */
        @SerializedName("roleType")
        var roleType:String,
        /**
         * 公司id
         */
        @SerializedName("icorpid")
        var icorpid:Int,
        /**
         * 项目id
         */
        @SerializedName("iprojectid")
        var iprojectid:Int,

        /**
         * 班组id
         */
        @SerializedName("iteam_id")
        var iteamId:Int,
        /**
         * 用户信息id
         */
        @SerializedName("profile_id")
        var profileId:Int,
        /**
         * 角色类型
         */
        @SerializedName("type")
        var type:Int,
        /**
         * 班组名字
         */
        @SerializedName("vteam_name")
        var vteamName:String?
)
