/*
 * Pairs the unfinished and finished task lists, with constants labelling the two types.
 */
package com.solvario.sdk.task

data class TaskAdapterItem(var tasks: List<ITaskItem>, var finishedTasks: List<ITaskItem>) {
    companion object {
        const val FINISHED_TYPE = 0
        const val UN_FINISHED_TYPE = 1
    }
}
