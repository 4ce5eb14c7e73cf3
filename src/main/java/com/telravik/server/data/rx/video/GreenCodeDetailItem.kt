/*
 * Serializable immutable record holding one access count and four per-category code counts.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class GreenCodeDetailItem(
    val accessNum: Int,
    val greenCodeNum: Int,
    val yellowCodeNum: Int,
    val redCodeNum: Int,
    val unknownNum: Int
) : Serializable
