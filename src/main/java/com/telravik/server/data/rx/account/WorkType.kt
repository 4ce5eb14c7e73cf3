/*
 * Pairs a work type name with its integer value, and is Java-serializable.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

data class WorkType(
    val workTypeName: String,
    val workTypeValue: Int
) : Serializable
