/*
 * Wraps android.util.Base64: its NO_WRAP flag and string encoding.
 */
package cn.telravik.libauthsdk.utils

import android.util.Base64

object MyBase64 {
    const val NO_WRAP = Base64.NO_WRAP

    fun encodeToString(input: ByteArray, flags: Int): String = Base64.encodeToString(input, flags)
}
