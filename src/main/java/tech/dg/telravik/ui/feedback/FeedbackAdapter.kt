/*
 * Shows a list of image files as RecyclerView rows, each loaded from its file with Glide and
 * offering a tap action and a remove button. The caller owns the list through the public enties
 * field and must assign listener before any row is tapped or removed, since it is lateinit.
 * Removal deletes the entry from enties itself, then tells the listener and refreshes the whole
 * list.
 */
package tech.dg.telravik.ui.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.io.File

import kotlinx.android.extensions.LayoutContainer

import tech.dg.telravik.R

class FeedbackAdapter: RecyclerView.Adapter<FeedbackAdapter.ViewHolder>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder; callers that add to it directly must
     * call notifyDataSetChanged themselves.
     */
    var enties: ArrayList<File> = ArrayList()
    lateinit var listener: Listener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_image, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = enties.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = enties[position]
        holder.setData(item, position)
    }


    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        private val ivImage = containerView.findViewById<ImageView>(R.id.ivImage)
        private val ibtRemove = containerView.findViewById<ImageButton>(R.id.ibtRemove)
        /**
         * Runs on every rebind and replaces the earlier click listeners, so each row reports the
         * file and position it was last bound with.
         */
        fun setData(item: File, position: Int){
            Glide.with(ivImage).load(item).into(ivImage)
            itemView.setOnClickListener {
                listener.click(item, position)
            }
            ibtRemove.setOnClickListener {
                // The entry is removed before the listener runs, so remove() sees enties already
                // one shorter; the full refresh rebinds every row so later rows get their shifted
                // positions.
                enties.removeAt(position)
                listener.remove(item, position)
                notifyDataSetChanged()
            }
        }
    }

    interface Listener{
        fun click(item: File, position: Int)
        fun remove(item: File, position: Int)
    }
}
