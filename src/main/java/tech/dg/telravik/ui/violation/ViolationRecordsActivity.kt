/*
 * Shows a list of violation records and, in the team editing mode, lets the user add, edit or
 * delete them. Callers launch it through start or startByWorker, which put a group member, a class
 * group item and a project item into the intent. onCreate reads these back from the intent or the
 * saved state, and canEdit is true only when both the class group and the project are present.
 * onStart calls loadData, which fetches records by team id in edit mode or by the current user's
 * profile id otherwise, wraps each model in Wrapper and hands the list to InternalAdapter. The
 * adapter's edit and delete buttons call back through OnActionListener, which the activity sets
 * only in edit mode.
 */
package tech.dg.telravik.ui.violation

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.GroupInfo
import com.telravik.server.data.rx.account.GroupMember
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.violation.ViolationRepository
import com.telravik.server.data.rx.violation.ViolationResponseModel
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityViolationRecordsBinding
import tech.dg.telravik.model.ClassGroupItem
import tech.dg.telravik.model.Level

class ViolationRecordsActivity : BaseViewBindingActivity<ActivityViolationRecordsBinding>() {
    companion object {
        private const val KEY_ITEM = "ViolationRecordsActivity.item"
        private const val KEY_CLASS_GROUP_ITEM = "ViolationRecordsActivity.ClassGroupItem"
        private const val KEY_PROJECT_ITEM = "ViolationRecordsActivity.ProjectItem"

        /**
         * Passes no group, class group or project, so the screen opens in view-only mode and lists
         * the current user's own records.
         */
        fun startByWorker(activity: Activity) {
            start(activity, null, null, null)
        }

        /**
         * All three extras are written even when null, so onCreate can read every key without
         * checking for it; onSaveInstanceState reuses the same keys.
         */
        fun start(
            activity: Activity,
            groupMember: GroupInfo? = null,
            classGroupItem: ClassGroupItem?,
            projectItem: ProjectItem?
        ) {
            val intent = Intent(activity, ViolationRecordsActivity::class.java)
            intent.putExtra(KEY_ITEM, groupMember)
            intent.putExtra(KEY_CLASS_GROUP_ITEM, classGroupItem)
            intent.putExtra(KEY_PROJECT_ITEM, projectItem)
            activity.startActivity(intent)
        }
    }

    private lateinit var adapter: InternalAdapter

    /**
     * Filled by a safe cast, so it stays null when the extra is absent or is not a GroupMember; it
     * is only passed on to the create and edit screens.
     */
    private var groupMember: GroupMember? = null

    private var classGroupItem: ClassGroupItem? = null

    private var projectItem: ProjectItem? = null

    /**
     * 如果项目名称和班组名称都可用,意味着可执行编辑和删除
     */
    private var canEdit: Boolean = false


    override val bindingInflater: (LayoutInflater) -> ActivityViolationRecordsBinding get() {
        return ActivityViolationRecordsBinding::inflate
    }

    /**
     * Saves the three launch values under the intent's keys, so a recreated activity comes back in
     * the same mode and team.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_ITEM, groupMember)
        outState.putSerializable(KEY_CLASS_GROUP_ITEM, classGroupItem)
        outState.putSerializable(KEY_PROJECT_ITEM, projectItem)
    }

    /**
     * The intent is read on first creation and the saved bundle after recreation; intent.extras is
     * taken as non-null, which holds for launches through start because putExtra always creates
     * the extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            groupMember = intent.extras!!.getSerializable(KEY_ITEM) as? GroupMember
            classGroupItem = intent.extras!!.getSerializable(KEY_CLASS_GROUP_ITEM) as ClassGroupItem?
            projectItem = intent.extras!!.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        } else {
            groupMember = savedInstanceState.getSerializable(KEY_ITEM) as GroupMember?
            classGroupItem =
                savedInstanceState.getSerializable(KEY_CLASS_GROUP_ITEM) as ClassGroupItem?
            projectItem = savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        }
        // Example: a launch through startByWorker leaves both values null, so canEdit is false and
        // none of the edit, delete or create handlers below are installed.
        this.canEdit = classGroupItem != null && projectItem != null
        // Uses the team name as the title when a class group is given, and falls back to the
        // generic violation-records title otherwise.
        topBarAction.topBarUpdater.title(classGroupItem?.wrapper()?.vteamName ?: "违规记录").update()

        adapter = InternalAdapter()
        binding.rvRecords.adapter = adapter
        // Default visibility of the create button; in edit mode it is overwritten below by the
        // team's removed state, so this worker check only decides the view-only case.
        binding.tvCreateRecord.visibility =
            if (AccountRepository.isWorker()) View.GONE else View.VISIBLE

        if (canEdit) { //编辑模式时
            // Both handlers use !! on classGroupItem and projectItem, which canEdit has already
            // shown to be non-null.
            adapter.setOnActionListener(object : InternalAdapter.OnActionListener {
                override fun onEdit(item: RecordAdapterItem) {
                    CreateViolationRecordActivity.startWithEdit(
                        this@ViolationRecordsActivity,
                        groupMember,
                        classGroupItem!!,
                        projectItem!!,
                        item.wrap()
                    )
                }

                override fun onDelete(item: RecordAdapterItem) {
                    // Nothing is sent until the user confirms with the positive button.
                    AlertDialog.Builder(this@ViolationRecordsActivity)
                        .setPositiveButton("确定") { _, _ ->
                            showLoadingDialog()
                            // The record id is the only request parameter; on success the whole
                            // list is reloaded from the server instead of removing the row
                            // locally, and on failure the error message is toasted.
                            ViolationRepository.delViolations(
                                HashMap<String, String>().apply {
                                    put("id", item.wrap().id.toString())
                                }
                            )
                                .subscribe({
                                    hideLoadingDialog()
                                    loadData()
                                }, {
                                    hideLoadingDialog()
                                    toast(it.message)
                                })
                                .also {
                                    addDisposable(it)
                                }
                        }
                        .setNegativeButton("取消", null)
                        .setMessage("你确定要删除吗？")
                        .show()
                }
            })
            // This is called in onCreate, before loadData has returned any rows, because the
            // adapter applies the flag when row views are created, not when they are bound.
            this.adapter.setRemoved(classGroupItem?.isRemoved() == true)
            // A removed team gets no create button here and, through setRemoved, no edit or delete
            // buttons on its rows.
            binding.tvCreateRecord.visibility =
                if (classGroupItem?.isRemoved() == true) View.GONE else View.VISIBLE
            binding.tvCreateRecord.setOnClickListener {
                CreateViolationRecordActivity.start(
                    this,
                    groupMember,
                    classGroupItem!!,
                    projectItem!!
                )
            }
        }
        // The spinner is hidden again in both the success and the error callback of loadData.
        showSpinner()
    }

    /**
     * Loading again on every start refreshes the list after returning from the create or edit
     * screen.
     */
    override fun onStart() {
        super.onStart()
        loadData()
    }

    private fun loadData() {
        // Only page 1 is requested, with up to 1000 records; no further pages are fetched.
        val pageSize = 1000
        val pageNumber = 1
        if (canEdit) { //执行权限数据
            ViolationRepository.getViolations(
                HashMap<String, Any>()
                    .apply {
                        put("pageSize", pageSize)
                        put("pageNumber", pageNumber)
                        // Edit mode filters by the class group's team id; classGroupItem is
                        // non-null here because canEdit is true.
                        put("team_id", classGroupItem!!.wrapper().id.toString())
                    }
            )
                .subscribe({
                    hideSpinner()
                    val list = ArrayList<RecordAdapterItem>()
                    // A null response, data or list leaves the new list empty, so the adapter is
                    // cleared instead of keeping old rows.
                    it?.data?.list?.forEach {
                        list.add(Wrapper(it))
                    }
                    adapter.items = list
                }, {
                    hideSpinner()
                    toast(it.message)
                })
                .also {
                    addDisposable(it)
                }
        } else { //只查看数据
            ViolationRepository.getViolations(
                HashMap<String, Any>()
                    .apply {
                        put("pageSize", pageSize)
                        put("pageNumber", pageNumber)
                        // View-only mode filters by the logged-in user's profile id.
                        put("profile_id", AccountRepository.getUser()?.id ?: "")
                    }
            )
                .subscribe({
                    hideSpinner()
                    val list = ArrayList<RecordAdapterItem>()
                    it?.data?.list?.forEach {
                        list.add(Wrapper(it))
                    }
                    this@ViolationRecordsActivity.adapter.items = list
                }, {
                    hideSpinner()
                    toast(it.message)
                })
                .also {
                    addDisposable(it)
                }
        }
    }

    /**
     * The title starts empty and is replaced in onCreate through topBarUpdater.
     */
    override fun getTopBar(): TopBar? {
        return leftBackTopBar(title = "")
    }

    /**
     * Display form of one record used by InternalAdapter; wrap returns the underlying model so the
     * edit and delete handlers can pass it, or its id, on.
     */
    interface RecordAdapterItem {
        fun title(): CharSequence
        fun time(): CharSequence
        fun level(): Level
        fun projectName(): CharSequence
        fun teamName(): CharSequence
        fun wrap(): ViolationResponseModel
    }

    /**
     * Formats the model's fields for display, adding Chinese labels in front of the time, project
     * and team values.
     */
    private class Wrapper(var model: ViolationResponseModel) : RecordAdapterItem {
        override fun title(): CharSequence {
            return model.title
        }

        override fun time(): CharSequence {
            return "违规记录时间：${model.recordTime}"
        }

        /**
         * Maps severity codes: 1 gives SMALL, 2 gives MEDIUM, and any other value, such as 0 or 3,
         * gives BIG.
         */
        override fun level(): Level {
            return if (model.severity == 1) Level.SMALL
            else if (model.severity == 2) Level.MEDIUM
            else Level.BIG
        }

        override fun projectName(): CharSequence {
            return "所属项目: ${model.projectName}"
        }

        override fun teamName(): CharSequence {
            return "所属班组: ${model.teamName}"
        }

        override fun wrap(): ViolationResponseModel {
            return model
        }
    }

    /**
     * Binds RecordAdapterItem rows to item_violation_record. Each row's edit and delete buttons
     * carry the bound item in their tag, and taps are forwarded to the listener when one is set.
     */
    class InternalAdapter : AbsListAdapter<RecordAdapterItem>() {
        private var listener: OnActionListener? = null
        /**
         * When true, the edit and delete buttons are hidden; the activity sets it from the class
         * group's removed state.
         */
        private var isRemoved = false

        interface OnActionListener {
            fun onEdit(item: RecordAdapterItem)
            fun onDelete(item: RecordAdapterItem)
        }

        fun setOnActionListener(l: OnActionListener?) {
            listener = l
        }

        /**
         * Does not rebind or notify, so it only affects row views created after the call.
         */
        fun setRemoved(removed: Boolean) {
            isRemoved = removed
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_violation_record
        }

        /**
         * Runs when a row view is created, so button visibility and click listeners are set once
         * here rather than on every bind. The listeners read the item from the view tag at click
         * time.
         */
        override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
            super.onViewCreated(parent, holder)
            val editTv = holder.findViewById<TextView>(R.id.tv_edit)
            val deleteTv = holder.findViewById<TextView>(R.id.tv_delete)
            editTv.visibility = if (isRemoved) View.GONE else View.VISIBLE
            deleteTv.visibility = if (isRemoved) View.GONE else View.VISIBLE
            // In view-only mode no listener is set, so taps do nothing even though the buttons
            // stay visible unless isRemoved is true.
            editTv.setOnClickListener { v ->
                listener?.apply {
                    onEdit(v.tag as RecordAdapterItem)
                }
            }
            deleteTv.setOnClickListener { v ->
                listener?.apply {
                    onDelete(v.tag as RecordAdapterItem)
                }
            }
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: RecordAdapterItem, position: Int) {
            val title = holder.findViewById<TextView>(R.id.tv_record_title)
            val time = holder.findViewById<TextView>(R.id.tv_record_time)
            val levelDesc = holder.findViewById<TextView>(R.id.tv_record_level_title)
            val level = holder.findViewById<TextView>(R.id.tv_record_level)
            val flag = holder.findViewById<ImageView>(R.id.iv_flag)
            val editTv = holder.findViewById<TextView>(R.id.tv_edit)
            val deleteTv = holder.findViewById<TextView>(R.id.tv_delete)
            // Keeping the item in the tags makes a recycled row report the item it currently
            // shows, not the one it was created with.
            editTv.tag = t
            deleteTv.tag = t
            // Text colors for the three levels handled in the when below.
            val redColor = Color.parseColor("#FFEF4D4D")
            val yellowColor = Color.parseColor("#FFEACA44")
            val blueColor = Color.parseColor("#FF469FCC")
            title.text = t.title()
            time.text = t.time()

            // Each branch sets the label, text color, flag icon and row background together, so
            // every bind overwrites all four and a recycled row keeps nothing from its previous
            // level.
            when (t.level()) {
                Level.BIG -> {
                    level.text = "严重"
                    level.setTextColor(redColor)
                    flag.setImageResource(R.drawable.ic_record_serious)
                    holder.itemView.setBackgroundResource(R.drawable.bg_item_record_serious)
                }
                Level.MEDIUM -> {
                    level.text = "中等"
                    level.setTextColor(yellowColor)
                    flag.setImageResource(R.drawable.ic_record_middle)
                    holder.itemView.setBackgroundResource(R.drawable.bg_item_record_mid)
                }
                Level.SMALL -> {
                    level.text = "轻微"
                    level.setTextColor(blueColor)
                    flag.setImageResource(R.drawable.ic_record_light)
                    holder.itemView.setBackgroundResource(R.drawable.bg_item_record_light)
                }
            }
            val project = holder.findViewById<TextView>(R.id.tv_record_project)
            val teamName = holder.findViewById<TextView>(R.id.tv_record_team_name)
            project.text = t.projectName()
            teamName.text = t.teamName()

        }
    }
}
