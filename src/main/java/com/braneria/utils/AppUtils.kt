package com.braneria.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {

    /** The label of the installed package, e.g. the name shown under its launcher icon. */
    fun getAppName(context: Context, packageName: String): String {
        val pm = context.packageManager
        return pm.getApplicationLabel(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString()
    }
}
