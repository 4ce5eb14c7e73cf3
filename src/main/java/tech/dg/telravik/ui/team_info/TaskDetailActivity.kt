/*
 * Shows the tasks for a GroupItem and an optional GroupMember2 on two tabs, one for unfinished and
 * one for finished tasks, in a pager that cannot be swiped. The tab strip is inflated into the
 * action bar. The start helpers pass both objects as serializable extras. onCreate reads them from
 * the intent on first creation and from the saved bundle after that, and onSaveInstanceState
 * writes them back under the same keys. ViewItemWrapper turns a TaskItem2 into the label strings
 * that IViewItem exposes. The top bar's hidden right item sends a remind request for the group
 * through UserRepository.
 */
package tech.dg.telravik.ui.team_info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.GroupMember2
import com.telravik.server.data.rx.account.TaskItem2
import com.telravik.server.data.rx.account.UserRepository
import com.solvario.sdk.task.ITaskItem
import com.google.android.material.tabs.TabLayout
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.braneria.utils.DateUtils
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityTaskDetailBinding
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

class TaskDetailActivity : BaseViewBindingActivity<ActivityTaskDetailBinding>() {

    interface OnActionListener {
        fun onTabClick(item : ITaskItem)
    }

    companion object {
        private const val KEY_GROUP_ITEM = "key.group.item"
        private const val KEY_MEMBER_ID = "key.group.member.id"

        /**
         * No member extra is put here, so groupMember stays null in onCreate and no tab fragments
         * are created.
         */
        fun start(activity : Activity, groupItem: GroupItem) {
            Intent(activity, TaskDetailActivity::class.java).run {
                putExtra(KEY_GROUP_ITEM, groupItem)
                activity.startActivity(this)
            }
        }

        /**
         * A null member has the same result as start: the pager ends up with no pages.
         */
        fun startByMember(activity : Activity, groupItem: GroupItem, groupMember: GroupMember2?) {
            Intent(activity, TaskDetailActivity::class.java).run {
                putExtra(KEY_GROUP_ITEM, groupItem)
                putExtra(KEY_MEMBER_ID, groupMember)
                activity.startActivity(this)
            }
        }
    }


    /**
     * Both fields survive recreation only through onSaveInstanceState. The remind listener
     * dereferences groupItem with !!, so a launch without the extra would throw there.
     */
    private var groupItem : GroupItem? = null
    private var groupMember : GroupMember2? = null

    /**
     * Assigned in onCreate before the pager is given it.
     */
    private lateinit var fragmentPagerAdapter : BaseFragmentPagerAdapter<TaskDetailTabFragment>

    interface IViewItem{
        fun projectName() : String
        fun msg() : CharSequence

        /**
         * 视频总学时
         */
        fun periodText() : CharSequence

        /**
         * 已完成学时
         */
        fun finishedPeriodText() : CharSequence

        fun teamName() : String

        fun wrapper() : TaskItem2

        /**
         * 任务起始时间
         */
        fun taskTime() : CharSequence

        /**
         * 任务完成时间，如果完成
         */
        fun finishTime() : CharSequence

        fun createTime() : CharSequence

        fun isFinished() : Boolean
        fun progress() : Int
        fun countDownTime() : CharSequence

    }

    /**
     * Each method builds a display string from the wrapped TaskItem2, prefixing it with a fixed
     * label.
     */
    class ViewItemWrapper(private val taskItem: TaskItem2) : IViewItem {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        override fun projectName(): String {
            return "工人所属项目 : ${taskItem.projectName}"
        }

        override fun msg(): CharSequence {
            return taskItem.taskName
        }

        override fun periodText(): CharSequence {
            return "任务总学时: ${taskItem.totalVideoNum}个学时"
        }

        override fun finishedPeriodText(): CharSequence {
            return "已完成学时: ${
                taskItem.completeVideoNum
            }个学时"
        }

        override fun teamName(): String {
            return "工人所属班组 : ${taskItem.teamName}"
        }

        override fun wrapper() = taskItem

        override fun taskTime(): CharSequence {
            return try {
                "培训时间安排 : ${taskItem.startTime} " + "至 " + "${taskItem.endTime} "
            } catch (e: Exception) {
                "培训时间安排 : ${taskItem.startTime} " + "至 " + "${taskItem.endTime} "
            }
        }

        /**
         * completeTime is taken as seconds and multiplied by 1000 for DateUtils. If the string is
         * not a valid number, toLong throws and the raw text is shown instead.
         */
        override fun finishTime(): CharSequence {
            return try {
                "培训完成时间 : " + DateUtils.formatDataTimeSEC(taskItem.completeTime.toLong() * 1000)
            } catch (e : Exception) {
                "培训完成时间 : ${taskItem.completeTime}"
            }
        }

        override fun createTime(): CharSequence {
            return try {
                "任务创建时间：" + taskItem.startTime
            } catch (e : Exception) {
                "任务创建时间 : ${taskItem.startTime}"
            }
        }

        override fun isFinished(): Boolean {
            return taskItem.userTaskStatus
        }

        override fun progress(): Int {
            // The percentage, truncated: 2 of 6 gives 33, and 10 of 10 gives 100. With totalVideoNum 0
            // the division yields NaN or Infinity, which toInt maps to 0 or Int.MAX_VALUE.
            return  (taskItem.completeVideoNum.toFloat() * 100 / taskItem.totalVideoNum).toInt()
        }

        /**
         * Zero counts as remaining. A value of 3 gives "剩余3天", and -2 gives "逾期2天" through abs.
         */
        override fun countDownTime(): CharSequence {
            val remainDays = taskItem.remainDays
            return if (remainDays >= 0) {
                "剩余${remainDays}天"
            } else {
                "逾期${abs(remainDays)}天"
            }
        }

    }

    /**
     * Holds a list of IViewItem rows. It is a data class, so equality compares the lists.
     */
    data class AdapterItem(
        var tasks : List<IViewItem>
    )

    override val bindingInflater: (LayoutInflater) -> ActivityTaskDetailBinding
        get() = ActivityTaskDetailBinding::inflate

    private lateinit var tab_layout : TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means this is a fresh launch, so the intent extras are the source.
        // Otherwise the values saved in onSaveInstanceState are used.
        if (savedInstanceState == null) {
            groupItem = intent?.extras?.getSerializable(KEY_GROUP_ITEM) as GroupItem?
            groupMember = intent?.extras?.getSerializable(KEY_MEMBER_ID) as GroupMember2?
        } else {
            groupItem =  savedInstanceState.getSerializable(KEY_GROUP_ITEM) as GroupItem?
            groupMember = savedInstanceState.getSerializable(KEY_MEMBER_ID) as GroupMember2?
        }

        // Returns an empty title when the adapter has no data, or when the fragment gives a null
        // title.
        fragmentPagerAdapter = object : BaseFragmentPagerAdapter<TaskDetailTabFragment>(supportFragmentManager) {
            override fun getPageTitle(position: Int): CharSequence {
                return this.data?.get(position)?.getPageTitle() ?: ""
            }
        }

        val fragments = mutableListOf<TaskDetailTabFragment>()
        // Pages are added only when both the GroupItem and the member are non-null, in this order:
        // unfinished first, then finished.
        groupItem?.let { g -> groupMember?.let { m ->
            fragments.add(TaskDetailTabFragment.getByUnFinishedFragment(g, m))
            fragments.add(TaskDetailTabFragment.getByFinishedFragment(g, m))

            fragmentPagerAdapter.data = fragments
        } }


        // With swiping off, tapping a tab is the only way to change page.
        binding.vpUserTaskDetail.setPagingEnabled(false)
        binding.vpUserTaskDetail.adapter = fragmentPagerAdapter

        val ll = findViewById<ViewGroup>(R.id.ll_action_bar)
        // The layout is inflated without attaching it to ll, so the tab strip takes ll's layout
        // params, and it is then added explicitly.
        tab_layout = LayoutInflater.from(this).inflate(R.layout.tab_layout, ll, false) as TabLayout
        ll.addView(tab_layout)
        // Creates one tab per adapter page, using the adapter's titles.
        tab_layout.setupWithViewPager(binding.vpUserTaskDetail)

        // Tab i matches fragments[i] because the adapter's data is this same list. tabCount is 0
        // when no fragments were added, so fragments.get is never called out of range.
        for(i in 0 until tab_layout.tabCount) {
            tab_layout.getTabAt(i)?.text = fragments.get(i).getPageTitle()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the ones onCreate reads from savedInstanceState.
        outState.putSerializable(KEY_GROUP_ITEM, groupItem)
        outState.putSerializable(KEY_MEMBER_ID, groupMember)
    }

    override fun getTopBar(): TopBar {
        val rightItem = TopBarItem.Builder()
            .text("一键提醒")
            .textColor(ContextCompat.getColor(this, R.color.c_right_item))
            .listener {
                // The loading dialog is hidden in both the success callback and the error
                // callback, so it never stays up after the request finishes.
                showLoadingDialog()
                val disposable = UserRepository.remindGroup(groupItem!!.id)
                    .subscribe(
                        {
                            hideLoadingDialog()
                            toast("一键提醒成功")
                        }, { error ->
                            toast(error.message)
                            hideLoadingDialog()
                        }
                    )
                // Passes the subscription to addDisposable instead of dropping it.
                addDisposable(disposable)
            }
            .visibility(TopBarItem.Visibility.GONE)
            .build(this, 0)

        // The title uses the member's username when a member was passed, and otherwise a generic
        // label.
        return leftBackTopBarBuilder(groupMember?.let { m -> "${m.username}的任务完成情况" } ?: "工人任务完成情况")
            .right(rightItem)
            .build(this)
    }
}
