/*
 * Binds SafeVideoItem rows with a name, a cover image and a close control that reports its item to
 * OnActionListener. AbsListAdapter inflates getLayoutRes() for each row and calls onBindView. The
 * closeable flag is read during binding, so it must be set before rows are bound, or the rows
 * rebound, for it to show.
 */
package tech.dg.telravik.ui.safe

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.GlideApp
import tech.dg.telravik.R

open class InnerVideoAdapter : AbsListAdapter<SafeVideoItem>(){
    private var closeable = false
    private var listener: OnActionListener? = null

    fun setOnActionListener(l: OnActionListener?) {
        this.listener = l
    }

    /**
     * Passing true hides the close control on rows bound afterwards, and false shows it.
     */
    fun disCloseable(closeable: Boolean) {
        this.closeable = closeable
    }

    override fun onBindView(holder: LazyRecyclerViewHolder, item: SafeVideoItem, position: Int) {
        holder.findViewById<TextView>(R.id.tv_name).text = item.name()
        val ivCover = holder.findViewById<ImageView>(R.id.iv_cover)
        GlideApp.with(ivCover).load(item.cover()).into(ivCover)

        val fl = holder.findViewById<FrameLayout>(R.id.fl_close)
        fl.setOnClickListener {
            // The item comes from the view tag set just below, so a recycled view always reports
            // the item of its latest bind.
            listener?.onAction(it.getTag(R.id.id_holder_view) as SafeVideoItem)
        }
        fl.setTag(R.id.id_holder_view, item)
        if (closeable) {
            fl.visibility = View.GONE
        } else {
            fl.visibility = View.VISIBLE
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_video_safe
    }

    interface OnActionListener {
        fun onAction(item: SafeVideoItem)
    }


}
