/*
 * Binds IEduVideoItem rows that show a cover, text fields, an optional PDF entry and a selection
 * checkbox, and manages multi-selection over the list. Selection state lives on the items
 * themselves. selectOne and selectAll flip it, notify every position with PLAY_LOAD_SELECT_ALL so
 * onBindView repaints only the checkbox icon, and then report the new selected count to the
 * optional listener. changeEditState shows or hides the checkboxes and rebinds every row.
 */
package tech.dg.telravik.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telravik.server.data.rx.account.TrainVideo2
import com.telravik.server.data.rx.video.VideoDetail
import com.solvario.sdk.play.PlayListActivity
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.GlideApp
import com.braneria.pdfbrowser.PDFActivity
import tech.dg.telravik.R
import tech.dg.telravik.model.IEduVideoItem

open class EduVideoAdapter : AbsListAdapter<IEduVideoItem>() {

    interface OnSelectedCountChangeListener {
        fun onChange(selectedCount: Int)
    }

    private var listener: OnSelectedCountChangeListener? = null
    fun setOnSelectedCountChangeListener(listener: OnSelectedCountChangeListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * This payload marker triggers checkbox-only rebinds, and both selectOne and selectAll use
         * it.
         */
        private const val PLAY_LOAD_SELECT_ALL = 11
    }

    override fun getLayoutRes(): Int = R.layout.item_edu_video

    override fun onBindView(holder: LazyRecyclerViewHolder, t: IEduVideoItem, position: Int, payloads: List<Any>?) {
        // Only a single payload equal to the marker takes the short path. Empty, multiple or other
        // payloads go to the base class bind.
        if (!payloads.isNullOrEmpty() && payloads.size == 1 && payloads[0] == PLAY_LOAD_SELECT_ALL) {
            val cbSelect = holder.findViewById<ImageView>(R.id.cb_select)
            cbSelect.setImageResource(if (t.isSelected) R.drawable.ic_video_checked else R.drawable.ic_video_unchecked)
        } else
            super.onBindView(holder, t, position, payloads)
    }

    override fun onBindView(holder: LazyRecyclerViewHolder, t: IEduVideoItem, position: Int) {
        val ivAvatar = holder.findViewById<ImageView>(R.id.iv_video_avatar)
        val cbSelect = holder.findViewById<ImageView>(R.id.cb_select)
        val ivPdf = holder.findViewById<ImageView>(R.id.iv_video_pdf)
        val tvTitle = holder.findViewById<TextView>(R.id.tv_video_title)
        val tvLength = holder.findViewById<TextView>(R.id.tv_video_length)
        val tvSort = holder.findViewById<TextView>(R.id.tv_video_sort)
        val tvDesc = holder.findViewById<TextView>(R.id.tv_video_desc)
        val flPdf = holder.findViewById<FrameLayout>(R.id.fl_pdf)
        val tvLearnLength = holder.findViewById<TextView>(R.id.tv_video_learn_length)

        flPdf.setOnClickListener {
            val context = it.context
            if (context is Activity) {
                PDFActivity.start(context, t.pdfUrl())
            }
        }

        ivAvatar.setOnClickListener {
            val wrapper: TrainVideo2 = t.wrapper()
            // Only the cover URL, id, duration and title come from the wrapped TrainVideo2, and
            // every other argument is a fixed default. The id and duration are widened to Long,
            // and a null title becomes an empty string.
            val dataBean = VideoDetail(0, wrapper.videoCoverUrl, wrapper.videoId.toLong(), 0, 0, wrapper.videoDuration.toLong(), "", wrapper.videoTitle ?: "", "", false, "", 0, "", 0, 0, 0, null, 0, 0, 0, 0, "")
            val context = it.context

            // Both click handlers need an Activity context to launch a screen, so with any other
            // context the click does nothing.
            if (context is Activity) {
                context.startActivity(PlayListActivity.openIntentByItem(context, dataBean))
            }
        }

        flPdf.visibility = if (TextUtils.isEmpty(t.pdfUrl())) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the checkbox's space, so rows keep the same layout in
        // and out of edit mode.
        cbSelect.visibility = if (t.selectedVisible()) View.VISIBLE else View.INVISIBLE
        GlideApp.with(ivAvatar).load(t.imgUrl()).into(ivAvatar)
        tvTitle.text = t.title()
        tvLength.text = t.videoLength()
        tvSort.text = t.videoType()
        tvDesc.text = t.videoDesc()
        tvLearnLength.text = t.learnDuration()
        cbSelect.setImageResource(if (t.isSelected) R.drawable.ic_video_checked else R.drawable.ic_video_unchecked)
    }

    fun selectOne(item: IEduVideoItem) {
        val preSelectedCount = getSelectedCount()
        item.isSelected = !item.isSelected
        notifyItemRangeChanged(0, itemCount, PLAY_LOAD_SELECT_ALL)
        // The count comes from the pre-toggle count. For example, with 3 selected, selecting a
        // fourth reports 4 and deselecting one reports 2.
        this.listener?.onChange(if (item.isSelected) preSelectedCount + 1 else preSelectedCount - 1)
    }

    fun getSelectedCount(): Int {
        // Returns 0 when the item list is null.
        return getItems()?.filter { it.isSelected }?.size ?: 0
    }

    val selectedItem: List<IEduVideoItem> get() {
        return getItems()?.filter { it.isSelected } ?: ArrayList()
    }

    fun changeEditState(isInEditState: Boolean) {
        getItems()?.forEach {
            it.setSelectedVisible(isInEditState)
        }
        notifyDataSetChanged()
    }

    /**
     * Only selectAll changes this flag here. Each call selects every item unless all items are
     * already selected, in which case it clears them all.
     */
    private var inSelectedAll = false
    fun selectAll() {
        if (itemCount > 0) {
            // The flag is recomputed from the current selection on each call. For example, 5 items
            // with 3 selected gives true, and 5 items with all 5 selected gives false.
            inSelectedAll = getSelectedCount() != itemCount
            items.forEach {
                it.isSelected = inSelectedAll
            }
            notifyItemRangeChanged(0, itemCount, PLAY_LOAD_SELECT_ALL)
            listener?.onChange(if (inSelectedAll) itemCount else 0)
        }
    }
}
