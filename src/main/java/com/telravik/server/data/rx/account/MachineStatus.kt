/*
 * Pairs a machine serial number with a nullable status and is Java-serializable.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

data class MachineStatus(
    val serialNo: String,
    val status: Int?
) : Serializable
