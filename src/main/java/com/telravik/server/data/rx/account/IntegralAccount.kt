package com.telravik.server.data.rx.account

/**
 * {
 * "id": 1,
 * "userId": 0,
 * "total": 11199,      总积分
 * "available": 1111,   可用积分
 * "frozen": 11,        冻结积分
 * "frozenStatus": true,   是否冻结
 * "accExpend": 11,     累计消耗
 * "accIncome": 11
 * }
 */
data class IntegralAccount(
    val accExpend: Int?,
    val accIncome: Int?,
    val available: Int?,
    val frozen: Int?,
    val frozenStatus: Boolean?,
    val id: Int?,
    val total: Int?,
    val userId: Int?
)
