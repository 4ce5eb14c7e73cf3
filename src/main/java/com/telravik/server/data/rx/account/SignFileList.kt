/*
 * Holds an authorization id, its file strings, and a project name with address parts.
 */
package com.telravik.server.data.rx.account

import java.util.ArrayList

data class SignFileList(
    val authorizationFiles: ArrayList<String>,
    val authorizationId: Int,
    val city: String,
    val detailAddress: String,
    val district: Any,
    val projectName: String,
    val province: String
)
