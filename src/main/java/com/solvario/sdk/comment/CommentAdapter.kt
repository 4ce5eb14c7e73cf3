/*
 * Shows a list of Comment entries in a RecyclerView, with one item_comment row per entry. The
 * owner replaces enties with a new list and then calls notifyDataSetChanged. getItemCount and
 * onBindViewHolder both read that same list, so they agree only while it is not changed between
 * layout passes. Each bind loads the avatar with Glide and fills in the name and the comment text.
 */
package com.solvario.sdk.comment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telravik.server.data.rx.video.Comment
import com.solvario.sdk.R
import com.braneria.imageloader.glide.GlideApp
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class CommentAdapter :RecyclerView.Adapter<CommentAdapter.ViewHolder>() {
    /**
     * This is public and can be replaced. CommentListDialog assigns a new list after every load,
     * and the adapter itself never changes the list.
     */
    var enties: ArrayList<Comment> = ArrayList()
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return enties.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val  comment = enties[position]

        holder.setData(comment, position)

    }

    inner class ViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView){

        fun setData(item: Comment, position: Int) {
            val ivAvatar = containerView.findViewById<ImageView>(R.id.ivAvatar)
            // The default avatar drawable is shown as the placeholder while the image loads and
            // again if the load fails.
            GlideApp.with(ivAvatar).load(item.avatarUrl)
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar)
                .into(ivAvatar)
            val tvName = containerView.findViewById<TextView>(R.id.tvName)
            val tvContent = containerView.findViewById<TextView>(R.id.tvContent)
            val tvTime = containerView.findViewById<TextView>(R.id.tvTime)
            // A null userName falls back to a fixed default name. The isEmpty check below also
            // catches an empty string, which the elvis operator lets through.
            tvName.text = item.userName ?: "普工"
            if (TextUtils.isEmpty(tvName.text)){
                tvName.text = "普工"
            }
            tvContent.text = item.commentContent
        }

    }
}
