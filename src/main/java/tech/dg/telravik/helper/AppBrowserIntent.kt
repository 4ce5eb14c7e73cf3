/*
 * A process-wide holder for an incoming intent, kept so that its data URI and query parameters can
 * be read later. setIntent stores a copy, and clearIntent discards it.
 */
package tech.dg.telravik.helper

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

class AppBrowserIntent private constructor() {

    private var mIntent: Intent? = null

    fun setIntent(intent: Intent) {
        // A copy is stored, so later changes to the caller's intent do not reach this holder.
        this.mIntent = Intent(intent)
    }

    fun clearIntent() {
        mIntent = null
    }

    fun getUri(): Uri? {
        return if (mIntent == null) {
            null
        } else mIntent!!.data

    }

    /**
     * True only when a URI is present and its text is not empty.
     */
    val isValid: Boolean
        get() = (getUri() != null && !TextUtils.isEmpty(getUri().toString()))

    fun getValue(key: String): String? {
        // With no stored intent, the text passed to the builder is "null", not a URL.
        return HttpUrl.Builder().url(getUri().toString()).build().getQueryParameter(key)
    }

    companion object {

        @Volatile
        private var instance: AppBrowserIntent? = null

        fun getInstance(): AppBrowserIntent {
            if (instance == null) {
                synchronized(AppBrowserIntent::class.java) {
                    if (instance == null) {
                        instance = AppBrowserIntent()
                    }
                }
            }
            return instance!!
        }
    }

}
