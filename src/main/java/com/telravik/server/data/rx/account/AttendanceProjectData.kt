/*
 * Project attendance summary pairing two person counts with a list of TeamInfo entries.
 */
package com.telravik.server.data.rx.account

data class AttendanceProjectData(
    val accessPersonCount: Int,
    val totalPersonCount: Int,
    val teamInfos: List<TeamInfo>
)
