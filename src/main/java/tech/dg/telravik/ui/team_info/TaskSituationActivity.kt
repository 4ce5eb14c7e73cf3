/*
 * Shows how members are doing on one task, split into a finished tab and an unfinished tab. start
 * packs a GroupItem and a TaskDetailItem into the launch Intent. onCreate reads them back, or
 * restores them from saved state, and builds one fragment per tab from that same pair. It then
 * wires the pager to a TabLayout that it adds to the action bar. The nested adapter renders
 * TaskAdapterItem rows, and Wrapper adapts a TaskSituation into that interface by turning its
 * counts into a percentage and a done flag.
 */
package tech.dg.telravik.ui.team_info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.TaskDetailItem
import com.telravik.server.data.rx.account.TaskSituation
import com.google.android.material.tabs.TabLayout
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.GlideApp
import com.braneria.topnavbar.TopBar

import de.hdodenhof.circleimageview.CircleImageView

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityTaskSituationBinding

class TaskSituationActivity : BaseViewBindingActivity<ActivityTaskSituationBinding>() {

    companion object {
        /**
         * Both keys serve two purposes: they name the launch Intent extras and the saved-state
         * Bundle entries, so onCreate can read either source the same way.
         */
        private const val KEY_GROUP_ITEM = "TaskSituationActivity.group.item"
        private const val KEY_TASK_DETAIL_ITEM = "TaskSituationActivity.group.taskdetailitem"

        /**
         * The extras are read back in onCreate with getSerializable, which casts them to GroupItem
         * and TaskDetailItem.
         */
        fun start(
            activity: Activity,
            groupItem: GroupItem,
            taskDetailItem: TaskDetailItem
        ) {
            activity.startActivity(Intent(activity, TaskSituationActivity::class.java).apply {
                putExtra(KEY_GROUP_ITEM, groupItem)
                putExtra(KEY_TASK_DETAIL_ITEM, taskDetailItem)
            })
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityTaskSituationBinding
        get() = ActivityTaskSituationBinding::inflate

    /**
     * These stay null until onCreate fills them, and onSaveInstanceState writes them out again so
     * a recreated activity rebuilds the same pages.
     */
    private var groupItem: GroupItem? = null
    private var taskDetailItem: TaskDetailItem? = null
    private lateinit var fragmentPagerAdapter: BaseFragmentPagerAdapter<BaseTaskSituationFragment>
    private lateinit var tabLayout: TabLayout

    /**
     * This is the row model InternalTaskAdapter binds; wrapper hands back the underlying object of
     * type T.
     */
    interface TaskAdapterItem<T> {
        fun avatarUrl(): String

        fun title(): CharSequence

        fun progress(): Int

        fun isLookVideoDone(): Boolean

        fun wrapper(): T
    }

    class InternalTaskAdapter : AbsListAdapter<TaskAdapterItem<TaskSituation>>() {
        /**
         * isFinished starts as false and is read on every bind, so setFinished has to be called
         * before rows are bound; nothing here rebinds rows that are already shown.
         */
        private var isFinished = false

        fun setFinished(isFinished: Boolean) {
            this.isFinished = isFinished
        }

        override fun getLayoutRes(): Int = R.layout.item_situation

        override fun onBindView(holder: LazyRecyclerViewHolder, t: TaskAdapterItem<TaskSituation>, position: Int) {
            val ivAvatar = holder.findViewById<CircleImageView>(R.id.iv_avatar)
            val progressBar = holder.findViewById<ProgressBar>(R.id.progress_bar)
            val tvLookTaskDone = holder.findViewById<TextView>(R.id.tv_end)

            val tvTitle = holder.findViewById<TextView>(R.id.tv_title)
            val tvProgressText = holder.findViewById<TextView>(R.id.tv_progress_text)
            val llRightAction = holder.findViewById<View>(R.id.ll_right_action)

            tvTitle.text = t.title()
            GlideApp.with(ivAvatar).load(t.avatarUrl()).into(ivAvatar)
            // Every branch sets both llRightAction and tvLookTaskDone, so a reused holder never
            // keeps visibility from another row. Finished hides both, a done row shows only the
            // done label, and any other row shows the progress block.
            if (!isFinished) {
                if (t.isLookVideoDone()) {
                    llRightAction.visibility = View.GONE
                    tvLookTaskDone.visibility = View.VISIBLE
                } else {
                    progressBar.progress = t.progress()
                    tvProgressText.text = "${t.progress()}%"

                    llRightAction.visibility = View.VISIBLE
                    tvLookTaskDone.visibility = View.GONE
                }
            } else {
                llRightAction.visibility = View.GONE
                tvLookTaskDone.visibility = View.GONE
            }
        }
    }

    class Wrapper(var item: TaskSituation) : TaskAdapterItem<TaskSituation> {

        override fun avatarUrl(): String {
            // A null headImg becomes an empty string before it reaches Glide.
            return item.headImg ?: ""
        }

        override fun title(): CharSequence {
            // When profession is null or empty, the title is the name alone, or "" if the name is
            // null. Otherwise it reads, for example, "Ann (Nurse)".
            return if (TextUtils.isEmpty(item.profession)) {
                item.name ?: ""
            } else {
                "${item.name} (${item.profession})"
            }
        }

        override fun progress(): Int {
            // The result uses integer percent math. For example, 3 of 4 gives 300/4 = 75, and 2 of
            // 3 truncates to 66. A null on either side, or a videoCount of 0, gives 0, so the
            // division is never by zero.
            val videoCount = item.videoCount
            val watchCount = item.watchTotalTime
            return if (videoCount != null && watchCount != null) {
                if (videoCount != 0) {
                    (watchCount * 100) / videoCount
                } else 0
            } else 0
        }

        override fun isLookVideoDone(): Boolean {
            // The row counts as done only when both values are non-null and equal, for example 5
            // and 5. If either is null, the result is false.
            return if (item.videoCount != null && item.watchTotalTime != null) {
                item.videoCount == item.watchTotalTime
            } else false
        }

        override fun wrapper(): TaskSituation {
            return item
        }
    }

    class FinishedTaskFragment : BaseTaskSituationFragment() {
        companion object {
            fun start(
                groupItem: GroupItem,
                taskDetailItem: TaskDetailItem
            ): BaseTaskSituationFragment {
                return FinishedTaskFragment().also {
                    it.arguments = it.createExtras(groupItem, taskDetailItem)
                }
            }
        }

        override fun getPageTitle(): CharSequence = "完成"

        override fun isFinished(): Boolean = true
    }

    class UnFinishedTaskFragment : BaseTaskSituationFragment() {
        companion object {
            fun start(
                groupItem: GroupItem,
                taskDetailItem: TaskDetailItem
            ): BaseTaskSituationFragment {
                return UnFinishedTaskFragment().also {
                    it.arguments = it.createExtras(groupItem, taskDetailItem)
                }
            }
        }

        override fun getPageTitle(): CharSequence = "未完成"

        override fun isFinished(): Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null savedInstanceState means this is the first creation, so the pair comes from the
        // launch extras, which must exist. Otherwise it comes from the Bundle written in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            intent.extras!!.run {
                groupItem = getSerializable(KEY_GROUP_ITEM) as GroupItem?
                taskDetailItem = getSerializable(KEY_TASK_DETAIL_ITEM) as TaskDetailItem?
            }
        } else {
            groupItem = savedInstanceState.getSerializable(KEY_GROUP_ITEM) as GroupItem?
            taskDetailItem = savedInstanceState.getSerializable(KEY_TASK_DETAIL_ITEM) as TaskDetailItem?
        }

        // Each tab title comes from the fragment at that index in data, falling back to an empty
        // string.
        fragmentPagerAdapter = object : BaseFragmentPagerAdapter<BaseTaskSituationFragment>(
            supportFragmentManager
        ) {
            override fun getPageTitle(position: Int): CharSequence {
                return data?.get(position)?.getPageTitle() ?: ""
            }
        }

        val pages = ArrayList<BaseTaskSituationFragment>()
        // The list order fixes the tab order, finished first. Both calls assert that the pair was
        // found, so a missing extra ends onCreate with an exception.
        pages.add(FinishedTaskFragment.start(groupItem!!, taskDetailItem!!))
        pages.add(UnFinishedTaskFragment.start(groupItem!!, taskDetailItem!!))

        fragmentPagerAdapter.data = pages
        // The adapter is attached only after data is assigned, so the pager sees both pages on its
        // first layout.
        binding.vpUserTaskSituation.apply {
            setPagingEnabled(false)
            adapter = fragmentPagerAdapter
        }

        val actionBarGroup = findViewById<ViewGroup>(R.id.ll_action_bar)
        // The inflate call passes false for attaching, so the TabLayout gets its layout params
        // from actionBarGroup without being added twice. addView then adds it once.
        tabLayout = LayoutInflater.from(this)
                .inflate(R.layout.tab_layout, actionBarGroup, false) as TabLayout
        actionBarGroup.addView(tabLayout)
        tabLayout.setupWithViewPager(binding.vpUserTaskSituation)
        // Titles are set again by index from pages, which assumes the tabs built by
        // setupWithViewPager match the pages list one to one.
        val tabCount = tabLayout.tabCount
        if (tabCount > 0) {
            (0 until tabCount).forEach {
                tabLayout.getTabAt(it)?.text = pages[it].getPageTitle()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_GROUP_ITEM, groupItem)
        outState.putSerializable(KEY_TASK_DETAIL_ITEM, taskDetailItem)
    }

    override fun getTopBar(): TopBar {
        return if (taskDetailItem != null) {
            // The bar title is the task name, or an empty string when either the task item or its
            // taskName is null.
            leftBackTopBar(taskDetailItem!!.taskName ?: "")
        } else {
            leftBackTopBar("")
        }
    }
}
