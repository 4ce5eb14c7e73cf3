/*
 * Holds an area entry in which every field, parentId included, is nullable, so callers must check
 * each one.
 */
package com.telravik.server.data.rx.account

data class Area(
    val id: Int?,
    val listOrder: Int?,
    val name: String?,
    val parentId: Int?
)
