/*
 * Two helpers: one hides the soft keyboard, the other reads this app's version code.
 */
package com.braneria.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.pm.PackageInfoCompat

object CommonUtil {

    fun hideSoftInput(context: Context?, view: View) {
        // A null context leaves imm null, and nothing happens.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Reads the calling app's own package, combining the major and minor version codes into one
     * Long.
     */
    @JvmStatic
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
