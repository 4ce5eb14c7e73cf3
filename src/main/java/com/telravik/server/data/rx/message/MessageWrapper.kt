package com.telravik.server.data.rx.message

/**
 * 消息首页数据: the unread total and each message type's latest message
 */
data class MessageWrapper(
    val totalUnreadNum: Int,
    val list: List<Message>? = null
)
