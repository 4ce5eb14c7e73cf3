/*
 * getItemViewType returns 1 for CHECK_TYPE messages and 0 otherwise, and onCreateViewHolder
 * inflates the approval card or the notice row to match. Two listeners split the work: listener
 * gets row clicks with the Message, and clickListener gets pass and reject taps with the tapped
 * view and the position, so the caller tells the buttons apart by the view. enties is the shared
 * data; whoever changes it must notify the adapter.
 */
package tech.dg.telravik.ui.main.message

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braneria.imageloader.glide.GlideApp
import com.telravik.server.data.rx.message.Message
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ItemMessageApprovalBinding
import tech.dg.telravik.ui.MessageAttachFilesActivity

/**
 * Rows of one message type. Review messages are join applications with pass and reject buttons
 * while pending; every other type is a notice with its read state.
 */
class MessageSubListAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A row click receives the bound Message and the position it had when it was bound.
     */
    interface Listener {
        fun onClick(item: Message, position: Int)
    }

    /**
     * A pass or reject tap: the view tells which button was tapped, and the position locates the
     * message in enties.
     */
    interface ClickListener {
        fun onClick(view: View, position: Int)
    }

    /**
     * Public and mutable, so any change must be followed by a notify call.
     */
    var enties = ArrayList<Message>()
    private var listener: Listener? = null
    private var clickListener: ClickListener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Spaces the review cards apart.
     */
    fun addItemDecoration(recyclerView: RecyclerView) {
        // 10 dp converted to pixels, for example 30 px at density 3.0.
        val space = (10 * recyclerView.resources.displayMetrics.density).toInt()
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Left, top and right get the space and the bottom gets none, so each gap between
                // cards is the top space of the card below.
                outRect.set(space, space, space, 0)
            }
        })
    }

    override fun getItemViewType(position: Int): Int = if (enties[position].type == Message.CHECK_TYPE) 1 else 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Supplies a vertical LinearLayoutManager only when the RecyclerView has none.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            val binding = ItemMessageApprovalBinding.inflate(inflater, parent, false)
            val holder = ApprovalHolder(binding)
            // adapterPosition is read at tap time, so it follows moves made after binding; it is
            // NO_POSITION (-1) while the item is being removed.
            val onClick = View.OnClickListener { clickListener?.onClick(it, holder.adapterPosition) }
            binding.approvalPass.setOnClickListener(onClick)
            binding.approvalReject.setOnClickListener(onClick)
            binding.tvLookAttachment.setOnClickListener {
                // The message is looked up by its current position at tap time because this holder
                // is reused for other rows.
                MessageAttachFilesActivity.start(activity, enties[holder.adapterPosition].attachments)
            }
            return holder
        }
        // Notice rows need no holder fields, because onBindViewHolder finds their views by id on
        // each bind.
        return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_message_notify, parent, false)) {}
    }

    override fun getItemCount(): Int = enties.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = enties[position]
        // Captures the item and position of this bind; both are replaced whenever the row is
        // rebound.
        holder.itemView.setOnClickListener { listener?.onClick(item, position) }
        // Approval cards return here, since the notice views below exist only in the other layout.
        if (holder is ApprovalHolder) {
            holder.bind(item)
            return
        }
        holder.itemView.findViewById<TextView>(R.id.tvContent).text = item.content
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = item.createdAt
        // An isRead of 1 shows the read icon; any other value shows the unread icon.
        holder.itemView.findViewById<ImageView>(R.id.isRead)
            .setImageResource(if (item.isRead == 1) R.drawable.message_read else R.drawable.message_unread)
    }

    private class ApprovalHolder(val binding: ItemMessageApprovalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Message) {
            binding.tvName.text = item.userName
            // Sex 1 and 2 map to labels; any other value shows an empty text.
            binding.tvSexual.text = when (item.sex) {
                1 -> "男"
                2 -> "女"
                else -> ""
            }
            // A null age shows an empty text rather than the word null.
            binding.tvAge.text = item.age?.toString() ?: ""
            binding.tvIdNumber.text = item.idCard
            binding.tvPhone.text = item.phone
            binding.tvProject.text = item.projectName
            binding.tvGroup.text = item.groupName
            binding.tvType.text = item.position
            binding.tvApplyDate.text = item.createdAt
            // A null or empty attachment list hides the attachment link.
            binding.tvLookAttachment.visibility = if (item.attachments.isNullOrEmpty()) View.GONE else View.VISIBLE
            GlideApp.with(binding.ibtAvatar).load(item.faceIdImage).placeholder(R.drawable.default_avatar).into(binding.ibtAvatar)
            // Pending applications (status 0) can be decided; handled ones show the outcome.
            val pending = item.status == 0
            binding.submitLayout.visibility = if (pending) View.VISIBLE else View.GONE
            binding.approvalResult.visibility = if (pending) View.GONE else View.VISIBLE
            // Only status 1 reads as passed; any other handled status, for example 2, reads as
            // rejected.
            binding.approvalResult.text = if (item.status == 1) "已通过" else "已拒绝"
        }
    }
}
