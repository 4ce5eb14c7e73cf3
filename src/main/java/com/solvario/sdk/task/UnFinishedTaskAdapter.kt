/*
 * Binds rows of the unfinished-task list. onBindView fills each row from an ITaskItem, picks which
 * action buttons show, and stores the item as the action button's tag. The click listener, set
 * once per holder in onViewCreated, reads that tag back. Clicks reach the OnActionListener only
 * when the item allows learning; otherwise a toast is shown. For beginner tasks with audit status
 * 0, a guide overlay may point at the action button, but only when the IAction passed to
 * setIAction is marked main.
 */
package com.solvario.sdk.task

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.telravik.server.data.rx.video.VideoDetail
import com.solvario.sdk.R
import com.solvario.sdk.play.PlayListActivity
import com.github.gcacace.signaturepad.SignPadActivity
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.guideline.AppGuideLineHelper
import com.braneria.guideline.GuideLineSaveState

class UnFinishedTaskAdapter : AbsListAdapter<ITaskItem>() {
    /**
     * Supplied through setIAction; the beginner guide in onBindView shows only while this is
     * non-null and its isMain is true.
     */
    private var action: IAction? = null
    /**
     * Receives onTabClick for action-button clicks that pass the enableLearn check; with no
     * listener set, those clicks do nothing.
     */
    private var mOnActionListener: OnActionListener? = null
    private var isIn = true
    fun setOnActionListener(l: OnActionListener?) {
        mOnActionListener = l
    }

    override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
        // The listener is attached once per created view, so it cannot capture an item; it reads
        // whatever onBindView last stored in the button's tag.
        holder.get<TextView>(R.id.btn_action).setOnClickListener {
            val item = it.tag as ITaskItem
            // This check also covers clicks made by the guide callback, so a guided click on a
            // task that cannot be learned still only shows the toast.
            if (!item.enableLearn()) {
                Toast.makeText(it.context, "请先观看入场安全须知任务!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            mOnActionListener?.let { l ->
                l.onTabClick(item)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // A holder can be detached after its item was removed, so its position is checked against
        // NO_POSITION and the current list size before indexing.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            if (items != null && items!!.isNotEmpty()) {
                if (holder.adapterPosition < (items?.size)!!) {
                    val item = items?.get(holder.adapterPosition)?.wrapper()
                    if (item != null) {
                        if (item.isBeginnerTask == 1) {
                            isIn = true
                        }
                    }
                }
            }
        }
    }

    override fun onBindView(holder: LazyRecyclerViewHolder, t: ITaskItem, position: Int) {
        val item = t.wrapper()
        holder.get<TextView>(R.id.tv_task_msg).text = t.msg()
        holder.get<TextView>(R.id.tv_create_project).text = t.getProject()
        holder.get<TextView>(R.id.tv_task_class).text = t.getClass_2()
        holder.get<TextView>(R.id.tv_create_time).text = t.createTime()
        val tvCountDown = holder.get<TextView>(R.id.tv_count_down_value)
        tvCountDown.text = t.countDownTime()
        // The prefix matches what WrapperTaskItem.countDownTime builds for a negative day count;
        // for example, lastDayNum -3 gives "逾期3天" and is drawn red.
        if (t.countDownTime().startsWith("逾期")){
            tvCountDown.setTextColor(Color.RED)
        } else {
            tvCountDown.setTextColor(Color.parseColor("#A8A8A8"))
        }
        holder.get<TextView>(R.id.tv_progress_text).text = "${t.progress()}%"
        holder.get<ProgressBar>(R.id.progress_bar).progress = t.progress()
        holder.get<TextView>(R.id.tv_person_number).text = t.participants()
        holder.get<TextView>(R.id.tv_arrangement_time).text = t.arrangementTime()
        holder.get<TextView>(R.id.tv_period).text = t.periodText()
        holder.get<TextView>(R.id.tv_finished_period).text = t.finishedPeriodText()

        // 播放video
        val tvOtherAction = holder.get<TextView>(R.id.btn_other_action)
        // WrapperTaskItem returns an empty string for a null URL, so both cases hide the play
        // button.
        if (TextUtils.isEmpty(t.recordvideourl())) {
            tvOtherAction.visibility = View.GONE
        } else {
            tvOtherAction.visibility = View.VISIBLE
        }
        tvOtherAction.setOnClickListener {
            // Only the task's recorded video URL comes from the item; every other constructor
            // argument is a fixed literal.
            val model = VideoDetail(
                0,
                "",
                0,
                0,
                0,
                0,
                "",
                "",
                t.recordvideourl(),
                false,
                "",
                0,
                "",
                0,
                0,
                0,
                null,
                0,
                0,
                1,
                0,
                ""
            )
            // The intent is started only from an Activity context; from any other context the
            // click does nothing.
            if (it.context is Activity) {
                it.context.startActivity(
                    PlayListActivity.openIntentByItemWithActionIcons(
                        (it.context as Activity),
                        model
                    )
                )
            }
        }

        val tv = holder.get<TextView>(R.id.btn_action)
        val tvStatus = holder.get<TextView>(R.id.tv_status)
        // Without an upload requirement the button always reads "观看视频". Otherwise, audit status 1
        // or 3 hides the button and shows the pending-verification status line, and status 0 shows
        // the upload button.
        if (!t.isNeedUploadFinishedVideo()) { // 无上传视频
            tv.text = "观看视频"
            tv.setTextColor(Color.WHITE)
            tv.visibility = View.VISIBLE
            tvStatus.visibility = View.GONE
        } else {
            when {
                t.taskStatus() == 1 -> {
                    tvStatus.text = "任务状态: 确认视频待核验"
                    tv.visibility = View.GONE
                    tvStatus.visibility = View.VISIBLE
                }
                t.taskStatus() == 3 -> {
                    tvStatus.text = "任务状态: 确认视频待核验"
                    tv.visibility = View.GONE
                    tvStatus.visibility = View.VISIBLE
                }
                t.taskStatus() == 0 -> {
                    tv.text = "上传确认视频"
                    tv.setTextColor(Color.WHITE)
                    tv.visibility = View.VISIBLE
                    tvStatus.visibility = View.GONE
                }
            }
        }
        // Must be set on every bind, because recycled holders keep the previous row's tag and the
        // click listener trusts it.
        tv.tag = t
        // 用于指引尝试任务入口
        if (t.wrapper().isBeginnerTask == 1
            && t.wrapper().auditStatus == 0
        ) {
            // The guide runs only when the saved guide state still asks for it; its callback
            // clicks the row's action button, reusing the normal click path.
            if (action != null && action!!.isMain) {
                if (GuideLineSaveState.isNeedShowLookTask2()) {
                    isIn = false
                    AppGuideLineHelper.getAppGuideLineHelperByLookTask().showGuildLine(
                        holder.itemView.context,
                        holder.get(R.id.btn_action), ""
                    ) {
                        holder.get<TextView>(R.id.btn_action).performClick()
                    }
                }
            }
        }
        // 显示签字按钮
        val isShowSignBtn =
            item.is_need_sign == 1 && item.is_sign == 0 && t.progress() >= 99
        // Since progress() caps at 99, this threshold means finished/total is at least 0.99. For
        // example, 99 of 100 periods qualifies, but 197 of 200 (98) does not.
        holder.get<TextView>(R.id.btn_sign_action)
            .setVisibility(if (isShowSignBtn) View.VISIBLE else View.GONE)

        holder.get<TextView>(R.id.btn_sign_action).setOnClickListener {

            SignPadActivity.start(
                it.getContext() as Activity,
                1,
                item
            )
        }
        // The background mirrors the same enableLearn flag that the click listener checks, so a
        // disabled-looking button also shows the toast when tapped.
        if (t.enableLearn()) {
            tv.setBackgroundResource(R.drawable.shape_bg_btn)
        } else {
            tv.setBackgroundResource(R.drawable.shape_bg_big_btn_disable)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_unfinished_task
    }

    fun setIAction(action: IAction?) {
        this.action = action
    }

}
