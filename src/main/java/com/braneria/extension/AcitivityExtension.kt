package com.braneria.extension

import android.content.Context
import android.os.Handler
import com.braneria.utils.ToastHelper

/**
 * Shows the text through ToastHelper, with this Context.
 */
fun Context.toast(content: String) {
    ToastHelper.ShowToast(content, this)
}

/**
 * Handler() binds to the calling thread's Looper, so call only from a thread that has one.
 */
fun postDelay(runnable: Runnable, delay: Long) {
    Handler().postDelayed(runnable, delay)
}
