/*
 * Builds a bottom sheet that lists positions with check marks, a select-all toggle, a line of
 * checked names and an apply button. Each position is wrapped in a SelectedItemWrapper, and the
 * wrapper's checked flag is the only record of selection; isInAll just mirrors whether every item
 * is checked. setData may be called before build(), so the adapter is filled when buildViews
 * creates it, or after build(), when the adapter, toggle icon and summary are refreshed at once.
 * The dismiss listener must be set before build(), while the done listener is read at click time.
 * Apply dismisses the sheet and passes the checked positions to the done listener.
 */
package tech.dg.telravik.widget

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder

import tech.dg.telravik.R

class SelectedPositionBottomSheetBuilder constructor(private val context: Context) {

    /**
     * Held so that buildViews can load items that were set before the adapter existed.
     */
    private var data: List<IPosition>? = null
    /**
     * True when every item is checked. The toggle flips it, and toggleAllState recomputes it from
     * the adapter.
     */
    private var isInAll = false

    /**
     * Assigned in build() before buildViews runs, so whenever adapter is non-null this is already
     * set.
     */
    private lateinit var mDialog: QMUIBottomSheet
    private var adapter: InternalAdapter? = null
    private var mOnBottomDialogDismissListener: DialogInterface.OnDismissListener? = null
    private var mOnSelectedDoneListener: OnSelectedDoneListener? = null

    fun setOnSelectedDoneListener(l: OnSelectedDoneListener?): SelectedPositionBottomSheetBuilder {
        this.mOnSelectedDoneListener = l
        return this
    }

    fun setOnBottomDialogDismissListener(l: DialogInterface.OnDismissListener): SelectedPositionBottomSheetBuilder {
        this.mOnBottomDialogDismissListener = l
        return this
    }

    /**
     * New wrappers are made each time, so every earlier check is lost and all items start
     * unchecked.
     */
    fun setData(data: List<IPosition>?) {
        this.data = data
        adapter?.setItems(data?.map { SelectedItemWrapper(it) })
        if (adapter != null) {
            // The views are looked up through the dialog because buildViews keeps no references to
            // them; the !! relies on the inflated layout having these ids.
            toggleAllState(mDialog.findViewById<TextView>(R.id.tv_all_selecting)!!)
            changeSelectedViews(mDialog.findViewById<TextView>(R.id.tv_selected_desc)!!)
        }
    }

    fun build(): QMUIBottomSheet {
        mDialog = QMUIBottomSheet(context)
        val contentView = buildViews()
        // Height is 480dp, e.g. density 2.75 gives 2.75 * 480 = 1320 px.
        mDialog.addContentView(contentView, QMUIPriorityLinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (contentView.context.resources.displayMetrics.density * 480).toInt()))
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        // Only a listener set before this call is attached; setting one later has no effect on
        // this sheet.
        mOnBottomDialogDismissListener?.let { mDialog.setOnDismissListener(it) }
        return mDialog
    }


    /**
     * Inflates the layout, wires the toggle, apply button and item clicks, and creates the adapter
     * that the rest of the class reads selection from.
     */
    private fun buildViews(): View {
        val view = View.inflate(context, R.layout.header_position, null)
        val tvAllSelecting = view.findViewById<TextView>(R.id.tv_all_selecting)
        val btApply = view.findViewById<TextView>(R.id.tv_apply)
        val tvSelectedTitle =  view.findViewById<TextView>(R.id.tv_selected_title)
        val tvSelectedDesc =  view.findViewById<TextView>(R.id.tv_selected_desc)
        val rvData = view.findViewById<RecyclerView>(R.id.rv_data)
        // Unlike an item click, the toggle forces every item to the new isInAll value rather than
        // recomputing it.
        tvAllSelecting.setOnClickListener {
            isInAll = !isInAll
            tvAllSelecting.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isInAll) R.drawable.ic_checked_position else R.drawable.ic_unchecked_position, 0)
            adapter?.items?.forEach { it.checked = isInAll }
            adapter?.notifyDataSetChanged()
            changeSelectedViews(tvSelectedDesc)
        }

        btApply.setOnClickListener {
            try {
                // The sheet is dismissed before onDone runs. onDone gets the checked positions in
                // list order, or null if there is no adapter.
                // QMUI 2 keeps a sheet that can't be cancelled from hiding; the button still closes it
                mDialog.behavior.isHideable = true
                // Any exception from dismissing is swallowed so the listener below is still
                // called.
                mDialog.dismiss()
            } catch (e: Exception) {
            }
            mOnSelectedDoneListener?.onDone(adapter?.selectedData?.map {
                it.trainSort
            })
        }
        adapter = InternalAdapter()
        adapter?.setItems(data?.map { SelectedItemWrapper(it) })
        // Runs after the items are loaded so the icon matches their all-unchecked state.
        toggleAllState(tvAllSelecting)

        // Flips one item, then recomputes the toggle, so checking the last unchecked item turns
        // select-all on.
        adapter?.setOnItemClickListener { _, wrapper, _ ->
            wrapper.checked = !wrapper.checked
            adapter?.notifyDataSetChanged()
            toggleAllState(tvAllSelecting)
            changeSelectedViews(tvSelectedDesc)
        }
        rvData.adapter = adapter

        return view
    }

    /**
     * Compares item count with checked count: 3 items with 3 checked gives true, 3 with 2 gives
     * false, and an empty list gives 0 == 0, so the checked icon shows.
     */
    private fun toggleAllState(tvAllSelecting: TextView) {
        val dataSize = adapter?.itemCount ?: 0
        val selectedSize = adapter?.selectedData?.size ?: 0
        isInAll = dataSize == selectedSize
        tvAllSelecting.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isInAll) R.drawable.ic_checked_position else R.drawable.ic_unchecked_position, 0)
    }

    /**
     * Joins checked names with the one-character separator "、" and drops the trailing one, so A
     * and B give "A、B" and nothing checked gives an empty text.
     */
    private fun changeSelectedViews(tvSelectedDesc: TextView){
        val sb = StringBuilder()
        adapter?.selectedData?.forEach {
            sb.append(it.name()).append("、")
        }
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        tvSelectedDesc.text = sb.toString()
    }

    private class InternalAdapter : AbsListAdapter<SelectedItemWrapper>() {
        override fun getLayoutRes(): Int = R.layout.item_train_sort

        /**
         * Recomputed on every read and keeps list order; null when the adapter has no items.
         */
        val selectedData: List<SelectedItemWrapper>?
            get() = items?.filter { it.checked }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: SelectedItemWrapper, position: Int) {
            val tvTrainSort = holder.findViewById<TextView>(R.id.textView2)
            val ivChecked = holder.findViewById<ImageView>(R.id.iv_position_checked)
            // Both branches set visibility because holders are reused for other items.
            if (t.checked) {
                ivChecked.visibility = View.VISIBLE
            } else ivChecked.visibility = View.GONE
            tvTrainSort.text = t.name()
        }
    }


    class SelectedItemWrapper(var trainSort: IPosition) {
        var checked = false
        fun name(): String {
            return trainSort.name()
        }
    }

    interface OnSelectedDoneListener {
        fun onDone(selectedTrainSort: List<IPosition>?)
    }



    interface IPosition {
        fun id(): Int
        fun name(): String
        fun value(): String
    }


    companion object {
        private const val TAG = "SelectedPositionBottomSheetBuilder"
    }


}
