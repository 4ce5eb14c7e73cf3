/*
 * Builds a bottom sheet that can't be cancelled, in which the user picks a work type for the team
 * in msg and confirms it. The chained setters only record the hide flag and the listeners, and
 * build reads them while it creates the sheet, so they must be called before build. The content is
 * a view pager of lightweight PageBase pages with swiping turned off. Confirming takes the first
 * checked position, closes the sheet and reports that position through onDone.
 */
package tech.dg.telravik.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.telravik.server.data.rx.account.TrainSort
import com.telravik.server.data.rx.message.ApplyPassResponse
import com.telravik.server.data.rx.message.Message
import com.telravik.widget.view.CustomViewPager
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.braneria.ILoadingDialogController
import com.braneria.base.BaseActivity
import com.braneria.utils.ToastHelper

import tech.dg.telravik.R

class ApplyBottomSheetBuilder(var msg: Message, var context: BaseActivity, var items: ArrayList<ApplyPassResponse>?) {
    /**
     * Assigned in build and used by the confirm click to close the sheet; reading it before build
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mDialog: QMUIBottomSheet
    /**
     * When hideTask sets this before build, the task page is not added and ll_apply_bottom is
     * hidden, which leaves a single page.
     */
    private var hasHideTask = false

    data class WorkTypeParam(var workTypeName: String, var workType: Int, var teamItemId: Int)

    interface OnDialogActionListener {
        // 成功
        fun onDone(workTypeParam: WorkTypeParam)

        // 失败
        fun onFailed()
    }

    private var mOnDialogActionListener: OnDialogActionListener? = null

    fun hideTask(): ApplyBottomSheetBuilder {
        hasHideTask = true
        return this
    }

    fun setOnDialogActionListener(l: OnDialogActionListener): ApplyBottomSheetBuilder {
        mOnDialogActionListener = l
        return this
    }

    private var mOnBottomDialogDismissListener: DialogInterface.OnDismissListener? = null

    fun setOnBottomDialogDismissListener(l: DialogInterface.OnDismissListener): ApplyBottomSheetBuilder {
        mOnBottomDialogDismissListener = l
        return this
    }

    fun build(): QMUIBottomSheet {
        mDialog = QMUIBottomSheet(context)
        val contentView = buildViews()
        // Height is 480dp. For example, density 2.75 gives 2.75 * 480 = 1320 px.
        mDialog.addContentView(
            contentView,
            QMUIPriorityLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (contentView.context.resources.displayMetrics.density * 480).toInt())
        )
        // With both cancel paths off, the sheet closes only through the confirm button or a
        // dismiss call on the returned sheet.
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        // The dismiss listener is attached only if it was set before build; setting it later has
        // no effect on this sheet.
        mOnBottomDialogDismissListener?.let {
            mDialog.setOnDismissListener(it)
        }
        return mDialog
    }

    private fun buildViews(): View {
        val contentView = View.inflate(context, R.layout.item_apply_bottom_sheet, null)
        val tvSure = contentView.findViewById<TextView>(R.id.tv_sure)
        val tvApplyPosition = contentView.findViewById<TextView>(R.id.tv_apply_position)
        val tvApplyTask = contentView.findViewById<TextView>(R.id.tv_apply_task)
        val llTaskBtmLayout = contentView.findViewById<LinearLayout>(R.id.ll_apply_bottom)
        val applyVp = contentView.findViewById<CustomViewPager>(R.id.vp_apply)
        applyVp.setPagingEnabled(false)
        val applyViewPageAdapter = InternalViewPageAdapter()
        applyVp.adapter = applyViewPageAdapter
        val applyPositionFragment = ApplyPositionFragment.getByTeam(msg)
        val fragments = ArrayList<PageBase>()
        fragments.add(applyPositionFragment)
        if (!hasHideTask) {
            fragments.add(ApplyDefaultTaskFragment.getBy(items))
        }

        llTaskBtmLayout.visibility = if (hasHideTask) {
            View.GONE
        } else {
            View.VISIBLE
        }
        applyViewPageAdapter.setData(fragments)

        // Each tab colours itself white and the other dark grey, then jumps to its page without
        // animation; index 0 is the position page and index 1 the task page when it exists.
        tvApplyPosition.setOnClickListener {
            tvApplyPosition.setTextColor(Color.WHITE)
            tvApplyTask.setTextColor(Color.parseColor("#333333"))
            applyVp.setCurrentItem(0, false)
        }

        tvApplyTask.setOnClickListener {
            tvApplyPosition.setTextColor(Color.parseColor("#333333"))
            tvApplyTask.setTextColor(Color.WHITE)
            applyVp.setCurrentItem(1, false)
        }

        // Reads the check state from the position page's adapter items; when none are checked it
        // only shows a toast, and the sheet stays open.
        tvSure.setOnClickListener {
            val selectedList = applyPositionFragment.adapter.items?.filter { it.isCheck() }
            if (selectedList?.isEmpty() == true) {
                ToastHelper.ShowToast("请选择工种!", context)
            } else {
                (context as ILoadingDialogController).showLoadingDialog()
                val params: MutableMap<String, Any?> = LinkedHashMap()
                params["workTypeName"] = selectedList!![0].wrapper().name
                params["workType"] = selectedList[0].wrapper().id
                params["teamItemId"] = msg.id

                context.hideLoadingDialog()
                // QMUI 2 keeps a sheet that can't be cancelled from hiding; the button still closes it
                mDialog.behavior.isHideable = true
                mDialog.dismiss()
                // Only the first checked item is reported, so when several are checked the later
                // ones are ignored.
                mOnDialogActionListener?.onDone(
                    WorkTypeParam(
                        selectedList[0].wrapper().name,
                        selectedList[0].wrapper().id,
                        msg.id ?: 0
                    )
                )
            }
        }

        return contentView
    }

    /**
     * Pages are PageBase objects, not framework fragments; instantiateItem returns the page's root
     * view, so that view is also the key that isViewFromObject compares and destroyItem removes.
     */
    private class InternalViewPageAdapter : PagerAdapter() {
        private var fragments: MutableList<PageBase> = ArrayList()

        override fun isViewFromObject(view: View, obj: Any) = view == obj as View

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Runs the page callbacks in the order onAttach, onCreateView, onViewCreated; a page whose
         * onCreateView returns null fails here, so every page must override it.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val f = fragments[position]
            f.onAttach(container.context)
            val inflater = LayoutInflater.from(container.context)
            val view = f.onCreateView(inflater, container, null)
            container.addView(view)
            f.onViewCreated(view!!, null)
            return view
        }

        override fun getCount(): Int = fragments.size

        @SuppressLint("NotifyDataSetChanged")
        fun setData(list: ArrayList<PageBase>) {
            this.fragments = list
            notifyDataSetChanged()
        }

    }

    /**
     * A minimal base in the style of a fragment: a factory sets arguments before the page is
     * added, and onCreateView returns null unless a subclass overrides it.
     */
    abstract class PageBase {

        protected var arguments: Bundle? = null

        open fun onAttach(context: Context) {

        }

        open fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return null
        }

        open fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        }

    }

    /**
     * Row model for the position list: a display name, a mutable check flag, and the wrapped value
     * from which the confirm click reads a name and an id.
     */
    interface ApplyPositionAdapterItem<T> {
        fun name(): CharSequence
        fun isCheck(): Boolean
        fun setChecked(checked: Boolean)
        fun wrapper(): T
        class Wrapper(var sort: TrainSort) : ApplyPositionAdapterItem<TrainSort> {
            private var checked: Boolean = false
            override fun name(): CharSequence {
                return sort.name
            }

            override fun isCheck(): Boolean {
                return checked
            }

            override fun setChecked(checked: Boolean) {
                this.checked = checked
            }

            override fun wrapper(): TrainSort {
                return sort
            }

        }
    }

    companion object {
        private const val TAG = "ApplyBottomSheetBuilder"
    }
}
