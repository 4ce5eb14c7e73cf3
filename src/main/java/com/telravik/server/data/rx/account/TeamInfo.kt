/*
 * Holds a team's person counts, status and machine statuses, as a java.io Serializable object.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

/**
 * Serializing needs MachineStatus to be Serializable too.
 */
data class TeamInfo(
        val accessPersonCount: Int,
        val name: String,
        val teamId: Int,
        val totalPersonCount: Int,
        val status: Int?,
        val leaveCount: Int?,
        val removedCount: Int?,
        val machineStatus: List<MachineStatus>?
) : Serializable
