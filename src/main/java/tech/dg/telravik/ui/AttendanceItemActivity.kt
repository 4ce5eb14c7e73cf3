/*
 * Shows one team's attendance for one date as two fixed pages, built by
 * AttendanceFragment.getByDone and getByNot, in a view pager with a tab strip. The team, date and
 * canAction flag arrive as intent extras from start(), or come from the saved state after
 * recreation. They then feed both the title and the two fragments. InternalAdapter binds member
 * rows it receives as IView, and Wrapper is the IView that turns an AttendanceMember's flags into
 * label text the adapter shows or hides.
 */
package tech.dg.telravik.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentPagerAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telravik.server.data.rx.account.AttendanceMember
import com.telravik.server.data.rx.account.TeamInfo
import com.google.android.material.tabs.TabLayout
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.base.AbsListAdapter
import com.braneria.base.AdapterDelegate
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.GlideApp
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.braneria.utils.DateUtils

import java.util.Calendar

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityAttendanceItemBinding

class AttendanceItemActivity : BaseViewBindingActivity<ActivityAttendanceItemBinding>() {
    private var teamInfo: TeamInfo? = null
    private var date: Calendar? = null
    /**
     * Forwarded to both fragments; it stays false when start() is called without it.
     */
    private var canAction = false
    private var adapter: BaseFragmentPagerAdapter<AttendanceFragment>? = null
    override val bindingInflater: (LayoutInflater) -> ActivityAttendanceItemBinding
        get() = ActivityAttendanceItemBinding::inflate

    /**
     * The title is left empty here and filled in onCreate once the team and date are known; the
     * right-hand item only opens an explanatory dialog with a single dismiss button.
     */
    override fun getTopBar(): TopBar
        = titleBuilder("").right(TopBarItem.Builder().text("统计说明").listener {
            AlertDialog.Builder(this@AttendanceItemActivity)
                    .setTitle("说明")
                    .setMessage("打卡人员:当天有打卡记录；\n未打卡人员：当天没有打卡记录。")
                    .setNegativeButton("取消", null)
                    .show()
        }.textColorRes(R.color.black).build(this, 1)).build(this)

    /**
     * Saves under the same keys start() uses for its extras, so onCreate reads either source the
     * same way.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_TEAM_ITEM, teamInfo)
        outState.putSerializable(KEY_DATE, date)
        outState.putBoolean(KEY_CAN_ACTION, canAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh launch, so the values come from the intent; otherwise the
        // saved copies are used. Both paths need a non-null team and date, because the title and
        // both fragments dereference them.
        if (savedInstanceState == null) {
            teamInfo = intent.extras!!.getSerializable(KEY_TEAM_ITEM) as TeamInfo?
            date = intent.extras!!.getSerializable(KEY_DATE) as Calendar?
            topBarAction.topBarUpdater.title(teamInfo!!.name + "(" + DateUtils.formatDate(date!!.time.time) + ")").update()
            canAction = intent.extras!!.getBoolean(KEY_CAN_ACTION)
        } else {
            teamInfo = savedInstanceState.getSerializable(KEY_TEAM_ITEM) as TeamInfo?
            date = savedInstanceState.getSerializable(KEY_DATE) as Calendar?
            canAction = savedInstanceState.getBoolean(KEY_CAN_ACTION, false)
            topBarAction.topBarUpdater.title(teamInfo!!.name + "(" + DateUtils.formatDate(date!!.time.time) + ")").update()
        }
        adapter = object : BaseFragmentPagerAdapter<AttendanceFragment>(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Each page title comes from its fragment; before data is set the title is empty.
            override fun getPageTitle(position: Int): CharSequence {
                return data?.let { it[position] }?.getPageTitle() ?: ""
            }
        }
        adapter!!.data = arrayListOf(
                AttendanceFragment.getByDone(teamInfo!!, date!!, canAction),
                AttendanceFragment.getByNot(teamInfo!!, date!!, canAction)
        )
        // Swiping is turned off, so only the tabs switch pages.
        binding!!.vpAttendance.setPagingEnabled(false)
        binding!!.vpAttendance.adapter = adapter
        // The tab strip is inflated into the action bar container rather than into the binding's
        // layout: it is inflated without attaching, then added by hand.
        val action = findViewById<ViewGroup>(R.id.ll_action_bar)
        val tabClassMember = layoutInflater.inflate(R.layout.tab_class_member, action, false) as TabLayout
        action!!.addView(tabClassMember)
        tabClassMember.setupWithViewPager(binding!!.vpAttendance)
        // Overwrites the titles setupWithViewPager copied from the adapter. Because i is
        // post-incremented, with len 2 the body runs for i 1 and 2, giving index 0 the first label
        // and index 1 (and any later tab) the second.
        val len = tabClassMember.tabCount
        if (len > 0) {
            var i = 0
            while (i++ < len) {
                val tab = tabClassMember.getTabAt(i - 1)
                tab?.text = if (i - 1 == 0) "已打卡" else "未打卡"
            }
        }
        binding!!.vpAttendance.setCurrentItem(0)
    }

    /**
     * Binds one member row; today and canAction are set by the code that owns the adapter, and
     * action buttons appear only when a listener is attached.
     */
    class InternalAdapter : AbsListAdapter<IView>() {
        var today: Boolean = false
        var canAction: Boolean = false
        private var listener: OnActionListener? = null
        fun setOnActionListener(listener: OnActionListener?) {
            this.listener = listener
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: IView, position: Int) {
            val iv_avatar = holder.findViewById<ImageView>(R.id.iv_avatar)
            // Click handlers read the row's item from the holder through
            // AdapterDelegate.getItemByTag when tapped, instead of using the t bound here.
            iv_avatar.setOnClickListener { listener?.onAvatar(AdapterDelegate.getItemByTag(holder) as IView) }
            // Disk caching is off for avatars, so each load goes back to the URL unless Glide's
            // memory cache already holds the image.
            GlideApp.with(iv_avatar)
                    .load(t.avatarUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iv_avatar)

            var tv: TextView
            tv = holder.findViewById(R.id.tv_member_name)
            tv.text = t.name()
            tv = holder.findViewById(R.id.tv_phone)
            tv.text = t.phone()
            tv.setOnClickListener { listener?.onCall(AdapterDelegate.getItemByTag(holder) as IView) }
            tv = holder.findViewById(R.id.tv_position_name)
            tv.text = t.workType()
            val status = holder.findViewById<TextView>(R.id.btn_status)
            val status2 = holder.findViewById<TextView>(R.id.btn_status_two)
            val status3 = holder.findViewById<TextView>(R.id.btn_status_three)
            // Each status label hides when its text is empty, which is how Wrapper marks an unset
            // flag; the third label also hides when no listener is attached.
            status.text = t.attendanceText()
            status.visibility = if (status.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            status2.text = t.attendanceTextTwo()
            status2.visibility = if (status2.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            status3.text = t.attendanceTextThree()
            status3.visibility = if (status3.text.isNullOrEmpty() || listener == null) View.GONE else View.VISIBLE
            val forgetAction = holder.findViewById<TextView>(R.id.btn_action_2)
            val leaveAction = holder.findViewById<TextView>(R.id.btn_action_1)
            // Buttons appear only for today's list when a listener is attached. A member with
            // isLeave 1 or isStudy false gets no buttons. Otherwise the leave button always shows
            // and the forget button shows only when canAction is true: for example, isLeave 0,
            // isStudy true and canAction false shows just the leave button.
            if (listener != null && today) {
                if (t.wrapper().isLeave == 1 || !t.wrapper().isStudy) {
                    forgetAction.visibility = View.GONE
                    leaveAction.visibility = View.GONE
                } else {
                    if (!canAction) {
                        forgetAction.visibility = View.GONE
                        leaveAction.visibility = View.VISIBLE
                    } else {
                        forgetAction.visibility = View.VISIBLE
                        leaveAction.visibility = View.VISIBLE
                    }
                    // Handlers are attached only in this branch; in every other case both buttons
                    // are hidden.
                    forgetAction.setOnClickListener { listener?.onForget(AdapterDelegate.getItemByTag(holder) as IView) }
                    leaveAction.setOnClickListener { listener?.onLeave(AdapterDelegate.getItemByTag(holder) as IView) }
                }
            } else {
                forgetAction.visibility = View.GONE
                leaveAction.visibility = View.GONE
            }
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_fragment_attendance
        }

        interface OnActionListener {
            fun onAvatar(item: IView)
            fun onCall(item: IView)
            fun onForget(item: IView)
            fun onLeave(item: IView)
        }
    }

    /**
     * Row model for InternalAdapter: an empty or null text makes onBindView hide the matching
     * status label, and wrapper() exposes the raw flags used to choose the action buttons.
     */
    interface IView {
        fun avatarUrl(): String?
        fun name(): String?
        fun phone(): String?
        fun workType(): String?
        fun attendanceText(): String?
        fun attendanceTextTwo(): String?
        fun attendanceTextThree(): String?
        fun wrapper(): AttendanceMember
    }

    /**
     * Adapts an AttendanceMember to IView; an empty string means that label is hidden.
     */
    class Wrapper(var member: AttendanceMember) : IView {
        override fun avatarUrl(): String? {
            return member.headerImg
        }

        override fun name(): String? {
            return member.name
        }

        override fun phone(): String? {
            // Prefixes a fixed label, and the row shows the whole string.
            return "手机号码: " + member.phone
        }

        override fun workType(): String? {
            return "工种: " + member.workType
        }

        override fun attendanceText(): String? {
            // Reissue takes precedence, so a member with both isReissue and isLeave equal to 1
            // gets the first label.
            return if (member.isReissue == 1) "已补卡" else if (member.isLeave == 1) "已请假" else ""
        }

        override fun wrapper(): AttendanceMember {
            return member
        }

        override fun attendanceTextTwo(): String? {
            return if (member.isRemoved) "今日离岗" else ""
        }

        /**
         * Declared non-null, which narrows the interface's String? return type.
         */
        override fun attendanceTextThree(): String {
            return if (!member.isStudy) "未完成入岗前任务" else ""
        }

    }

    companion object {
        const val TAG = "AttendanceItemActivity"
        const val KEY_TEAM_ITEM = "key.project.team.item"
        const val KEY_DATE = "key.date"
        private const val KEY_CAN_ACTION = "key.can.action"
        /**
         * Packs the three values under the keys onCreate reads; canAction defaults to false when
         * omitted.
         */
        fun start(activity: Activity, teamInfo: TeamInfo, date: Calendar, canAction: Boolean = false) {
            val intent = Intent(activity, AttendanceItemActivity::class.java)
            intent.putExtra(KEY_TEAM_ITEM, teamInfo)
            intent.putExtra(KEY_DATE, date)
            intent.putExtra(KEY_CAN_ACTION, canAction)
            activity.startActivity(intent)
        }
    }
}
