/*
 * Holds user account fields; all are nullable, and only mobile has no default, so every call must
 * pass it, even as null.
 */
package com.telravik.server.data.rx.account

data class UserApiPost(
    val age: Int? = null,
    val cityId: Int? = null,
    val districtId: Int? = null,
    val email: String? = null,
    val itac: String? = null,
    val location: String? = null,
    val mobile: String?,
    val password: String? = null,
    val provinceId: Int? = null,
    val studyDestination: String? = null,
    val targetScore: Int? = null,
    val testDate: String? = null,
    val testIETLS: Boolean? = null
) {

    /**
     * Fills the primary constructor by position, mapping itac, then phone to mobile and password,
     * and leaving every other field null.
     */
    constructor(itac: String, phone: String, password: String) : this(
        null, null, null, null,
        itac, null, phone, password, null, null, null, null, null
    )

}
