/*
 * Records a company, position and start and end times, all as nullable strings, linked to a userId
 * and a teacherApplyId.
 */
package com.telravik.server.data.rx.account

data class Experiences(
        val company: String?,
        val endTime: String?,
        val id: String?,
        val position: String?,
        val startTime: String?,
        val teacherApplyId: Int?,
        val userId: Int?
)
