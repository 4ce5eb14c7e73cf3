/*
 * A request first checks every permission; if all are held, allGranted gets them at once and no
 * fragment is made. Otherwise a fresh fragment carrying the listener is committed to the given
 * manager and asks the system; its result callback splits the answer into granted and refused,
 * removes itself, and reports. An app-wide DeniedHandler set here sees each refusal before the
 * request's own listener.
 */
package com.braneria.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Runtime permission requests. Permissions already held are answered at once; otherwise a
 * headless fragment asks the system and reports to the listener.
 */
object Permissions {

    private var deniedHandler: DeniedHandler? = null

    @JvmStatic
    fun setDeniedHandler(handler: DeniedHandler) {
        deniedHandler = handler
    }

    @JvmStatic
    fun request(activity: FragmentActivity, permissions: Array<String>, callback: OnPermissionResultListener) {
        request(activity, activity.supportFragmentManager, permissions, callback)
    }

    @JvmStatic
    fun request(fragment: Fragment, permissions: Array<String>, callback: OnPermissionResultListener) {
        request(fragment.requireActivity(), fragment.childFragmentManager, permissions, callback)
    }

    /**
     * A vararg String is a String[] on the JVM, so without its own JVM name this would clash with
     * the array overload; Kotlin callers must pass callback by name.
     */
    @JvmName("requestEach")
    fun request(activity: FragmentActivity, vararg permissions: String, callback: OnPermissionResultListener) {
        request(activity, arrayOf(*permissions), callback)
    }

    private fun request(
        activity: FragmentActivity,
        fm: FragmentManager,
        permissions: Array<String>,
        callback: OnPermissionResultListener
    ) {
        // An empty array passes this check and reports allGranted with an empty list.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.allGranted(ArrayList(permissions.map { PermissionResult(it) }))
            return
        }
        val fragment = PermissionFragment()
        fragment.callback = callback
        // commitNow attaches the fragment before it asks, because a detached fragment cannot
        // request permissions.
        fm.beginTransaction().add(fragment, PermissionFragment.TAG).commitNow()
        @Suppress("DEPRECATION")
        fragment.requestPermissions(permissions, PermissionFragment.REQUEST_CODE)
    }

    class PermissionFragment : Fragment() {
        var callback: OnPermissionResultListener? = null

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            val granted = ArrayList<PermissionResult>()
            val denied = ArrayList<PermissionResult>()
            permissions.forEachIndexed { i, permission ->
                val result = PermissionResult(permission)
                // Results pair with permissions by index: [CAMERA, RECORD_AUDIO] with [granted,
                // denied] yields granted [CAMERA] and denied [RECORD_AUDIO], so the handler and
                // then the listener's denied run.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(result) else denied.add(result)
            }
            val activity = requireActivity()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (denied.isEmpty()) {
                callback?.allGranted(granted)
            } else {
                deniedHandler?.onHandler(activity, denied)
                callback?.denied(granted, denied)
            }
        }

        companion object {
            const val TAG = "com.braneria.permission.PermissionFragment"
            const val REQUEST_CODE = 0x7E57
        }
    }
}
