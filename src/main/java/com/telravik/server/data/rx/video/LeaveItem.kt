/*
 * Immutable pairing of a list of Attence entries with an integer totalNum.
 */
package com.telravik.server.data.rx.video

data class LeaveItem(
    val attences: List<Attence>,
    val totalNum: Int
)
