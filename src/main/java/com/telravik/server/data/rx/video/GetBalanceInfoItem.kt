/*
 * Serializable wrapper pairing a list of Data entries with a totalNum count.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class GetBalanceInfoItem(
    val list: List<Data>,
    val totalNum: Int
): Serializable
