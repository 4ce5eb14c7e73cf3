/*
 * Shows MyProjectActivity's project list in manager-and-leader mode. Tapping a project unwraps it
 * and opens AttendanceClassGroupActivity for it, and start launches this screen from any Activity.
 */
package tech.dg.telravik.ui.attendance

import android.app.Activity
import android.content.Intent
import tech.dg.telravik.model.IProjectItem
import tech.dg.telravik.ui.project_info.MyProjectActivity

class AttendanceManagerProjectActivity : MyProjectActivity() {

    override fun getActivityType() = ACTIVITY_TYPE_MANAGER_AND_LEADER

    override fun onItemClick(t: IProjectItem) {
        val item = t.wrapper()
        AttendanceClassGroupActivity.start(this, item)
    }

    companion object {
        fun start(activity: Activity) {
            activity.run {
                val intent = Intent(this, AttendanceManagerProjectActivity::class.java)
                startActivity(intent)
            }
        }
    }


}
