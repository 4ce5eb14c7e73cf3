/*
 * Shows a message as a short toast.
 */
package com.braneria.utils

import android.content.Context
import android.widget.Toast

object ToastHelper {

    fun ShowToast(msg: String?, context: Context?) {
        // Uses whatever context is passed, application or activity.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
