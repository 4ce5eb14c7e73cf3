/*
 * Shows a ranked list of Rank entries, one row each, with rank number, user name, avatar and a
 * formatted watch time. Callers fill enties and set listener, and the adapter reads both when it
 * binds a row. A tap on a row passes that row's item and position to the listener. The avatar is
 * loaded through Glide, with a default drawable used while it loads and when loading fails.
 */
package tech.dg.telravik.ui.rank

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telravik.server.data.rx.video.Rank
import com.braneria.imageloader.glide.GlideApp
import kotlinx.android.extensions.LayoutContainer
import tech.dg.telravik.R

class RankAdapter : RecyclerView.Adapter<RankAdapter.ViewHolder>() {
    /**
     * Nothing here calls notify methods, so callers that replace or edit this list must tell the
     * adapter themselves.
     */
    var enties: MutableList<Rank> = mutableListOf()
    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_rank, parent, false)

        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return enties.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(enties[position], position)
    }


    inner class ViewHolder(
            override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        private var tvOrder = containerView.findViewById<TextView>(R.id.tvOrder)
        private var tvName = containerView.findViewById<TextView>(R.id.tvName)
        private var ivAvatar = containerView.findViewById<ImageView>(R.id.ivAvatar)
        private var tvTime = containerView.findViewById<TextView>(R.id.tvTime)

        fun setData(item: Rank, position: Int) {
            tvOrder.text = item.rank.toString()
            val username = item.username

            // An empty or null username shows a fixed placeholder label instead.
            tvName.text = if (TextUtils.isEmpty(username)) "匿名用户" else username
            GlideApp.with(ivAvatar)
                    .load(item.headimg)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .into(ivAvatar)

            // A null watchTime is treated as 0, which renders as "0分0秒".
            tvTime.text = getTimeString(item.watchTime ?: 0)

            // The listener is read when the tap happens, so one set after binding still gets
            // clicks; position is the one captured at bind time.
            itemView.setOnClickListener {
                listener?.onClick(item, position)
            }
        }
    }

    /**
     * Example: 125 gives seconds 5 and minutes 2, so "2分5秒"; 45 gives "45秒"; 0 or a negative count
     * such as -5 gives an empty string, so the fallback "0分0秒" is returned.
     */
    private fun getTimeString(secondCount: Int): String {
        val seconds = secondCount % 60
        val minutes = (secondCount - seconds) / 60
        val timeStr = if (minutes > 0) {
            "${minutes}分${seconds}秒"
        } else if (seconds > 0) {
            "${seconds}秒"
        } else {
            ""
        }

        return if (TextUtils.isEmpty(timeStr)) {
            "0分0秒"
        } else {
            timeStr
        }
    }

    interface Listener {
        fun onClick(item: Rank, position: Int)
    }
}
