/*
 * Holds one page of safety category records together with the paging counters from a paged
 * response.
 */
package com.telravik.server.data.rx.account

data class CategorySafeNew(
    val countId: Any,
    val current: Int,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<SafeCategory>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
