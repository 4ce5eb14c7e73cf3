/*
 * Reuses the MyProjectActivity list in manager-and-leader mode, and tapping a project opens the
 * security web page for it. The two start methods differ only in the KEY_TYPE extra, 1 or 2. That
 * extra is read back on click and sent as the where parameter next to the project id, user id and
 * a role derived from dg_key.
 */
package tech.dg.telravik.ui.securtity

import android.app.Activity
import android.content.Intent
import cn.braneria.web.WebConfig
import com.telravik.server.data.rx.account.AccountRepository
import tech.dg.telravik.AppWebActivity
import tech.dg.telravik.R
import tech.dg.telravik.model.IProjectItem
import tech.dg.telravik.ui.project_info.MyProjectActivity

class SecurityProjectActivity : MyProjectActivity() {
    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, SecurityProjectActivity::class.java)
            intent.putExtra(KEY_TYPE, 1)
            activity.startActivity(intent)
        }

        fun startByPunish(activity: Activity) {
            val intent = Intent(activity, SecurityProjectActivity::class.java)
            intent.putExtra(KEY_TYPE, 2)
            activity.startActivity(intent)
        }

        private const val KEY_TYPE = "key.SecurityProjectActivity"
    }

    override fun getActivityType(): Int = ACTIVITY_TYPE_MANAGER_AND_LEADER

    override fun onItemClick(t: IProjectItem) {
        val projectItem = t.wrapper()
        val user = AccountRepository.getUser()
        // dg_key 0, 1, 2 or 6 gives roleId 2, 9 gives 4, 10 gives 5, and any other value gives 3.
        // For example, dg_key 9 sends roleId=4.
        var roleId = when(projectItem.dg_key) {
            0, 1, 2, 6 -> {
                2
            }
            9 -> {
                4
            }
            10 -> {
                5
            }
            else -> 3
        }
        // getInt returns 0 when the extras exist but hold no KEY_TYPE.
        val where = intent?.extras?.getInt(KEY_TYPE)
        // Needs a signed-in user: if getUser() returns null, user!! throws.
        AppWebActivity.start(this, WebConfig(url = getString(R.string.app_security_url) + "?projectId=${projectItem.id}&userId=${user!!.id}&roleId=$roleId&where=$where"))
    }
}
