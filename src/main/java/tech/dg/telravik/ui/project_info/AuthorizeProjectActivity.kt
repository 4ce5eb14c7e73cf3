/*
 * Lists projects as MyProjectActivity does, but a click opens AuthorizeActivity with the chosen
 * project's wrapper, and start launches this screen without extras.
 */
package tech.dg.telravik.ui.project_info

import android.app.Activity
import android.content.Intent
import tech.dg.telravik.model.IProjectItem
import tech.dg.telravik.ui.AuthorizeActivity

class AuthorizeProjectActivity : MyProjectActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AuthorizeProjectActivity::class.java))
        }
    }

    override fun onItemClick(t: IProjectItem) {
        AuthorizeActivity.start(this, t.wrapper())
    }
}
