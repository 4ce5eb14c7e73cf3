/*
 * Holds the same name and value fields as WorkType, but without Serializable.
 */
package com.telravik.server.data.rx.account

data class WorkTypeSafe(
    val workTypeName: String,
    val workTypeValue: Int
)
