/*
 * Writes Int values into one private preferences file.
 */
package com.braneria.utils

import android.content.Context

object SPUtils {

    /**
     * Every key goes into this one file.
     */
    private const val PREFS_NAME = "sp_utils"

    @JvmStatic
    fun setSP(context: Context, key: String, value: Int) {
        // apply() updates memory at once and writes the file to disk later.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }
}
