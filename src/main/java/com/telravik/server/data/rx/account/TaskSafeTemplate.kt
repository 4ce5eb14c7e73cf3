/*
 * Wraps a list of Data items alongside a separate totalNum count.
 */
package com.telravik.server.data.rx.account

data class TaskSafeTemplate(
    val dataList: List<Data>,
    val totalNum: Int
)
