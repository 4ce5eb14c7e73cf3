package tech.dg.telravik.ui.main.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telravik.server.data.rx.message.Message

import kotlinx.android.extensions.LayoutContainer

import tech.dg.telravik.R

class MessageAdapter : RecyclerView.Adapter<MessageAdapter.ViewHolder>() {
    interface Listener {
        fun onClick(item: Message, position: Int)
    }

    var enties = ArrayList<Message>()

    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return enties.size
    }

    override fun onBindViewHolder(videHolder: ViewHolder, position: Int) {
        videHolder.setData(enties[position], position)
    }

    /**
     * This is an inner class so it can read enties and listener from the adapter.
     */
    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        private val ivIcon: ImageView = containerView.findViewById(R.id.ivIcon)
        private val tvTitle: TextView = containerView.findViewById(R.id.tvTitle)
        private val tvContent: TextView = containerView.findViewById(R.id.tvContent)
        private val tvTime: TextView = containerView.findViewById(R.id.tvTime)
        private val deliver: View = containerView.findViewById(R.id.deliver)
        private val unread: TextView = containerView.findViewById(R.id.unread)

        fun setData(item: Message, position: Int) {
            // Any unlisted or null type is shown as a learning achievement.
            when(item.type) {
                "SYSTEM" -> {
                    ivIcon.setImageResource(R.drawable.message_notify)
                    tvTitle.text = "系统消息"
                }
                "RANK" -> {
                    ivIcon.setImageResource(R.drawable.message_rank)
                    tvTitle.text ="排行榜"
                }
                "TASK" -> {
                    ivIcon.setImageResource(R.drawable.message_level)
                    tvTitle.text = "任务通知"
                }
                "REVIEW" -> {
                    ivIcon.setImageResource(R.drawable.message_school)
                    tvTitle.text = "审核通知"
                }
                else -> {
                    ivIcon.setImageResource(R.drawable.message_achievement)
                    tvTitle.text = "学习成就"
                }
            }
            tvContent.text = item.content
            // The badge is shown only for a positive count. Null and zero hide it explicitly,
            // because a recycled row could still show an earlier count.
            item.noReadCount?.apply {
                if (this > 0) {
                    unread.visibility = View.VISIBLE
                    unread.text = item.noReadCount.toString()
                } else {
                    unread.visibility = View.GONE
                }
            } ?: run {
                unread.visibility = View.GONE
            }

            // No divider below the last item
            deliver.visibility = if (position == enties.size - 1) View.GONE else View.VISIBLE
            // A non-empty time always clears the text, whatever its value. createdAt is shown only
            // when time is null or empty.
            val time = item.time
            if (time != null && time.length > 0) {
                if (time == "0") {
                    tvTime.text = ""
                } else {
                    tvTime.text = ""
                }
            } else {
                // Every path assigns tvTime, so a recycled row never keeps an earlier item's time.
                item.createdAt?.apply {
                    if (length > 0) {
                        tvTime.text = item.createdAt
                    } else tvTime.text = ""
                } ?: run {
                    tvTime.text = ""
                }
            }
            // The listener is rebound on each bind so it captures this row's item and position.
            itemView.setOnClickListener {
                listener?.onClick(item, position)
            }
        }
    }
}
