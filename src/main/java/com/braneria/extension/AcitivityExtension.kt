package com.braneria.extension

import android.content.Context
import android.os.Handler
import androidx.fragment.app.Fragment
import com.braneria.utils.ToastHelper

/**
 * Shows the text through ToastHelper, with this Context; nothing when it is null.
 */
fun Context.toast(content: String?) {
    content?.let { ToastHelper.ShowToast(it, this) }
}

@JvmName("toastWith") fun toast(context: Context, content: String?) = context.toast(content)

/**
 * Shows the text while the fragment is attached; nothing otherwise.
 */
fun Fragment.toast(content: String?) {
    context?.toast(content)
}

/**
 * Handler() binds to the calling thread's Looper, so call only from a thread that has one.
 */
fun postDelay(runnable: Runnable, delay: Long) {
    Handler().postDelayed(runnable, delay)
}
