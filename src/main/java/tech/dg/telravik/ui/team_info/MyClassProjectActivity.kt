/*
 * Reuses the project list screen for managers and leaders, opening ClassGroupActivity when a
 * project is tapped.
 */
package tech.dg.telravik.ui.team_info

import com.braneria.topnavbar.TopBar

import tech.dg.telravik.model.IProjectItem
import tech.dg.telravik.ui.project_info.MyProjectActivity

class MyClassProjectActivity : MyProjectActivity() {

    override fun getActivityType(): Int {
        return ACTIVITY_TYPE_MANAGER_AND_LEADER
    }

    override fun onItemClick(t: IProjectItem) {
        // Passes t.wrapper() to the group screen, not the item itself.
        ClassGroupActivity.start(this, t.wrapper())
    }

    override fun getTopBar(): TopBar {
        return leftBackTopBar("参与的项目")
    }
}
