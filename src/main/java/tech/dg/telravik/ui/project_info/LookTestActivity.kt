/*
 * Shows the team members of a training task and opens a member's exam paper in AppWebActivity when
 * the row is tapped. The TrainRelatedTeam comes from the intent on first creation or from saved
 * state on recreation, and onSaveInstanceState stores it again. onCreate fetches members with
 * status "1" for its task and team and fills both the list and map from the response. The click
 * handler then relies on map to find the member.
 */
package tech.dg.telravik.ui.project_info

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.braneria.web.WebConfig
import com.telravik.server.data.rx.account.PagerPerson
import com.telravik.server.data.rx.account.TrainRelatedTeam
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.adapter.SimpleAdapter
import com.braneria.adapter.SimpleItem
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.OnItemClickListener
import com.braneria.topnavbar.TopBar
import com.braneria.titleTopBar
import tech.dg.telravik.AppWebActivity
import tech.dg.telravik.databinding.ActivityLookTestBinding
import java.io.Serializable

class LookTestActivity : BaseViewBindingActivity<ActivityLookTestBinding>() {
    companion object {
        /**
         * The same key is used for the launch extra and the saved-state bundle, so both restore
         * paths read it.
         */
        private const val KEY_ITEM = "LookTestActivity.Item"

        fun start(activity: Activity, item: TrainRelatedTeam?) {
            activity.startActivity(Intent(activity, LookTestActivity::class.java).apply {
                putExtra(KEY_ITEM, item as Serializable?)
            })
        }
    }

    private var adapter: SimpleAdapter? = null

    override val bindingInflater: (LayoutInflater) -> ActivityLookTestBinding get() {
        return ActivityLookTestBinding::inflate
    }

    private var item: TrainRelatedTeam? = null
    /**
     * Links each list row's id back to the full PagerPerson, because SimpleItem carries only an id
     * and a title.
     */
    private val map = HashMap<Int, PagerPerson>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            item = intent?.extras?.getSerializable(KEY_ITEM) as TrainRelatedTeam?
        } else {
            item = savedInstanceState.getSerializable(KEY_ITEM) as TrainRelatedTeam?
        }
        adapter = SimpleAdapter.Builder().build()
        binding.rvTests.adapter = adapter
        adapter!!.setOnItemClickListener(OnItemClickListener{ view: View, item: SimpleItem, position: Int ->
            val pagerPerson = map[item.id()]!!
            val phone = pagerPerson.phone
            // Inside the lambda the item parameter is the tapped row, so this.item is needed to
            // reach the activity's TrainRelatedTeam for task and team ids.
            val url = "http://app.example/testPaper.html?phone=$phone&task_id=${this.item!!.taskId}&team_id=${this.item!!.teamId}"
            AppWebActivity.start(this,
                WebConfig(
                    false,
                    1,
                    "试卷",
                    isShowKeyboard = true,
                    titleColor = Color.BLACK,
                    url = url
                ))
        })

        val params = HashMap<String, String>()
        // A missing item or id sends an empty string rather than leaving out the parameter.
        params["task_id"] = item?.taskId?.toString() ?:""
        params["team_id"] = item?.teamId?.toString() ?:""
        params["status"] = "1"
        addDisposable(UserRepository.getTeamItemByTaskId(params).subscribe({
            val d = ArrayList<SimpleItem>()
            it?.data?.forEach { g ->
                map[g.id ?: 0] = g
                d.add(SimpleItem.Default(id = g.id ?: 0, title = g.realname ?: ""))
            }
            // Each response replaces the whole list instead of appending to it.
            adapter!!.setItems(d)
        }){

        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the item across recreation, where onCreate reads it from savedInstanceState
        // instead of the intent.
        outState.putSerializable(KEY_ITEM, item)
    }

    override fun getTopBar(): TopBar {
        return titleTopBar("查看成员考试试卷")
    }
}
