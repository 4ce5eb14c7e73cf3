/*
 * Gson maps fileLink to url and fileName to file_name, while path keeps its own name.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class FileUpload(
        @SerializedName("fileLink")
        val url: String,
        @SerializedName("fileName")
        val file_name: String,
        val path: String
)
