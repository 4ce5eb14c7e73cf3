/*
 * Builds a bottom sheet listing folders and files that cannot be cancelled; parent entries appear
 * as headings and child entries as selectable rows. build creates the QMUIBottomSheet, and
 * buildViews inflates the list and wires InternalAdapter. A tapped row closes the sheet and hands
 * its wrapped object and position to the OnClickItemListener. Each build call replaces the dialog
 * and adapter held in the fields.
 */
package tech.dg.telravik.widget

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseActivity
import com.braneria.base.LazyRecyclerViewHolder
import tech.dg.telravik.R

class FileDirsBottomSheetBuilder(
    var context: BaseActivity
) {

    companion object {
        private const val TAG = "FileDirsBottomSheetBuilder"
    }

    interface OnClickItemListener {
        fun onClickItem(item: Any, pos: Int)
    }

    /**
     * Row model: isParent chooses heading or child styling, isSelected colors a child row, and
     * wrapper is the object handed back on click.
     */
    interface FileView {
        fun name(): String
        fun isSelected(): Boolean
        fun setSelected(selected: Boolean)
        fun isParent(): Boolean
        fun wrapper(): Any
    }

    private lateinit var mAdapter: InternalAdapter
    private lateinit var mDialog: QMUIBottomSheet
    private var mOnBottomDialogDismissListener: DialogInterface.OnDismissListener? = null
    private var mOnClickItemListener: OnClickItemListener? = null

    fun build(items: List<FileView>?): QMUIBottomSheet {
        mDialog = QMUIBottomSheet(context)
        val view = buildViews(items)
        // Full width (-1) and a fixed height of 480dp in pixels, e.g. 1440 px at density 3.0.
        mDialog.addContentView(
            view, QMUIPriorityLinearLayout.LayoutParams(
                -1, (view.context.resources.displayMetrics.density * 480).toInt()
            )
        )
        // Back presses and outside touches do not close the sheet, so only a row tap or an
        // explicit dismiss does.
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        mOnBottomDialogDismissListener?.let {
            mDialog.setOnDismissListener(it)
        }
        return mDialog
    }

    /**
     * Works before or after build, since the click handler reads this field only when a row is
     * tapped.
     */
    fun setOnClickItemListener(l: OnClickItemListener?): FileDirsBottomSheetBuilder {
        mOnClickItemListener = l
        return this
    }

    private fun buildViews(items: List<FileView>?): View {
        val view = View.inflate(context, R.layout.bottom_sheet_files_dirs, null)
        val rv_file_dirs = view.findViewById<RecyclerView>(R.id.rv_file_dirs)
        mAdapter = InternalAdapter()
        mAdapter.setOnItemClickListener { _, item, position ->
            mDialog.dismiss()
            mOnClickItemListener?.onClickItem(item.wrapper(), position)
        }
        rv_file_dirs.adapter = mAdapter
        mAdapter.setItems(items)
        return view
    }

    class InternalAdapter : AbsListAdapter<FileView>() {
        override fun onBindView(holder: LazyRecyclerViewHolder, t: FileView, position: Int) {
            val tv_name = holder.findViewById<TextView>(R.id.tv_name)
            val tv_child_name = holder.findViewById<TextView>(R.id.tv_child_name)
            // Both branches set the visibility of both text views because a recycled row may have
            // last shown the other kind of entry.
            if (t.isParent()) {
                tv_name.visibility = View.VISIBLE
                tv_name.text = t.name()
                tv_child_name.visibility = View.GONE
            } else {
                tv_child_name.visibility = View.VISIBLE
                tv_child_name.text = t.name()

                tv_name.visibility = View.GONE

                if (t.isSelected()) {
                    tv_child_name.setTextColor(
                        ContextCompat.getColor(
                            tv_name.context, R.color.c_right_item
                        )
                    )
                } else {
                    tv_child_name.setTextColor(
                        ContextCompat.getColor(
                            tv_name.context, R.color.black
                        )
                    )
                }
            }
        }

        override fun getLayoutRes(): Int = R.layout.sheet_item_file_dir
    }
}
