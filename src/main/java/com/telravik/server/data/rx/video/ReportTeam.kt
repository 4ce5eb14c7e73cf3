/*
 * Serializable pair of a team id and its supposed access count.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class ReportTeam(val teamId: Int, val supposedAccessNum: Int) : Serializable
