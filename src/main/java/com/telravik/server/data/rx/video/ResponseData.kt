/*
 * Formats a count of seconds as Chinese minute-and-second text.
 */
package com.telravik.server.data.rx.video

import android.text.TextUtils

fun getTimeString(secondCount: Int): String {
    val s: String?
    val second = secondCount % 60

    // For example, 125 gives second 5 and min 2, so the result is "2分5秒".
    val min = (secondCount - second)
        .div(60)

    s = when {
        min > 0 -> {
            "${min}分${second}秒"
        }
        second > 0 -> {
            "${second}秒"
        }
        else -> {
            ""
        }
    }

    // Zero or negative counts fall through to the empty string here.
    return if (TextUtils.isEmpty(s))
        "0分0秒"
    else
        s
}
