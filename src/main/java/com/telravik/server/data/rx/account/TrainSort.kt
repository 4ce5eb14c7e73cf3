package com.telravik.server.data.rx.account

import java.io.Serializable

/**
 * 工种/任务种类: name is shown, value is sent back to the server.
 */
data class TrainSort(
    val id: Int,
    val name: String,
    val value: String?
) : Serializable
