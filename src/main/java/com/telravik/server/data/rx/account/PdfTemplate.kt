/*
 * Gson maps the JSON keys enterprise, person, project and team onto these four nullable, mutable
 * strings.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class PdfTemplate(
    @SerializedName("enterprise")
    var enterprise: String?,
    @SerializedName("person")
    var person: String?,
    @SerializedName("project")
    var project: String?,
    @SerializedName("team")
    var team: String?
)
