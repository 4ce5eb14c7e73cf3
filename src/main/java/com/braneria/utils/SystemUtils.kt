package com.braneria.utils

import android.app.ActivityManager
import android.content.Context

object SystemUtils {

    /** Whether an activity of [clazz] is at the top of the current task. */
    fun isOnTop(context: Context, clazz: Class<*>): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        return am.getRunningTasks(1).firstOrNull()?.topActivity?.className == clazz.name
    }
}
