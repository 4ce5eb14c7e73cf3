/*
 * Shows training videos as RecyclerView cards. onCreateViewHolder inflates each card, sizes its
 * cover and attaches one click listener. ViewHolder.setData then fills in the title, source label,
 * duration and cover, and stores the item and its position as view tags. The click listener reads
 * those tags back, so a click reports whatever the holder was last bound to.
 */
package tech.dg.telravik.ui.main.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telravik.server.data.rx.account.TrainVideo2
import com.braneria.base.OnItemClickListener
import com.braneria.imageloader.glide.GlideApp

import kotlinx.android.extensions.LayoutContainer

import tech.dg.telravik.R

class VideoAdapter2 : RecyclerView.Adapter<VideoAdapter2.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly, and the adapter never notifies
     * itself, so whoever replaces or edits it must call a notify method before the change shows.
     */
    var entities = ArrayList<TrainVideo2>()

    /**
     * Optional; while it is null, taps on a card do nothing.
     */
    private var onItemClickListener: OnItemClickListener<TrainVideo2>? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<TrainVideo2>?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_list, parent, false)
        val holder = ViewHolder(view)
        // Cover height: half the screen width minus the gaps, at a 16:9 ratio
        holder.containerView.findViewById<View>(R.id.ivCover).apply {
            val itemWidth = measuredWidth
            val dpi = resources.displayMetrics.density
            // Total gap of 22 dp in pixels. At density 3 this is 66 px, so a 1080 px screen gives
            // a width of (1080 - 66) / 2 = 507 px and a height of 507 * 9 / 16 = 285 px after
            // integer division.
            val gap = 12 * dpi + 10 * dpi
            val screenWidth = resources.displayMetrics.widthPixels
            val itemWidth0 = ((screenWidth - gap) / 2).toInt()
            layoutParams.height = itemWidth0 * 9 / 16
        }
        // Set once per holder, not on every bind, and relies on setData having set both tags, or
        // the casts below fail.
        holder.itemView.setOnClickListener {
            val item = it.tag as TrainVideo2
            val pos = it.getTag(R.id.id_holder_positon) as Int
            onItemClickListener?.onItemClick(it, item, pos)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun onBindViewHolder(videHolder: ViewHolder, position: Int) {
        videHolder.setData(entities[position], position)
    }

    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        private val tvTitle: TextView = containerView.findViewById(R.id.tvTitle)
        private val tvSection: TextView = containerView.findViewById(R.id.tvSection)
        private val tvTime: TextView = containerView.findViewById(R.id.tvTime)
        private val ivFinish: ImageView = containerView.findViewById(R.id.ivFinish)
        private val ivCover: ImageView = containerView.findViewById(R.id.ivCover)
        fun setData(item: TrainVideo2, position: Int) {
            tvTitle.text = item.videoTitle
            // The two known videoSource codes get their own labels; any other value falls back to
            // the third label.
            tvSection.text = when (item.videoSource) {
                "PLATFORM" -> "视频来源：政府发布"
                "CORP" -> "视频来源：抖工出品"
                else -> "视频来源：网络视频"
            }
            tvTime.text = formatVideoTime(
                item.videoDuration.toLong()
            )

            ivCover.run {
                // The same drawable is shown while loading and when the load fails.
                GlideApp.with(context).load(item.videoCoverUrl)
                    .placeholder(R.drawable.default_video_list2)
                    .error(R.drawable.default_video_list2)
                    .into(this)
            }
            // The tags are rewritten on every bind, so a recycled view reports its current item
            // and position to the click listener.
            itemView.run {
                setTag(R.id.id_holder_positon, position)
                setTag(item)
            }
        }

        /**
         * Turns seconds into a minutes-and-seconds label: 125 gives 2 minutes 5 seconds, and 45
         * leaves out the minute part. Minutes are not rolled into hours, so 3725 gives 62 minutes
         * 5 seconds.
         */
        private fun formatVideoTime(secTime: Long): String {
            val second = secTime % 60
            val minute = (secTime - second) / 60
            return (if (minute > 0) "$minute" + "分" else "") + second + "秒"
        }
    }
}
