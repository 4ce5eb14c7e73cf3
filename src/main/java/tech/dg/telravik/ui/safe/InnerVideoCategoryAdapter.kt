/*
 * Shows expandable categories, each with a title and a nested RecyclerView of videos from
 * innerAdapter(). The title's click handler is attached once per holder in onViewCreated. It reads
 * the current category from the title's view tag, which onBindView refreshes on every bind. The
 * open state is stored on the category item, so it survives view recycling. Both the arrow icon
 * and the nested list's visibility are derived from that state, on bind and on click. Tapping a
 * nested video flips its selection, redraws the inner list and reports the video and its new state
 * to OnActionListener.
 */
package tech.dg.telravik.ui.safe

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder
import tech.dg.telravik.R

open class InnerVideoCategoryAdapter : AbsListAdapter<SafeVideoCategoryItem>(){

    private var listener: OnActionListener? = null

    fun setOnActionListener(l: OnActionListener?) {
        this.listener = l
    }

    override fun onViewCreated(parent: ViewGroup?, holder: LazyRecyclerViewHolder) {
        super.onViewCreated(parent, holder)
        val tvTitle = holder.findViewById<TextView>(R.id.tv_title)
        tvTitle.setOnClickListener {
            // The tag is set by onBindView, so this is whichever category the holder currently
            // shows.
            val item = it.getTag(R.id.id_holder_view) as SafeVideoCategoryItem
            item.setOpen(!item.opened())
            if (item.opened()) {
                // ic_list_2 marks an open category and ic_list_1 a closed one, the same as in
                // onBindView.
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_list_2, 0);
            } else {
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_list_1, 0);
            }

            val rv = holder.findViewById<RecyclerView>(R.id.rv_inner_video)
            rv.visibility = if(!item.opened()) View.GONE else View.VISIBLE
        }
    }

    override fun onBindView(holder: LazyRecyclerViewHolder, item: SafeVideoCategoryItem, position: Int) {

        val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        val density = holder.itemView.resources.displayMetrics.density

        val tvTitle = holder.findViewById<TextView>(R.id.tv_title)
        tvTitle.setTag(R.id.id_holder_view, item)
        tvTitle.text = item.name()
        if (item.opened()) {
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_list_2, 0)
        } else {
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_list_1, 0)
        }

        val rv = holder.findViewById<RecyclerView>(R.id.rv_inner_video)
        rv.visibility = if (!item.opened()) View.GONE else View.VISIBLE


        // A fresh inner adapter is made on every bind; selection survives only because it is
        // stored on the video items.
        val innerAdapter = innerAdapter()
        // Inside this lambda, item is the tapped SafeVideoItem, which shadows the category.
        innerAdapter.setOnItemClickListener { v, item, position ->
            val selected = !item.selected()
            item.setSelected(selected)
            // The full refresh makes InnerVideoAdapter2 redraw every checkbox from selected().
            innerAdapter.notifyDataSetChanged()
            listener?.onAction(item, selected)
        }

        innerAdapter.setItems(item.videoList())
        rv.adapter = innerAdapter
    }

    /**
     * The return type is inferred as InnerVideoAdapter2, so an override must return that class or
     * a subclass of it.
     */
    open fun innerAdapter() = InnerVideoAdapter2()

    override fun getLayoutRes(): Int {
        return R.layout.item_video_safe_category
    }

    interface OnActionListener {
        fun onAction(item: SafeVideoItem, selected: Boolean)
    }


}
