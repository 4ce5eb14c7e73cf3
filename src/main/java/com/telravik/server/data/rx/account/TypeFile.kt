/*
 * Describes one file entry; every field is nullable and mutable, so partial records can exist and
 * be updated in place.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

data class TypeFile(
     var createDate: String?,
     var fileExt: String?,
     var fileName: String?,
     var filePath: String?,
     var fileType: Int?,
     var fileTypeStr: String?,
     var fileUrl: String?,
     var id: Int?,
     var projectId: Int?,
     var status: Int?,
     var statusStr: String?,
     var tagId: String?
) : Serializable
