package com.telravik.server.data.rx.account

/**
 * 通用数据列表结构
 */
data class NeList<T>(val dataList: List<T>?, val totalNum: Int)
