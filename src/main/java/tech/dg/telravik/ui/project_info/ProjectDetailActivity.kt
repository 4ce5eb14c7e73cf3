/*
 * Shows a project's training tasks in two tabs, unstarted and unfinished, held in a view pager
 * that cannot be swiped, with the tab strip inflated into the action-bar container. The project
 * arrives as a Serializable extra and is read again in onNewIntent. A role key read from SpHelper
 * hides both the create-task button and the top bar's default-task action for TEAM and WORKER. The
 * nested adapters bind IProjectViewItem rows and pass row button clicks to listeners.
 * ProjectViewModel fetches a project's tasks by status from UserRepository and posts either the
 * list or the error message to LiveData.
 */
package tech.dg.telravik.ui.project_info

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.RoleType
import com.telravik.server.data.rx.account.UserRepository
import com.google.android.material.tabs.TabLayout
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityProjectTaskDetailBinding
import tech.dg.telravik.model.CreateTask
import tech.dg.telravik.ui.creat_task.CreateTaskActivity
import tech.dg.telravik.ui.manager.IProjectViewItem
import tech.dg.telravik.ui.manager.TaskTabFragment
import tech.dg.telravik.ui.template.DefaultTaskListActivity

class ProjectDetailActivity : BaseViewBindingActivity<ActivityProjectTaskDetailBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityProjectTaskDetailBinding
        get() = ActivityProjectTaskDetailBinding::inflate
    /**
     * Stays null when the extra is absent; the fragments, the create-task page and the
     * default-task list all receive this value.
     */
    private var projectItem: ProjectItem? = null
    /**
     * Assigned in onCreate, so calling reloadData before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentPagerAdapter: BaseFragmentPagerAdapter<TaskTabFragment>

    companion object {
        // The same key is used to write the extra in start and startAgain and to read it in
        // onCreate and onNewIntent, so all four must stay in step.
        private const val KEY_PROJECT_ITEM = "ClassTaskActivity.item"
        fun start(activity: Activity, projectItem: ProjectItem) {
            val starter = Intent(activity, ProjectDetailActivity::class.java)
                .putExtra(KEY_PROJECT_ITEM, projectItem)
            activity.startActivity(starter)
        }

        // Unlike start, this accepts a null project, and the activity then reads null from the
        // extra.
        fun startAgain(activity: Activity, projectItem: ProjectItem?) {
            val starter = Intent(activity, ProjectDetailActivity::class.java)
                .putExtra(KEY_PROJECT_ITEM, projectItem)
            activity.startActivity(starter)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null through the safe calls; an extra of another type would throw
        // ClassCastException at this cast.
        projectItem = intent?.extras?.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?

        fragmentPagerAdapter = object : BaseFragmentPagerAdapter<TaskTabFragment>(
            supportFragmentManager
        ) {
            // Falls back to an empty title when the adapter has no data or the fragment's title is
            // null.
            override fun getPageTitle(position: Int): CharSequence {
                return data?.get(position)?.getPageTitle() ?: ""
            }
        }
        // List order sets the tab order: index 0 is the unstarted tab and index 1 is the
        // unfinished tab.
        val contentFragments = ArrayList<TaskTabFragment>()
        contentFragments.add(TaskTabFragment.getByUnStartedFragment(projectItem))
        contentFragments.add(TaskTabFragment.getByUnFinishedFragment(projectItem))

        fragmentPagerAdapter.data = contentFragments
        // With paging turned off, pages change only through the tabs; a limit of 2 keeps both
        // pages' fragments alive when they are off screen.
        binding.vpUserTask.setPagingEnabled(false)
        binding.vpUserTask.offscreenPageLimit = 2
        binding.vpUserTask.adapter = fragmentPagerAdapter

        val rootContainer:ViewGroup = this.findViewById(R.id.ll_action_bar)
        // Inflated with attachToRoot false and then added by hand; the cast below needs the
        // layout's root to be a TabLayout.
        val layout = LayoutInflater.from(this).inflate(R.layout.tab_layout, rootContainer, false)
        val tabLayout = layout as TabLayout
        rootContainer.addView(tabLayout)

        tabLayout.setupWithViewPager(binding.vpUserTask)
        // setupWithViewPager builds its tabs from the adapter titles, and this loop sets them
        // again straight from the fragments; it indexes contentFragments by tab index, so the tab
        // count must not exceed the list size.
        for(index in 0 until tabLayout.tabCount){
            tabLayout.getTabAt(index)?.text = contentFragments[index].getPageTitle()
        }

        val key = SpHelper.getString("dg_key")
        // 队长和工人不显示添加任务按钮
        if (RoleType.TEAM.value == key || RoleType.WORKER.value == key) {
            binding.tvCreateTask.visibility = View.GONE
        } else {
            binding.tvCreateTask.visibility = View.VISIBLE
        }
        binding.tvCreateTask.setOnClickListener { navigateToCreateTaskPage() }

    }

    /**
     * Asks every page fragment to fetch its tasks again; the adapter must already hold its data.
     */
    fun reloadData(){
        fragmentPagerAdapter.data?.forEach {
            it.reloadProjects()
        }
    }

    /**
     * The unfinished-task adapter uses this listener for its remind button.
     */
    interface OnActionListener {
        fun onTabClick(item: IProjectViewItem)
    }

    class UnStartedTaskAdapter : AbsListAdapter<IProjectViewItem>() {
        interface OnActionListener {
            fun onPublish(item: IProjectViewItem)
            fun onDelete(item: IProjectViewItem)
            fun onSetDefault(item: IProjectViewItem)
        }

        private var mOnActionListener: OnActionListener? = null

        fun setOnActionListener(l: OnActionListener) {
            this.mOnActionListener = l
        }


        override fun getLayoutRes(): Int {
            return R.layout.item_unstarted_project_task
        }

        /**
         * Listeners are attached once per holder, so each one reads the row position from the view
         * tag that onBindView rewrites on every bind, which keeps recycled views pointing at the
         * item currently shown.
         */
        override fun onViewCreated(parent: ViewGroup?, holder: LazyRecyclerViewHolder) {
            super.onViewCreated(parent, holder)
            holder.findViewById<TextView>(R.id.tv_publish_task)
                .setOnClickListener {
                    val position = it.getTag(R.id.id_holder_positon) as Int
                    val item = items[position]
                    mOnActionListener?.onPublish(item)
                }
            holder.findViewById<TextView>(R.id.tv_delete_task)
                .setOnClickListener {
                    val position = it.getTag(R.id.id_holder_positon) as Int
                    val item = items[position]
                    mOnActionListener?.onDelete(item)
                }

            holder.get<TextView>(R.id.rb_default)
                .setOnClickListener {
                    val position = it.getTag(R.id.id_holder_positon) as Int
                    val item = items[position]

                    // onSetDefault fires only when a listener is set and the item is not already
                    // default; a null defaultStatus counts as not default.
                    if (!(mOnActionListener == null || item.wrapper().defaultStatus == true)){
                        mOnActionListener?.onSetDefault(item)
                    }
                }
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: IProjectViewItem, position: Int) {
            holder.itemView.tag = t
            holder.get<TextView>(R.id.tv_task_msg).text = t.name()
            holder.get<TextView>(R.id.tv_create_time).text = t.projectCreateTime()
            holder.get<TextView>(R.id.tv_task_date).text = t.taskTime()
            holder.get<TextView>(R.id.tv_participant_count).text = t.participantsText()
            holder.get<TextView>(R.id.tv_finish_time).text = t.finishTime()

            // The radio drawable follows isAuto(): checked when it is true, unchecked otherwise.
            // The position tag here drives the click handler above.
            holder.get<TextView>(R.id.rb_default).apply {
                this.setTag(R.id.id_holder_positon, position)
                this.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.context, if (t.isAuto()) R.drawable.bg_radio_black_check else R.drawable.bg_radio_black_uncheck), null, null, null)
            }
            holder.findViewById<TextView>(R.id.tv_publish_task)
                .setTag(R.id.id_holder_positon, position)
            holder.findViewById<TextView>(R.id.tv_delete_task)
                .setTag(R.id.id_holder_positon, position)
        }

    }

    /**
     * This adapter finds its item through the item object stored as the view tag, not through a
     * position.
     */
    class UnFinishedTaskAdapter : AbsListAdapter<IProjectViewItem>() {
        private var mOnActionListener: OnActionListener? = null

        fun setOnActionListener(l: OnActionListener?) {
            mOnActionListener = l
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_unfinished_project_task
        }

        /**
         * Reads the item stored on the remind view at bind time; nothing happens when no listener
         * is set.
         */
        override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
            holder.get<TextView>(R.id.tv_remind)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val item: IProjectViewItem = v.tag as IProjectViewItem
                        if (mOnActionListener != null) {
                            mOnActionListener!!.onTabClick(item)
                        }
                    }
                })
        }

        override fun onBindView(
            holder: LazyRecyclerViewHolder,
            t: IProjectViewItem,
            position: Int
        ) {
            holder.itemView.tag = t
            holder.get<TextView>(R.id.tv_task_msg).text = t.name()
            val tvCountDown = holder.get<TextView>(R.id.tv_count_down_value)
            tvCountDown.text = t.countDownTime()
            // Text that begins with the overdue prefix is shown in red, and all other text in
            // grey; both branches set the color because views are recycled and would otherwise
            // keep the old one.
            if (t.countDownTime().startsWith("逾期")){
                tvCountDown.setTextColor(Color.RED)
            }else{
                tvCountDown.setTextColor(Color.parseColor("#A8A8A8"))
            }
            // The progress bar, and the finish-period view further down, are hidden on every bind.
            val bar = holder.get<ProgressBar>(R.id.progress_bar)
            bar.visibility = View.GONE
            holder.get<TextView>(R.id.tv_create_time).text = t.projectCreateTime()
            holder.get<TextView>(R.id.tv_task_date).text = t.taskTime()

            holder.get<TextView>(R.id.tv_remind).tag = t
            holder.get<TextView>(R.id.tv_participants).text = t.participantsText()
            val tvTime = holder.get<TextView>(R.id.tv_period)
            holder.get<TextView>(R.id.tv_finish_period).visibility = View.GONE
            tvTime.text = t.periodText()
        }
    }

    /**
     * A display-only adapter: onViewCreated attaches no listeners.
     */
    class FinishedTaskAdapter : AbsListAdapter<IProjectViewItem>() {

        override fun getLayoutRes(): Int {
            return R.layout.item_finished_project_task
        }

        override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
        }

        override fun onBindView(
            holder: LazyRecyclerViewHolder,
            t: IProjectViewItem,
            position: Int
        ) {
            holder.itemView.tag = t

            holder.get<TextView>(R.id.tv_task_msg).text = t.name()
            holder.get<TextView>(R.id.tv_create_time).text = t.projectCreateTime()
            holder.get<TextView>(R.id.tv_task_date).text = t.taskTime()
            holder.get<TextView>(R.id.tv_participant_count).text = t.participantsText()
            holder.get<TextView>(R.id.tv_finish_time).text = t.finishTime()
        }


    }


    /**
     * Holds the project and task status for one list; attach must run before loadProjects.
     */
    class ProjectViewModel(application: Application) : AndroidViewModel(application) {
        var projectItem: ProjectItem? = null
        var status: Int = 0

        private val internalProjectLiveData =
            object : MutableLiveData<List<IProjectViewItem>>() {
                override fun onActive() {
                    super.onActive()
                }
            }
        val projectLiveData: LiveData<List<IProjectViewItem>>
            get() = internalProjectLiveData

        private val internalFailureLiveData = MutableLiveData<String>()
        val failureLiveData: LiveData<String> = internalFailureLiveData

        /**
         * Replaces the project and status that the next loadProjects call uses.
         */
        fun attach(projectItem: ProjectItem?, status: Int) {
            this.projectItem = projectItem
            this.status = status
        }

        /**
         * Does nothing while projectItem is null. Otherwise it stores the id under the key
         * "projectItem", requests tasks using the id as a string, and wraps each result in
         * ViewItemImpl. Null response data posts an empty list, and a failure posts the
         * throwable's message, which can be null. postValue lets the callback run on any thread.
         */
        fun loadProjects() {
            if (this.projectItem != null) {
                val id = projectItem!!.id
                SpHelper.saveData("projectItem", id)
                UserRepository.trainingTasks(id.toString(), status)
                    .subscribe({
                        val projects: MutableList<IProjectViewItem> =
                            mutableListOf()
                        val list = it.data
                        list?.run {
                            for (item in list) {
                                projects.add(IProjectViewItem.ViewItemImpl(item))
                            }
                        }
                        internalProjectLiveData.postValue(projects)
                    }, {
                        internalFailureLiveData.postValue(it.message)
                    })
            }
        }
    }

    /**
     * Replaces the project from the new intent and returns the pager to the first tab; the
     * fragments built in onCreate keep the project they were created with.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        projectItem = intent?.extras?.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        binding.vpUserTask?.currentItem = 0
    }

    // 初始化右侧按钮
    private val mDefaultItem: TopBarItem
        get() {
            // Computed again on every access. TEAM and WORKER get an item with empty text and no
            // listener; other roles get the default-task item, which opens DefaultTaskListActivity
            // with the current project.
            val key = SpHelper.getString("dg_key")
            // 角色判断
            return if(RoleType.TEAM.value == key || RoleType.WORKER.value == key){
                TopBarItem.Builder().text("").textColor(ContextCompat.getColor(this, R.color.c_right_item)).build(this, 0)
            }else{
                TopBarItem.Builder().text("默认任务").textColor(ContextCompat.getColor(this, R.color.c_right_item))
                    .listener {
                        DefaultTaskListActivity.start(this, projectItem)
                    }
                    .build(this, 0)
            }
        }


    /**
     * Back-arrow bar with the training-task title; the right-hand item comes from mDefaultItem.
     */
    override fun getTopBar(): TopBar {
        return leftBackTopBarBuilder("培训任务")
            .right(mDefaultItem)
            .build(this)
    }
    /**
     * Copies the project's id, code and name into a new CreateTask, using empty strings when the
     * project is null, and passes the project along as well.
     */
    private fun navigateToCreateTaskPage() {
            val task = CreateTask()
            task.projectId = projectItem?.id?.toString() ?: ""
            task.projectCode = projectItem?.vproject_code ?: ""
            task.projectName = projectItem?.vprojectname ?: ""
            /*添加普通任务*/
            CreateTaskActivity.start(this, task, this.projectItem)
    }

}
