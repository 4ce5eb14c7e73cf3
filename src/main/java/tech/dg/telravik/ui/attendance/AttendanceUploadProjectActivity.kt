/*
 * Reuses the project list screen with the manager-and-leader activity type and opens the upload
 * detail screen for a tapped project.
 */
package tech.dg.telravik.ui.attendance

import android.app.Activity
import android.content.Intent

import tech.dg.telravik.model.IProjectItem
import tech.dg.telravik.ui.project_info.MyProjectActivity

class AttendanceUploadProjectActivity : MyProjectActivity() {

    /**
     * Passes the project's wrapper to the detail screen.
     */
    override fun onItemClick(t: IProjectItem) {
        val item = t.wrapper()
        AttendanceUploadDetailActivity.start(this, item)
    }

    override fun getActivityType(): Int = ACTIVITY_TYPE_MANAGER_AND_LEADER

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AttendanceUploadProjectActivity::class.java))
        }
    }
}
