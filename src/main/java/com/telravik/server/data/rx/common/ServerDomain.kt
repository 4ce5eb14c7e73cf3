/*
 * Models one server domain record that Gson decodes, with each property bound to its snake_case
 * JSON key through SerializedName.
 */
package com.telravik.server.data.rx.common

import com.google.gson.annotations.SerializedName

/**
 * frontDomain is typed Any, so Gson fills it with whatever JSON type arrives.
 */
data class ServerDomain(
    @SerializedName("desc")
    var desc: String,
    @SerializedName("front_domain")
    var frontDomain: Any,
    @SerializedName("id")
    var id: Int,
    @SerializedName("ip")
    var ip: String,
    @SerializedName("is_on")
    var isOn: Int,
    @SerializedName("php_domain")
    var phpDomain: String,
    @SerializedName("realname_domain")
    var realnameDomain: String,
    @SerializedName("title")
    var title: String
)
