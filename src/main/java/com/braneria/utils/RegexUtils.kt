package com.braneria.utils

object RegexUtils {

    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /** A mainland China mobile number: 11 digits starting with 13 to 19. */
    fun checkMobile(mobile: String?): Boolean = mobile != null && MOBILE.matches(mobile)
}
