/*
 * Both start overloads, from a Fragment or an Activity, pass the task item and request code
 * unchanged to FaceLiveActivity.start, and preLoad does nothing. The private isLeast reports
 * whether free heap is under a tenth of the heap the runtime has claimed so far.
 */
package com.braneria.face

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment
import com.telravik.server.data.rx.account.TaskItem

class FaceStarter {
    companion object {
        fun preLoad(context: Context) {
        }

        fun start(fragment: Fragment, taskItem: TaskItem?, requestCode: Int) {
            FaceLiveActivity.start(fragment, taskItem, requestCode)
        }

        fun start(activity: Activity, taskItem: TaskItem?, requestCode: Int) {
            FaceLiveActivity.start(activity, taskItem, requestCode)
        }

        private fun isLeast(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            if (manager != null) {
//                获取当前设备（手机Rom）允许一个应用占有的Ram（内存的最大值）
                val memoryClass = manager.memoryClass
//                获取程序在内存中的最大值
                val maxMemory = Runtime.getRuntime().maxMemory()
                val mb = 1024f * 1024f

//                获取程序已申请的内存
                val totalMemory = Runtime.getRuntime().totalMemory()
                val totalMemMByte = totalMemory * 1.0 / mb

//                获取程序目前已经申请到可使用的的最大内存的空闲内存
                val freeMem = Runtime.getRuntime().freeMemory();
                val freeMemMByte = freeMem * 1.0 / mb;

                // For example, 100 MB claimed with 8 MB free gives 8 percent, which is under 10,
                // so the result is true. A null context or a missing ActivityManager skips this
                // test and returns false.
                if ((freeMemMByte.toFloat() * 100 / totalMemMByte.toFloat() < 10)) {
                    return true
                }
            }
            return false
        }
    }
}
