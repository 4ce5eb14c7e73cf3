/*
 * Reuses the inherited project list screen, but a tap on a project opens that project's
 * announcement list instead.
 */
package tech.dg.telravik.ui.announcement

import android.app.Activity
import android.content.Intent
import tech.dg.telravik.model.IProjectItem
import tech.dg.telravik.ui.project_info.MyProjectActivity

class AnnounceProjectActivity :  MyProjectActivity(){

    /**
     * The project is handed on in the form returned by wrapper().
     */
    override fun onItemClick(t: IProjectItem) {
        AnnouncementListActivity.start(this,t.wrapper())
    }
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AnnounceProjectActivity::class.java))
        }
    }
}
