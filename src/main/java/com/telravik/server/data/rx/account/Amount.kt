/*
 * Gson model whose fields are all nullable, so absent JSON keys leave null rather than failing.
 */
package com.telravik.server.data.rx.account

data class Amount(
	val available: Double?,
	val correctSpeakNumber: Int?,
	val correctWriteNumber: Int?,
	val createTime: Long?,
	val frozen: Float?,
	val id: Int?,
	val updateTime: Long?,
	val userId: Int?
)
