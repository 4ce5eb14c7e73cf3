package com.telravik.server.data.rx.account

import java.io.Serializable

/**
 * 本地保存的每日排行通知; status 1 means read. One row per date and user.
 */
data class NewRank(
    var date: Long,
    var userId: Int?,
    var content: String?,
    var status: Int?
) : Serializable
