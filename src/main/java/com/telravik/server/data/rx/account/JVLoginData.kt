/*
 * Mutable phone and token pair, both nullable and defaulting to empty strings.
 */
package com.telravik.server.data.rx.account

data class JVLoginData(
    var phone: String? = "",
    var token: String? = ""
)
