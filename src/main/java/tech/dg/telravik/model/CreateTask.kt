/*
 * Serializable settings for creating a task. Every field has a default, so CreateTask() gives
 * empty strings, NORMAL type and both flags false.
 */
package tech.dg.telravik.model

import java.io.Serializable

data class CreateTask(
    var projectId: String = "",
    var projectCode: String = "",
    var projectName: String = "",
    var taskId: String = "",

    var type: CreateTaskType = CreateTaskType.NORMAL,

    /**
     * default false
     */
    var hasVideo: Boolean = false,

    var hasTeam: Boolean = false
) : Serializable
