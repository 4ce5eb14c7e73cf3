/*
 * Shows a mixed list of PhotoAdapterItem rows (date headers, photo or add-photo thumbnails, and
 * PDF entries) and picks a layout for each row from the item's type. The four delegates registered
 * in init each claim certain types through isForViewType and bind their own layout. Header rows
 * stretch across every column when a staggered grid is used. Delete and look taps go to the one
 * OnActionListener, and whole-row clicks go to whatever setOnItemClickListener passed to every
 * delegate.
 */
package tech.dg.telravik.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.braneria.base.AbsDelegationAdapter
import com.braneria.base.AdapterDelegate
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.base.ListAdapterDelegate
import com.braneria.base.OnItemClickListener
import com.braneria.imageloader.glide.GlideApp
import tech.dg.telravik.R
import tech.dg.telravik.model.PhotoAdapterItem

class PhotoWithDateAdapter : AbsDelegationAdapter<List<PhotoAdapterItem>>(){
    /**
     * This is read when a tap happens, not when a row is bound, so setting or clearing it later
     * affects rows already on screen. While it is null, delete and look taps do nothing.
     */
    private var listener: OnActionListener? = null
    init {
        // The delegates cover DATE, DATE_WITH_LOOK, PHOTO together with ADD_PHOTO, and PDF, so
        // each of these types maps to exactly one layout.
        delegatesManager.addDelegate(object : ListAdapterDelegate<PhotoAdapterItem>() {
            override fun getLayoutRes(): Int
                = R.layout.item_new_photo_date

            override fun onBindView(holder: LazyRecyclerViewHolder, t: PhotoAdapterItem, position: Int) {
                val layoutParams = holder.itemView.layoutParams
                // Full span is set only under a StaggeredGridLayoutManager, so the header fills
                // the whole width instead of one column. Under other layout managers the params
                // are left untouched.
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                }
                val tvPhotoDate = holder.get<TextView>(R.id.tv_photo_date)
                tvPhotoDate.text = t.date()
            }

            override fun isForViewType(items: List<PhotoAdapterItem>, position: Int): Boolean {
                return items!![position].type() == PhotoAdapterItem.Type.DATE
            }
        })

        delegatesManager.addDelegate(object : ListAdapterDelegate<PhotoAdapterItem>() {
            override fun getLayoutRes(): Int
                = R.layout.item_new_photo_date_with_look

            override fun onBindView(holder: LazyRecyclerViewHolder, t: PhotoAdapterItem, position: Int) {
                val layoutParams = holder.itemView.layoutParams
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                }
                val tvLook = holder.get<View>(R.id.tv_look)
                // The click listener is replaced on every bind, so a recycled holder reports the
                // item it currently shows, not the one it showed before.
                tvLook.setOnClickListener {
                    listener?.onLook(t)
                }
                val tvPhotoDate = holder.get<TextView>(R.id.tv_photo_date)
                tvPhotoDate.text = t.date()
            }

            override fun isForViewType(items: List<PhotoAdapterItem>, position: Int): Boolean {
                return items!![position].type() == PhotoAdapterItem.Type.DATE_WITH_LOOK
            }
        })

        delegatesManager.addDelegate(object : ListAdapterDelegate<PhotoAdapterItem>() {
            override fun getLayoutRes(): Int
                = R.layout.item_new_photo

            override fun onBindView(holder: LazyRecyclerViewHolder, t: PhotoAdapterItem, position: Int) {
                val ivPhoto = holder.findViewById<ImageView>(R.id.iv_photo)
                // An ADD_PHOTO image is fitted whole inside the view, while a regular photo is
                // cropped to fill it.
                if (t.type()==PhotoAdapterItem.Type.ADD_PHOTO) {
                    GlideApp.with(ivPhoto).load(t.photoUrl()).fitCenter().into(ivPhoto)
                } else {
                    GlideApp.with(ivPhoto).load(t.photoUrl()).centerCrop().into(ivPhoto)
                }
                // This runs for ADD_PHOTO rows as well, so a tap on their close icon also reaches
                // onDelete with the add item.
                val ivClose = holder.findViewById<ImageView>(R.id.iv_close)
                ivClose.setOnClickListener {
                    listener?.onDelete(t)
                }
            }

            override fun isForViewType(items: List<PhotoAdapterItem>, position: Int): Boolean {
                return items!![position].type() == PhotoAdapterItem.Type.PHOTO
                        || items[position].type() == PhotoAdapterItem.Type.ADD_PHOTO
            }
        })

        delegatesManager.addDelegate(object : ListAdapterDelegate<PhotoAdapterItem>() {
            override fun getLayoutRes(): Int
                = R.layout.item_new_pdf

            // A PDF row binds only its close button and shows no data from the item.
            override fun onBindView(holder: LazyRecyclerViewHolder, t: PhotoAdapterItem, position: Int) {
                val ivClose = holder.findViewById<ImageView>(R.id.iv_close)
                ivClose.setOnClickListener {
                    listener?.onDelete(t)
                }
            }

            override fun isForViewType(items: List<PhotoAdapterItem>, position: Int): Boolean {
                return items!![position].type() == PhotoAdapterItem.Type.PDF
            }
        })
    }

    fun setOnActionListener(l: OnActionListener?) {
        listener = l
    }
    /**
     * The same listener goes to each delegate registered in init, so a click on any row type
     * reaches it. Calling this again replaces the listener on all of them.
     */
    fun setOnItemClickListener(listener: OnItemClickListener<PhotoAdapterItem>) {
        val delegates = delegatesManager.delegates
        for (i in 0 until delegates.size()) {
            val delegate = delegates.valueAt(i) as AdapterDelegate<PhotoAdapterItem>
            delegate.setOnItemClickListener(listener)
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    interface OnActionListener{
        fun onDelete(item: PhotoAdapterItem)
        fun onLook(item: PhotoAdapterItem)
    }
}
