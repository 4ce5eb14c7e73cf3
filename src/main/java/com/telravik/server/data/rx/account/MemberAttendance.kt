/*
 * Holds one person's row of a monthly attendance sheet as Gson reads it from JSON: totals,
 * identity, team and post, plus one string per calendar day. Each property is a nullable var bound
 * to a fixed JSON key by @SerializedName, so renaming a Kotlin property leaves the wire format
 * unchanged, while editing a key string breaks the mapping.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Day fields run from st1 to st31 and take English ordinal suffixes, so day 21 is st21, day 22 is
 * nd22, day 23 is rd23, and days 11 to 13 use th. The declaration order is not day order.
 * Implementing java.io.Serializable lets whole instances go through Java object serialization.
 */
data class MemberAttendance (
    //考勤表中人员信息
    @SerializedName("advancePay")var advancePay : Int?,//借支
    @SerializedName("daysTotal")var daysTotal : Int?,//出勤总天数
    @SerializedName("durationTotal")var durationTotal : String?,//工时总计
    @SerializedName("id")var id : Int?,//用户id
    @SerializedName("name")var name : String?,//姓名

    //以下按日期序数命名（st1 为 1 日，nd2 为 2 日，……）
    @SerializedName("nd2")var nd2 : String?,
    @SerializedName("nd22")var nd22 : String?,
    @SerializedName("postName")var postName : String?,//岗位名称
    @SerializedName("rd23")var rd23 : String?,
    @SerializedName("rd3")var rd3 : String?,
    @SerializedName("recId")var recId : Int?,
    @SerializedName("st1")var st1 : String?,
    @SerializedName("st21")var st21 : String?,
    @SerializedName("st31")var st31 : String?,
    @SerializedName("teamName")var teamName : String?,//班组名称

    @SerializedName("th10")var th10 : String?,
    @SerializedName("th11")var th11 : String?,
    @SerializedName("th12")var th12 : String?,
    @SerializedName("th13")var th13 : String?,
    @SerializedName("th14")var th14 : String?,
    @SerializedName("th15")var th15 : String?,
    @SerializedName("th16")var th16 : String?,
    @SerializedName("th17")var th17 : String?,
    @SerializedName("th18")var th18 : String?,
    @SerializedName("th19")var th19 : String?,
    @SerializedName("th20")var th20 : String?,
    @SerializedName("th24")var th24 : String?,
    @SerializedName("th25")var th25 : String?,
    @SerializedName("th26")var th26 : String?,
    @SerializedName("th27")var th27 : String?,
    @SerializedName("th28")var th28 : String?,
    @SerializedName("th29")var th29 : String?,
    @SerializedName("th30")var th30 : String?,
    @SerializedName("th4")var th4 : String?,
    @SerializedName("th5")var th5 : String?,
    @SerializedName("th6")var th6 : String?,
    @SerializedName("th7")var th7 : String?,
    @SerializedName("th8")var th8 : String?,
    @SerializedName("th9")var th9 : String?,

    @SerializedName("typeName")var typeName : String?,//类型名称
    @SerializedName("yearsMonth")var yearsMonth : String?//年月
) : Serializable
