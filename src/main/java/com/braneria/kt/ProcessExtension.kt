package com.braneria.kt

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * True in the app's main process, whose name is the package name.
 */
fun inMainProcess(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val name = manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    return name == null || name == context.packageName
}
