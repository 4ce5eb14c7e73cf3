/*
 * Displays a list of PhotoAdapterItem as photo tiles. An add tile shows only the add button. Every
 * other type shows its image, loaded by URL through GlideApp, with a remove button. Click
 * listeners are attached once per created view, and each tap reads back the position that
 * onBindView last stored on the item view. Taps go to the single OnActionListener; if none is set,
 * they do nothing.
 */
package tech.dg.telravik.ui.violation

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.GlideApp
import tech.dg.telravik.R

open class InternalPhotoAdapter : AbsListAdapter<PhotoAdapterItem>() {

    /**
     * onAdd fires from the add button and onRemove from the remove button, each with the item at
     * the tile's current bound position.
     */
    interface OnActionListener {
        fun onAdd(item: PhotoAdapterItem)
        fun onRemove(item: PhotoAdapterItem)
    }

    private var listener: OnActionListener? = null

    fun setOnActionListener(l: OnActionListener) {
        listener = l
    }


    override fun getLayoutRes(): Int {
        return R.layout.item_violation_photo
    }

    override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
        super.onViewCreated(parent, holder)
        // The bound position is stored on the item view in onBindView
        holder.findViewById<Button>(R.id.btnAdd).setOnClickListener {
            // The position is read at click time, not captured when the listener is set, because a
            // recycled holder is rebound to other positions after its listeners exist.
            val position = holder.itemView.getTag(R.id.id_holder_positon) as Int
            val item = items[position]
            listener?.onAdd(item)
        }
        holder.findViewById<ImageButton>(R.id.ibtRemove).setOnClickListener {
            val position = holder.itemView.getTag(R.id.id_holder_positon) as Int
            val item = items[position]
            listener?.onRemove(item)
        }
    }

    override fun onBindView(holder: LazyRecyclerViewHolder, t: PhotoAdapterItem, position: Int) {
        holder.itemView.setTag(R.id.id_holder_positon, position)

        val ivImage = holder.findViewById<ImageView>(R.id.ivImage)
        val ibtRemove = holder.findViewById<ImageButton>(R.id.ibtRemove)
        val btnAdd = holder.findViewById<Button>(R.id.btnAdd)

        // TYPE_PHOTO and TYPE_PHOTO_UPLOADED both take the else branch, so they render the same
        // here.
        if (t.type() == PhotoAdapterItem.Type.TYPE_ADD) {
            btnAdd.visibility = View.VISIBLE
            ibtRemove.visibility = View.GONE
            ivImage.visibility = View.GONE
        } else {
            ibtRemove.visibility = View.VISIBLE
            ivImage.visibility = View.VISIBLE
            btnAdd.visibility = View.GONE

            GlideApp.with(ivImage)
                .load(t.pictureUrl())
                .into(ivImage)
        }
    }
}
