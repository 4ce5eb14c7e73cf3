/*
 * Lets the user build the list of class groups (TrainClassGroup) assigned to a task being created,
 * then submits the task. The CreateTask arrives through start() or the saved state. Groups are
 * picked in AddGroupActivity, come back through onActivityResult, and are shown in a
 * LabelSelectorAdapter. An edit mode, entered from tvAll, lets rows be selected and deleted while
 * a tip bar sits on the root view. The top bar's right button, enabled only while the list has
 * rows, sends the deduplicated group ids with the fields held by
 * CreateTaskHelper.getReqCreateTask(), then opens a screen chosen by the task type.
 */
package tech.dg.telravik.ui.creat_task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.TrainClassGroup
import com.telravik.server.data.rx.account.UserRepository
import com.google.gson.Gson
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityAppointGroupBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.model.CreateTask
import tech.dg.telravik.model.CreateTaskType
import tech.dg.telravik.model.IViewItem
import tech.dg.telravik.ui.adapter.LabelSelectorAdapter
import tech.dg.telravik.ui.project_info.ProjectDetailActivity
import tech.dg.telravik.ui.template.DefaultTaskListActivity
import tech.dg.telravik.ui.template.TemplateSelectorActivity

class AppointGroupActivity :
    BaseViewBindingActivity<ActivityAppointGroupBinding>() {

    /**
     * Tip bar shown during edit mode; it is detached on exit, so the next entry inflates a new
     * one.
     */
    private var editTipView: View? = null
    /**
     * True while rows can be selected for deletion; the tvAll and tvAddGroup clicks branch on it,
     * and only hideEditModeTopView clears it.
     */
    private var isInEditMode = false
    private lateinit var adapter: LabelSelectorAdapter<TrainClassGroup>

    private var createTask: CreateTask? = null
    /**
     * Chooses the screen opened after a successful submit; falls back to NORMAL when the
     * CreateTask has no type.
     */
    private var type = CreateTaskType.NORMAL

    private var trainClassGroupList: ArrayList<TrainClassGroup>? = null

    companion object {

        /**
         * Request code for AddGroupActivity; onActivityResult ignores results with any other code.
         */
        private const val REQUEST_CODE = 5
        /**
         * Passed to AddGroupActivity in ActivityStarterRequest; onActivityResult reads the
         * returned group list under this same key.
         */
        private const val RESULT_DATA_KEY = "key.result.data"
        private const val KEY_CREATE_TASK = "key.CreateTaskActivity.createTask"

        /**
         * Always puts the CreateTask extra that onCreate reads with non-null assertions.
         */
        fun start(activity: Activity, createTask: CreateTask) {
            val intent = Intent(activity, AppointGroupActivity::class.java)
            intent.putExtra(KEY_CREATE_TASK, createTask)
            activity.startActivity(intent)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityAppointGroupBinding
        get() = { inflater ->
            ActivityAppointGroupBinding.inflate(inflater)
        }

    /**
     * Saving createTask lets onCreate restore it from the bundle after recreation instead of from
     * the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_CREATE_TASK, createTask)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means recreation, so the saved copy wins; the intent path throws if
        // the activity was started without extras.
        createTask = if (savedInstanceState == null) {
            intent!!.extras!!.getSerializable(KEY_CREATE_TASK) as CreateTask?
        } else {
            savedInstanceState.getSerializable(KEY_CREATE_TASK) as CreateTask?
        }
        type = createTask?.type ?: CreateTaskType.NORMAL

        // Right item id 0 is the 完成 button built in getTopBar with id 0; it starts gray and
        // disabled.
        topBarAction.findRightItemUpdaterById(0)
            .textColorRes(R.color.c_gray)
            .enable(false)
            .update()

        // Runs after every layout pass, so adding or deleting rows toggles 完成: 2 rows gives black
        // and enabled, 0 rows gives gray and disabled.
        binding.rvAppointClassGroup.viewTreeObserver.addOnGlobalLayoutListener {
            binding.rvAppointClassGroup.adapter?.itemCount?.let {
                val enable = it > 0
                topBarAction.findRightItemUpdaterById(0)
                    .textColorRes(if (enable) R.color.black else R.color.c_gray)
                    .enable(enable)
                    .update()
            }
        }

        adapter = LabelSelectorAdapter()
        binding.rvAppointClassGroup.adapter = adapter
        adapter.items = arrayListOf()
        // Taps toggle selection only in edit mode.
        adapter.setOnItemClickListener { view, item, position ->
            if (isInEditMode) {
                adapter.selectOne(item)
            }
        }

        // The first tap enters edit mode and later taps select every row; the flag is set last,
        // after changeState(true) has switched the labels.
        binding.tvAll.setOnClickListener {
            if (isInEditMode) {
                adapter.selectAll()
            } else {
                showEditModeTopView()
                changeState(true)
                isInEditMode = true
            }
        }

        binding.tvAddGroup.setOnClickListener {
            // In edit mode this button deletes: selected rows are removed from the adapter's list
            // and the screen returns to normal mode.
            if (isInEditMode) {
                val selectedItem = adapter.getSelectedItem()
                val sb = StringBuilder()
                selectedItem.forEach {
                    sb.append(it.wrapper().id).append(",")
                }
                sb.length.takeIf { length -> length > 0 }?.let {
                    sb.deleteCharAt(sb.length - 1)
                }
                hideLoadingDialog()
                adapter.items?.removeAll(selectedItem)
                adapter.notifyDataSetChanged()
                hideEditModeTopView()
            } else {
                // Outside edit mode it opens AddGroupActivity for a result, which needs a
                // CreateTask to pass on.
                if (null == createTask) return@setOnClickListener
                AddGroupActivity.start(
                    this,
                    createTask!!,
                    ActivityStarterRequest(REQUEST_CODE, RESULT_DATA_KEY)
                )
            }
        }

        adapter.setOnSelectedCountChangeListener(object :
            LabelSelectorAdapter.OnSelectedCountChangeListener {
            // Delete is enabled only with at least one row selected. The tvAll label changes only
            // at the ends: 0 selected shows 全选, all selected shows 取消全选; counts in between keep
            // the current label.
            override fun onChange(selectedCount: Int) {
                val enable = selectedCount > 0
                binding.tvAddGroup.isEnabled = enable
                binding.tvAddGroup.setTextColor(
                    ContextCompat.getColor(
                        this@AppointGroupActivity,
                        if (enable) R.color.c_red_tint else R.color.c_gray
                    )
                )
                if (selectedCount == 0) {
                    binding.tvAll.text = "全选"
                } else if (selectedCount == adapter.itemCount) {
                    binding.tvAll.text = "取消全选"
                }
            }
        })

        // A task with hasTeam false opens the group picker at once; a null createTask makes the
        // comparison false.
        if (createTask?.hasTeam == false) {
            if (null == createTask) return
            AddGroupActivity.start(
                this,
                createTask!!,
                ActivityStarterRequest(REQUEST_CODE, RESULT_DATA_KEY)
            )
        }
        changeState(false)

    }

    /**
     * Accumulates every group returned by AddGroupActivity; each result appends to the groups from
     * earlier results.
     */
    val list = arrayListOf<IViewItem<TrainClassGroup>>()
    /**
     * Sets labels, colors and enabled state for the given mode and passes it to the adapter; the
     * parameter shadows the field, which this method leaves unchanged.
     */
    private fun changeState(isInEditMode: Boolean) {
        if (isInEditMode) {
            binding.tvAddGroup.isEnabled = false
            binding.tvAddGroup.visibility = View.VISIBLE
            binding.tvAll.text = "全选"
            binding.tvAddGroup.text = "删除"
            binding.tvAddGroup.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.c_gray
                )
            )
        } else {
            binding.tvAddGroup.isEnabled = true
            binding.tvAddGroup.visibility = View.VISIBLE
            binding.tvAll.visibility = View.VISIBLE
            binding.tvAll.text = "编辑"
            binding.tvAddGroup.text = "添加班组"
            binding.tvAddGroup.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
        }
        adapter.changeEditState(isInEditMode)
    }

    private fun showEditModeTopView() {
        // Inflates a new bar when none exists or the last one was detached, so the same view is
        // never added twice.
        if (editTipView == null || editTipView!!.parent == null) {
            editTipView =
                LayoutInflater.from(this)
                    .inflate(
                        R.layout.layout_edit_top_view,
                        activityRootViewGroup, false
                    )
            val tvTitle = editTipView?.findViewById<TextView>(R.id.tv_top_title)
            tvTitle?.text = "删除指派班组"
            val tvAction = editTipView?.findViewById<View>(R.id.tv_action_left)
            // The bar's left action leaves edit mode without deleting anything.
            tvAction?.setOnClickListener {
                hideEditModeTopView()
            }
            activityRootViewGroup.addView(editTipView)
        }
    }

    /**
     * Exits edit mode: clears the flag, detaches the tip bar and restores normal labels.
     */
    private fun hideEditModeTopView() {
        isInEditMode = false
        activityRootViewGroup.removeView(editTipView)
        changeState(false)
    }
    override fun getTopBar(): TopBar
        {
            val saveBtn = TopBarItem.Builder()
                .text("完成")
                .textColor(ContextCompat.getColor(this, R.color.black))
                .listener {
                    // Collects the id of each row still in the adapter as an Int.
                    val ids = ArrayList<Int>()
                    for (item in adapter.items) {
                        ids.add(item.wrapper().id.toInt())
                    }
                    // Drops repeated ids, which can appear when the same group is returned by
                    // AddGroupActivity more than once.
                    val teamIds = removeDuplicate(ids)
                    // LinkedHashMap keeps insertion order, so the logged JSON lists keys as
                    // written; every field except teamIds comes from CreateTaskHelper.
                    val map = LinkedHashMap<String, Any>()
                    map["projectId"] = CreateTaskHelper.getReqCreateTask().projectId
                    map["taskName"] = CreateTaskHelper.getReqCreateTask().taskName
                    map["taskDesc"] = CreateTaskHelper.getReqCreateTask().taskDesc
                    map["taskDuration"] = CreateTaskHelper.getReqCreateTask().taskDuration
                    map["taskStartTime"] = CreateTaskHelper.getReqCreateTask().taskStartTime
                    map["taskEndTime"] = CreateTaskHelper.getReqCreateTask().taskEndTime
                    map["workTypeIds"] = CreateTaskHelper.getReqCreateTask().workTypeIds
                    map["videoIds"] = CreateTaskHelper.getReqCreateTask().videoIds
                    map["teamIds"] = teamIds
                    LogUtils.e(Gson().toJson(map))
                    // On success the next screen depends on type; on failure the loading dialog is
                    // hidden and the error message shown.
                    addDisposable(UserRepository.createTask2(map)
                        .subscribe({
                            when (type) {
                                CreateTaskType.NORMAL -> {
                                    // For NORMAL a ProjectItem is built with only id, name and
                                    // code filled; the id falls back to 0 when projectId is
                                    // missing.
                                    val projectId = createTask?.projectId?.toInt() ?: 0
                                    val projectItem = ProjectItem(
                                        id = projectId,
                                        icorpid = "",
                                        vprojectname = createTask?.projectName ?: "",
                                        vprojectstartdate = "",
                                        vproject_code = createTask?.projectCode ?: "",
                                        member_count = "",
                                        role_name = "",
                                        type = ""
                                    )
                                    ProjectDetailActivity.start(this, projectItem)
                                }

                                // DEFAULT and every other type go to their list screens through
                                // startByDone.
                                CreateTaskType.DEFAULT -> DefaultTaskListActivity.startByDone(this)
                                else -> TemplateSelectorActivity.startByDone(this)
                            }
                        }, {
                            hideLoadingDialog()
                            toast(it.message)

                        })
                    )
                }.build(this, 0)

            return leftBackTopBarBuilder("指派班组")
                .right(saveBtn)
                .build(this)
        }

    /**
     * Keeps the first occurrence of each value in order, e.g. [3, 5, 3, 7] becomes [3, 5, 7];
     * contains scans the list, so cost grows with the square of its size.
     */
    private fun removeDuplicate(list: ArrayList<Int>): java.util.ArrayList<Int> {
        val newList = ArrayList<Int>()
        for (n in list.indices) {
            if (!newList.contains(list[n])) { //如果不包含则添加
                newList.add(list[n])
            }
        }
        return newList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only AddGroupActivity results with RESULT_OK; a missing extra adds nothing,
        // though the list is still set on the adapter.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            trainClassGroupList =
                data?.extras?.getSerializable(RESULT_DATA_KEY) as ArrayList<TrainClassGroup>?
            var idData = ""
            trainClassGroupList?.forEach() {
                idData += it.id.toString() + ","
                // Each returned group is rebuilt keeping only id, iprojectid, personNum and
                // vteamName; other text fields are blank and the two numeric fields -1.
                list.add(
                    IViewItem.Wrapper(
                        TrainClassGroup(
                            "",
                            "",
                            "",
                            "",
                            it.id,
                            it.iprojectid,
                            "",
                            -1,
                            -1,
                            it.personNum,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            it.vteamName
                        )
                    ).apply {
                        // Hides the selection marker so the row shows as unselected in normal
                        // mode.
                        this.setSelectedVisible(false)
                    }
                )
            }
            // The adapter receives the accumulated list, not just this result's groups.
            adapter.items = list
            adapter?.notifyDataSetChanged()
        }
    }
}
