package tech.dg.telravik.helper

import android.content.Context

/**
 * Carrier one-key sign-in. JVerification offers no carrier sign-in here, so every request is
 * reported as failed and the callers fall back to the app's own login screens.
 */
object JVerificationHelper {

    /**
     * Callers override the callbacks they handle: onSuccess(token, operator) receives the carrier
     * token to log in with, onSuccess() is called once logged in.
     */
    interface OnLoginListener {
        fun onSuccess() {}
        fun onSuccess(loginToken: String?, operatorType: String?) {}
        fun onFailed() {}
        fun onFail() {}
        fun onCancel() {}
    }

    fun login(context: Context, listener: OnLoginListener) {
        listener.onFailed()
        listener.onFail()
    }
}
