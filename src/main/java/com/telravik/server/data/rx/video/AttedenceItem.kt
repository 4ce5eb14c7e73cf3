package com.telravik.server.data.rx.video

/**
 * Clock records of a team, wrapped like LeaveItem.
 */
data class AttedenceItem(
    val accessRecords: List<AccessRecord>,
    val totalNum: Int
)
