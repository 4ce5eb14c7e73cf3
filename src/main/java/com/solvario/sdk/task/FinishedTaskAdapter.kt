/*
 * Binds finished ITaskItem entries into item_finished_task rows. The text fields come straight
 * from the item. The action button passes its item to the OnActionListener, a sign button opens
 * SignPadActivity, and a playback button opens the item's recorded video in PlayListActivity. The
 * action click listener is attached once per holder in onViewCreated and finds its item through
 * the button's tag. onBindView resets that tag on every bind, which keeps the listener pointing at
 * the current row.
 */
package com.solvario.sdk.task

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telravik.server.data.rx.video.VideoDetail
import com.solvario.sdk.R
import com.solvario.sdk.play.PlayListActivity
import com.github.gcacace.signaturepad.SignPadActivity
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder

class FinishedTaskAdapter : AbsListAdapter<ITaskItem>() {

    private var mOnActionListener: OnActionListener? = null
    fun setOnActionListener(l: OnActionListener?) {
        mOnActionListener = l
    }

    override fun getLayoutRes(): Int = R.layout.item_finished_task

    override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
        holder.get<TextView>(R.id.btn_action).setOnClickListener {
            val item = it.tag as ITaskItem
            mOnActionListener?.onTabClick(item)
        }
    }

    override fun onBindView(holder: LazyRecyclerViewHolder, t: ITaskItem, position: Int) {
        t.wrapper()
        holder.get<TextView>(R.id.tv_task_msg).text = t.msg()
        holder.get<TextView>(R.id.tv_create_project).text = t.getProject()
        holder.get<TextView>(R.id.tv_task_class).text = t.getClass_2()
        holder.get<TextView>(R.id.tv_create_time).text = t.createTime()
        holder.get<TextView>(R.id.tv_person_number).text = t.participants()
        holder.get<TextView>(R.id.tv_arrangement_time).text = t.arrangementTime()
        holder.get<TextView>(R.id.tv_finish_time).text = t.finishTime()
        holder.get<TextView>(R.id.tv_period).text = t.periodText()
        holder.get<TextView>(R.id.tv_finished_period).text = t.finishedPeriodText()

        holder.get<TextView>(R.id.btn_action).tag = t

        // Shown only for tasks that need a signature and are not yet signed, meaning is_need_sign
        // is 1 and is_sign is 0.
        holder.get<TextView>(R.id.btn_sign_action).visibility =
            if(t.wrapper().is_need_sign() == 1 && t.wrapper().is_sign() == 0)
                View.VISIBLE
            else View.GONE
        holder.get<TextView>(R.id.btn_sign_action).setOnClickListener {
            // Passes request code 1 and the backing TaskItem; the cast assumes the button's
            // context is an Activity.
            SignPadActivity.start(it.context as Activity, 1, t.wrapper())
        }

        val tv = holder.get<TextView>(R.id.tv_count_down)
        tv.text = t.finishCountDownTime()
        // The countdown row appears only when its text begins with 逾期; otherwise it is hidden,
        // though its text is still set.
        if (t.finishCountDownTime().startsWith("逾期")) {
            tv.visibility = View.VISIBLE
        } else {
            tv.visibility = View.GONE
        }


        val btnOtherAction = holder.get<TextView>(R.id.btn_other_action)
        // The playback button is visible only when the item has a non-empty recording URL; its
        // click listener is attached in both cases.
        if (TextUtils.isEmpty(t.recordvideourl())) {
            btnOtherAction.visibility = View.GONE
        } else {
            btnOtherAction.visibility = View.VISIBLE
        }
        btnOtherAction.setOnClickListener {
            // Builds a VideoDetail whose only item-specific argument is recordvideourl; every
            // other argument is a fixed literal.
            val detail = VideoDetail(
                0, "", 0, 0, 0, 0, "", "", t.recordvideourl(),
                false, "", 0, "", 0, 0, 0, null, 0, 0, 1, 0, ""
            )
            (it.context as? Activity)?.let {
                it.startActivity(
                    PlayListActivity.openIntentByItemWithActionIcons(
                        it, detail
                    )
                )
            }
        }
    }
}
