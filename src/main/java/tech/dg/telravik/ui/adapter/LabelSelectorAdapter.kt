/*
 * Binds IViewItem rows that show a name, a check icon and a frame whose visibility follows the
 * item's selectedVisible flag, and tracks multi-selection on the items themselves. selectOne and
 * selectAll change isSelected, notify every position with the PLAY_LOAD_SELECT_ALL payload and
 * report the new count to the optional listener. changeEditState toggles the frame and rebinds
 * every row.
 */
package tech.dg.telravik.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder
import tech.dg.telravik.R
import tech.dg.telravik.model.IViewItem

open class LabelSelectorAdapter<T> : AbsListAdapter<IViewItem<T>>() {

    interface OnSelectedCountChangeListener {
        fun onChange(selectedCount: Int)
    }

    private var listener: OnSelectedCountChangeListener? = null
    fun setOnSelectedCountChangeListener(listener: OnSelectedCountChangeListener?) {
        this.listener = listener
    }

    companion object {
        private const val PLAY_LOAD_SELECT_ALL = 11
    }

    override fun getLayoutRes(): Int  = R.layout.item_appoint_group

    override fun onBindView(holder: LazyRecyclerViewHolder, t: IViewItem<T>, position: Int) {
        val btnItemName = holder.findViewById<TextView>(R.id.btn_item_name)
        val flDelete = holder.findViewById<View>(R.id.fl_delete)
        // INVISIBLE keeps the frame's space, so the row layout does not shift when the edit state
        // changes.
        flDelete.visibility = if (t.selectedVisible()) View.VISIBLE else View.INVISIBLE
        val ivChecked = holder.findViewById<ImageView>(R.id.iv_checked)
        ivChecked.setImageResource(if (t.isSelected) R.drawable.ic_video_checked else R.drawable.ic_video_unchecked)

        btnItemName.text = t.name()
    }

    fun selectOne(item: IViewItem<T>) {
        val preSelectedCount = getSelectedCount()
        item.isSelected = !item.isSelected
        // Keeps the all-selected flag in line with manual picks. If the user checks every item by
        // hand, the next selectAll clears them instead of selecting them again.
        inSelectedAll = (getSelectedCount() == itemCount)
        notifyItemRangeChanged(0, itemCount, PLAY_LOAD_SELECT_ALL)
        this.listener?.onChange(if (item.isSelected) preSelectedCount + 1 else preSelectedCount - 1)
    }

    fun getSelectedCount(): Int {
        return getItems()?.filter { it.isSelected }?.size ?: 0
    }

    fun getSelectedItem(): List<IViewItem<T>> {
        return getItems()?.filter { it.isSelected } ?: ArrayList()
    }

    fun changeEditState(inEditMode: Boolean) {
        getItems()?.forEach {
            it.setSelectedVisible(inEditMode)
        }
        notifyDataSetChanged()
    }

    private var inSelectedAll = false
    fun selectAll() {
        if (itemCount > 0) {
            // Flips the stored flag rather than counting the selection. For example, with 3 items
            // and none selected, the first call selects all 3 and reports 3, and the next call
            // clears them and reports 0.
            inSelectedAll = !inSelectedAll
            items.forEach {
                it.isSelected = inSelectedAll
            }
            notifyItemRangeChanged(0, itemCount, PLAY_LOAD_SELECT_ALL)
            listener?.onChange(if (inSelectedAll) itemCount else 0)
        }
    }
}
