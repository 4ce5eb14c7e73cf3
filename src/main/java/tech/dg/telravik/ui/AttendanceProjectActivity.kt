/*
 * Reuses MyProjectActivity's project list with the manager-and-leader activity type, and opens
 * AttendanceDetailActivity with the wrapped item of whichever project is tapped.
 */
package tech.dg.telravik.ui

import android.app.Activity
import android.content.Intent

import tech.dg.telravik.model.IProjectItem
import tech.dg.telravik.ui.project_info.MyProjectActivity

class AttendanceProjectActivity : MyProjectActivity() {

    override fun getActivityType(): Int {
        return ACTIVITY_TYPE_MANAGER_AND_LEADER
    }

    override fun onItemClick(t: IProjectItem) {
        AttendanceDetailActivity.start(this, t.wrapper())
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AttendanceProjectActivity::class.java))
        }
    }
}
