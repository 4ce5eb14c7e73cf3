package com.braneria.utils

import android.os.SystemClock

object FastClickUtil {

    private const val MIN_INTERVAL = 1000L
    private var lastClickTime = -MIN_INTERVAL

    /** True for a click within a second of the last one let through; such clicks do not reset the window. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_INTERVAL) return true
        lastClickTime = now
        return false
    }
}
