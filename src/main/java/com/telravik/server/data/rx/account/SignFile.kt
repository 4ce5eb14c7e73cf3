/*
 * Groups TypeFile items under a type name; both nullable, and the class is Serializable.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

data class SignFile (
        var list: List<TypeFile>?,
        var typeName: String?
):Serializable
