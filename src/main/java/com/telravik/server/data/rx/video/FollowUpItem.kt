/*
 * Serializable wrapper pairing a list of FollowUpRecord values with a totalNum count.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class FollowUpItem(
    val followUpRecords: List<FollowUpRecord>,
    val totalNum: Int
): Serializable
