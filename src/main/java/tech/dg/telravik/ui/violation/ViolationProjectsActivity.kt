/*
 * A project list that reuses MyProjectActivity with the manager-and-leader type. Tapping a project
 * opens ViolationGroupActivity with that project's wrapped ProjectItem.
 */
package tech.dg.telravik.ui.violation

import android.app.Activity
import android.content.Intent
import tech.dg.telravik.model.IProjectItem
import tech.dg.telravik.ui.project_info.MyProjectActivity

class ViolationProjectsActivity : MyProjectActivity() {

    override fun getActivityType(): Int {
        return ACTIVITY_TYPE_MANAGER_AND_LEADER
    }

    override fun onItemClick(t: IProjectItem) {
        ViolationGroupActivity.start(this, t.wrapper())
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ViolationProjectsActivity::class.java))
        }
    }

}
