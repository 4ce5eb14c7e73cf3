/*
 * start packs the project and the task into the intent, but only the task is read back, lazily,
 * for its id and for its name in the title bar. onCreate shows the loading state, asks
 * UserRepository for the teams of that task id, and fills InternalAdapter. The adapter binds one
 * team per row with its leader, completed count, rate and end time.
 */
package tech.dg.telravik.ui.project_info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.ProjectTaskItem
import com.telravik.server.data.rx.account.TrainRelatedTeam2
import com.telravik.server.data.rx.account.UserRepository
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityClassTaskBinding

/**
 * The teams of a finished task of a project, each with its completion.
 */
class ClassFinishedTaskActivity : BaseViewBindingActivity<ActivityClassTaskBinding>() {
    companion object {
        private const val KEY_PROJECT_ITEM = "ClassFinishedTaskActivity.project"
        private const val KEY_TASK_ITEM = "ClassFinishedTaskActivity.task"

        /**
         * Both items go in as extras, so their types must be serializable into an Intent.
         * projectItem may be null.
         */
        fun start(activity: Activity, projectItem: ProjectItem?, taskItem: ProjectTaskItem) {
            activity.startActivity(Intent(activity, ClassFinishedTaskActivity::class.java)
                .putExtra(KEY_PROJECT_ITEM, projectItem)
                .putExtra(KEY_TASK_ITEM, taskItem))
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityClassTaskBinding get() = ActivityClassTaskBinding::inflate

    /**
     * Read on first use. A missing extra makes the non-null cast throw, so the activity must be
     * opened through start.
     */
    private val taskItem by lazy { intent.getSerializableExtra(KEY_TASK_ITEM) as ProjectTaskItem }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = InternalAdapter()
        binding.rvTasks.layoutManager = LinearLayoutManager(this)
        binding.rvTasks.adapter = adapter
        showLoading()
        addDisposable(UserRepository.loadProjectTasks(taskItem.id.toString()).subscribe({
            hideLoading()
            // A null response gives an empty list, which then shows the empty message.
            adapter.setItems(it?.data ?: ArrayList())
            if (adapter.itemCount == 0) showEmpty("当前没有班组")
        }, {
            hideLoading()
            // On failure only a toast appears; the list stays empty and no empty message is shown.
            toast(it.message)
        }))
    }

    override fun getTopBar(): TopBar = leftBackTopBar(taskItem.name)

    class InternalAdapter : AbsListAdapter<TrainRelatedTeam2>() {
        override fun getLayoutRes(): Int = R.layout.item_class_finished_task

        override fun onBindView(holder: LazyRecyclerViewHolder, t: TrainRelatedTeam2, position: Int) {
            holder.get<TextView>(R.id.tv_task_class).text = "${t.teamName}(${t.teamLeaderName})"
            // For example, completeNum 3 and totalItemNum 5 read as 3/5.
            holder.get<TextView>(R.id.tv_participant_count).text = "${t.completeNum}/${t.totalItemNum}"
            // completeRate drives both the bar progress and the percent text; for example, 60
            // shows as 60%.
            holder.get<ProgressBar>(R.id.progress_bar).progress = t.completeRate
            holder.get<TextView>(R.id.tv_progress_text).text = "${t.completeRate}%"
            holder.get<TextView>(R.id.tv_count_down_value).text = t.endTime
        }
    }
}
