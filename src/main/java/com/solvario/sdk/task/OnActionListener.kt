/*
 * Callback that FinishedTaskAdapter uses to report action-button clicks on a task row.
 */
package com.solvario.sdk.task

interface OnActionListener {
    fun onTabClick(item: ITaskItem)
}
