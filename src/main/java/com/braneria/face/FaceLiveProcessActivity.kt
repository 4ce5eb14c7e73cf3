/*
 * Starts FaceLiveProcessActivity, a FaceLiveActivity subclass, for a result from either a Fragment
 * or an Activity, and puts the optional TaskItem under the extra key "taskItem"; preLoad
 * separately starts FaceInitService.
 */
package com.braneria.face

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.telravik.server.data.rx.account.TaskItem
import java.io.Serializable

class FaceLiveProcessActivity : FaceLiveActivity() {

    companion object {
        fun preLoad(context: Context) {
            context.startService(
                Intent(
                    context, FaceInitService::class.java
                )
            )
        }

        fun start(fragment: Fragment, taskItem: TaskItem?, requestCode: Int) {
            Intent(fragment.context, FaceLiveProcessActivity::class.java).apply {
                // The cast throws ClassCastException unless the item is null or Serializable.
                putExtra("taskItem", taskItem as Serializable?)
                // Starting through the fragment sends the result to that fragment's
                // onActivityResult.
                fragment.startActivityForResult(this, requestCode)
            }
        }

        fun start(activity: Activity, taskItem: TaskItem?, requestCode: Int) {
            Intent(activity, FaceLiveProcessActivity::class.java).apply {
                putExtra("taskItem", taskItem as Serializable?)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }
}
