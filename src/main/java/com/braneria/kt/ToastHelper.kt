package com.braneria.kt

import android.content.Context
import android.widget.Toast

object ToastHelper {

    /**
     * Shows the text; nothing when it is null or empty.
     */
    @JvmStatic
    @JvmOverloads
    fun toast(context: Context, msg: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (!msg.isNullOrEmpty()) Toast.makeText(context.applicationContext, msg, duration).show()
    }
}

fun Context.toast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    ToastHelper.toast(this, msg, duration)
}
