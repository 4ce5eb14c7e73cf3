/*
 * Gson model of a team application, in which all three strings may be null.
 */
package com.telravik.server.data.rx.account

data class ApplyClassTeamInfo(
    val teamName:String?,// 战队名称
    val projectName:String?,// 项目名称
    val responsiblePersonName:String?// 负责人名字
)
