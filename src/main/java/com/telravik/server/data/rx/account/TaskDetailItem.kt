/*
 * Holds one task-detail record as Gson reads it from JSON. Each property takes the value stored
 * under the key in its SerializedName, and that key always matches the property name, so renaming
 * a property alone leaves the JSON key unchanged.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is a nullable var with no default, so any key missing from the JSON stays null
 * and callers must check for it. As a data class, equality and copy cover all 25 properties, and
 * Serializable lets the whole record pass through Java serialization.
 */
data class TaskDetailItem(
    @SerializedName("classHour")
    var classHour: Double?, 
    @SerializedName("competePer")
    var competePer: String?, 
    @SerializedName("completeCount")
    var completeCount: Int?, 
    @SerializedName("contractorCorpName")
    var contractorCorpName: String?, 
    @SerializedName("corpName")
    var corpName: String?, 
    @SerializedName("createTime")
    var createTime: String?, 
    @SerializedName("id")
    var id: Int?, 
    @SerializedName("incompleteCount")
    var incompleteCount: Int?, 
    @SerializedName("isAuto")
    var isAuto: Int?, 
    @SerializedName("isDefault")
    var isDefault: Int?,
    @SerializedName("memberCount")
    var memberCount: Int?, 
    @SerializedName("projectCode")
    var projectCode: String?, 
    @SerializedName("projectId")
    var projectId: Int?, 
    @SerializedName("projectName")
    var projectName: String?, 
    @SerializedName("projectOwner")
    var projectOwner: String?,
    @SerializedName("relateAutoId")
    var relateAutoId: String?, 
    @SerializedName("taskCycle")
    var taskCycle: Int?,
    @SerializedName("taskDuration")
    var taskDuration: Double?, 
    @SerializedName("taskId")
    var taskId: Int?, 
    @SerializedName("taskMemberCount")
    var taskMemberCount: Int?,
    @SerializedName("taskName")
    var taskName: String?,
    @SerializedName("teamId")
    var teamId: Int?,
    @SerializedName("teamName")
    var teamName: String?, 
    @SerializedName("unwatchTotalTime")
    var unwatchTotalTime: Double?, 
    @SerializedName("watchTotalTime")
    var watchTotalTime: Double?
) : Serializable
