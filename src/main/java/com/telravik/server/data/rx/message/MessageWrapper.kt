package com.telravik.server.data.rx.message

/**
 * 消息首页数据
 */
data class MessageWrapper(
    val totalUnreadNum: Int
)
