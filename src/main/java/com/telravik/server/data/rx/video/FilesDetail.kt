/*
 * Immutable, serializable record of one document, keeping its size and creation time as strings.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class FilesDetail(
    val createTime: String,
    val documentId: Int,
    val documentName: String,
    val documentSize: String,
    val documentUrl: String
) : Serializable
