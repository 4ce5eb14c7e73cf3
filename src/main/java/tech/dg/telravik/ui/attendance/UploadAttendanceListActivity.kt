/*
 * Shows one team's members for a chosen day as a list the user can check and uncheck. start puts a
 * TeamInfo and a Calendar into the launch intent. onCreate reads them from that intent on first
 * creation, or from the saved bundle after recreation, and uses them to title the top bar.
 * onSaveInstanceState writes the same two keys, so recreation can find them. MemberAdapter draws
 * MemberItem rows, and a click on a row flips its checked flag and redraws the list.
 */
package tech.dg.telravik.ui.attendance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.telravik.server.data.rx.account.TeamInfo
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.utils.DateUtils

import java.util.Calendar

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityUploadAttendanceListBinding

class UploadAttendanceListActivity : BaseViewBindingActivity<ActivityUploadAttendanceListBinding>() {

    /**
     * Set in onCreate and written out in onSaveInstanceState; both stay null until onCreate has
     * run.
     */
    private var teamInfo: TeamInfo? = null
    private var date: Calendar? = null

    companion object {
        const val TAG = "UploadAttendanceListActivity"
        /**
         * Each key is used both as an intent extra name and as a saved-state key, so both restore
         * paths read the same name.
         */
        const val KEY_TEAM_ITEM = "key.project.team.item"
        const val KEY_DATE = "key.date"

        /**
         * onCreate force-unwraps the extras, the team and the date, so a launch that bypasses this
         * helper without both extras throws.
         */
        fun start(activity: Activity, teamInfo: TeamInfo, date: Calendar) {
            val intent = Intent(activity, UploadAttendanceListActivity::class.java).apply {
                putExtra(KEY_TEAM_ITEM, teamInfo)
                putExtra(KEY_DATE, date)
            }
            activity.startActivity(intent)
        }
    }

    override fun getTopBar(): TopBar? {
        // The title starts empty and is replaced in onCreate once the team and date are known.
        return titleBuilder("").build(this)
    }

    override val bindingInflater: ((LayoutInflater) -> ActivityUploadAttendanceListBinding) get() {
        return ActivityUploadAttendanceListBinding::inflate
    }

    /**
     * The adapter reads rows only through this interface, and setCheck is the only way a row
     * changes after it is built.
     */
    interface MemberItem {
        fun img(): String
        fun title(): String
        fun date(): String
        fun check(): Boolean
        fun setCheck(checked: Boolean)

        class Impl(var img: String,
                   var title: String,
                   var date: String,
                   var itemChecked: Boolean): MemberItem {
            override fun img(): String {
                return img
            }

            override fun title(): String {
                return title
            }

            override fun date(): String {
                return date
            }

            override fun check(): Boolean {
                return itemChecked
            }

            override fun setCheck(checked: Boolean) {
               this.itemChecked = checked
            }

        }
    }

    class MemberAdapter: AbsListAdapter<MemberItem>() {
        override fun getLayoutRes(): Int {
            return R.layout.item_member_upload_attendance
        }

        /**
         * Called for each visible row: it shows the title and date text and picks the checked or
         * unchecked drawable from check().
         */
        override fun onBindView(holder: LazyRecyclerViewHolder, t: MemberItem, position: Int) {
            val tvName: TextView = holder.findViewById(R.id.tv_member_name)
            val tvDate: TextView = holder.findViewById(R.id.tv_remove_time)
            val imgCheck: ImageView = holder.findViewById(R.id.iv_upload_member_check)

            tvName.text = t.title()
            tvDate.text = t.date()
            imgCheck.setImageResource(if(t.check()) R.drawable.ic_sign_pad_checkbox_checked else R.drawable.ic_sign_pad_checkbox_unchecked)
        }

    }

    /**
     * Without these two entries, the savedInstanceState branch of onCreate would read nulls and
     * fail on the force-unwraps.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_TEAM_ITEM, teamInfo)
        outState.putSerializable(KEY_DATE, date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh launch, so the values come from the intent; otherwise they
        // come from the bundle written in onSaveInstanceState.
        if(savedInstanceState == null){
            val intent = intent
            teamInfo = intent.extras!!.getSerializable(KEY_TEAM_ITEM) as TeamInfo?
            date = intent.extras!!.getSerializable(KEY_DATE) as Calendar?
            topBarAction.topBarUpdater
                .title("${teamInfo!!.name}(${DateUtils.formatDate(date!!.time.time)})")
                .update()
        } else {
            teamInfo = savedInstanceState.getSerializable(KEY_TEAM_ITEM) as TeamInfo?
            date = savedInstanceState.getSerializable(KEY_DATE) as Calendar?
            topBarAction.topBarUpdater
                .title("${teamInfo!!.name}(${DateUtils.formatDate(date!!.time.time)})")
                .update()
        }

        // A new adapter is built on every onCreate, so checked states are rebuilt from the list
        // below after recreation, not kept.
        val memberAdapter = MemberAdapter()
        // Clicking a member toggles its checked state
        memberAdapter.setOnItemClickListener{ view, t, position ->
            t.setCheck(!t.check())
            // The listener does not report which row changed, so every row is rebound to show the
            // new checkbox icon.
            memberAdapter.notifyDataSetChanged()
        }

        binding.rvUploadAttendanceItem.adapter = memberAdapter

        // Every row starts checked; one click unchecks a row and a second click checks it again.
        val list = arrayListOf<MemberItem>(
            MemberItem.Impl("", "张三 （13800000001）","20121-04-07 17:00:00", true),
            MemberItem.Impl("", "李四 （13800000002）","20121-04-07 17:00:00", true),
            MemberItem.Impl("", "王五 （13800000001）","20121-04-07 17:00:00", true),
            MemberItem.Impl("", "刘六 （13800000003）","20121-04-07 17:00:00", true),
            MemberItem.Impl("", "王九 （13800000004）","20121-04-07 17:00:00", true),
            MemberItem.Impl("", "朱八 （13800000005）","20121-04-07 17:00:00", true),
            MemberItem.Impl("", "张一三 （13800000006）","20121-04-07 17:00:00", true),
            MemberItem.Impl("", "张三山 （13800000007）","20121-04-07 17:00:00", true),
            MemberItem.Impl("", "张山封 （13800000008）","20121-04-07 17:00:00", true),
            MemberItem.Impl("", "李大嘴 （13800000009）","20121-04-07 17:00:00", true),
            MemberItem.Impl("", "刘溜 （13800000010）","20121-04-07 17:00:00", true)
        )

        // The click listener is attached before the items are supplied, so every row is clickable
        // from its first bind.
        memberAdapter.setItems(list)
    }


}
