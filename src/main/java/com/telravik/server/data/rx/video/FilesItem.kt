/*
 * Serializable pairing of a list of DataLi entries with a separate totalNum count.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class FilesItem(
    val dataLis: List<DataLi>,
    val totalNum: Int
) : Serializable
