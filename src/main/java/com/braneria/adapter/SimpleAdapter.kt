/*
 * Shows SimpleItems as rows built in code rather than from a layout. Each row is a horizontal
 * LinearLayout holding an ImageView, a weighted TextView and a CheckBox at child indexes 0, 1 and
 * 2, and onBindViewHolder relies on that order. Items whose visible() is false are dropped
 * whenever the list is set, so positions index the filtered list. A check change is written back
 * into the item and then reported to the item's own listener, while a row click goes to the
 * adapter's listener.
 */
package com.braneria.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.base.OnItemClickListener

/**
 * A list of SimpleItems, one row each: icon, title and, in check-box mode, a check box. Rows that
 * are not visible() are left out.
 */
class SimpleAdapter private constructor(items: List<SimpleItem>) : RecyclerView.Adapter<LazyRecyclerViewHolder>() {

    /**
     * Filtered once here; later changes to visible() show only after setItems.
     */
    private var items: List<SimpleItem> = items.filter { it.visible() }
    private var onItemClickListener: OnItemClickListener<SimpleItem>? = null

    fun setItems(items: List<SimpleItem>) {
        this.items = items.filter { it.visible() }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener<SimpleItem>?) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LazyRecyclerViewHolder {
        // 16 dp in pixels; at density 2.0 that is 32 px on each side.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        val row = LinearLayout(parent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ImageView(context))
            // Zero width with weight 1 lets the title take the space that is left, pushing the
            // check box to the end.
            addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(CheckBox(context))
        }
        return LazyRecyclerViewHolder(row)
    }

    override fun onBindViewHolder(holder: LazyRecyclerViewHolder, position: Int) {
        val item = items[position]
        val row = holder.itemView as LinearLayout
        (row.getChildAt(0) as ImageView).setImageResource(item.icon())
        (row.getChildAt(1) as TextView).text = item.title()
        val checkBox = row.getChildAt(2) as CheckBox
        // Cleared first so that setting isChecked on a recycled row does not fire the listener of
        // the item it showed before.
        checkBox.setOnCheckedChangeListener(null)
        // GONE, so a hidden check box takes no space.
        checkBox.visibility = if (item.enableCheckBoxMode()) View.VISIBLE else View.GONE
        checkBox.isChecked = item.checked()
        checkBox.setOnCheckedChangeListener { _, checked ->
            item.setChecked(checked)
            item.onItemCheckedChangedListener()?.onItemCheckedChanged(item, checked)
        }
        // The position is read at click time, so it tracks moves since binding.
        row.setOnClickListener { onItemClickListener?.onItemClick(it, item, holder.adapterPosition) }
    }

    override fun getItemCount() = items.size

    class Builder {
        private val items = ArrayList<SimpleItem>()

        fun item(items: List<SimpleItem>) = apply { this.items.addAll(items) }

        /**
         * filter copies the builder's list, so items added to the builder later do not reach this
         * adapter.
         */
        fun build() = SimpleAdapter(items)
    }
}
