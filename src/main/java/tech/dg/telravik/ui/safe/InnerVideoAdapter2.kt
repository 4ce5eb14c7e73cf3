/*
 * Binds SafeVideoItem rows with a name, a cover image and a checkbox image that reflects
 * selected(). Tapping the cover builds a VideoDetail from the item and opens PlayListActivity.
 * This class does not change selection itself. The checkbox only mirrors the item's state at each
 * bind, so whoever owns the list must update the item and then rebind.
 */
package tech.dg.telravik.ui.safe

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telravik.server.data.rx.video.VideoDetail
import com.solvario.sdk.play.PlayListActivity
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.GlideApp
import tech.dg.telravik.R

open class InnerVideoAdapter2 : AbsListAdapter<SafeVideoItem>(){

    override fun onViewCreated(parent: ViewGroup?, holder: LazyRecyclerViewHolder?) {
        super.onViewCreated(parent, holder)
    }

    override fun onBindView(holder: LazyRecyclerViewHolder, item: SafeVideoItem, position: Int) {
        holder.findViewById<TextView>(R.id.tv_name).text = item.name()
        val ivCover = holder.findViewById<ImageView>(R.id.iv_cover)

        GlideApp.with(ivCover).load(item.cover()).into(ivCover)
        ivCover.setOnClickListener {
            // Only cover, id (converted to Long), name and url come from the item; every other
            // argument is a fixed zero, empty string, false or null.
            val videoDetail = VideoDetail(
                0, item.cover(), item.id().toLong(), 0L, 0, 0L, "", item.name(), item.url(), false,
                "", 0, "", 0, 0, 0, null, 0L, 0, 0, 0, ""
            )
            val context = holder.itemView.context
            // startActivity is called only when the row's context is an Activity; otherwise the
            // tap does nothing.
            if (context is Activity) {
                context.startActivity(PlayListActivity.openIntentByItemWithActionIcons(context, videoDetail))
            }
        }
        val ivCheckbox = holder.get<ImageView>(R.id.iv_check_box)
        ivCheckbox.setImageResource(if(item.selected()) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_video_safe_2
    }


}
