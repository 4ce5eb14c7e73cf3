/*
 * Serializable immutable record of three item counts and two access counts.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class HomeStatisticsItem(
    val dutyItemNum: Int,
    val newItemNum: Int,
    val totalItemNum: Int,
    val actualAccessNum: Int,
    val supposedAccessNum: Int
) : Serializable
