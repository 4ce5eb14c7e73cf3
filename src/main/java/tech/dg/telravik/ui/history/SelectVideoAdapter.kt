/*
 * Builds a two-column list of videos for the history screen, with optional selection.
 * preAddDateItem splits raw items into today, yesterday and earlier groups, flags each group's
 * first two cells as header cells, and pads odd groups with a blank cell. Callers then store the
 * result in entities. ViewHolder.setData reads each item's type to choose which views show. The
 * today and yesterday keys are computed once at construction, and both grouping and header labels
 * compare against them.
 */
package tech.dg.telravik.ui.history

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telravik.server.data.rx.video.VideoDetail
import com.braneria.android.logger.AppLogger
import com.braneria.imageloader.glide.GlideApp
import com.braneria.utils.DateUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

import tech.dg.telravik.R

class SelectVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Expected to hold the output of preAddDateItem, so type and originPosition are already filled
     * in when rows are bound.
     */
    var entities: ArrayList<VideoDetail> = ArrayList()
    /**
     * The pattern must match the output of DateUtils.formatDate, because grouping depends on plain
     * string equality with these keys.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Both keys are fixed when the adapter is created and are not refreshed afterwards.
     */
    lateinit var today: String
    lateinit var yesterday: String


    init {
        today = simpleDateFormat.format(Date())
        val date = Calendar.getInstance();
        // Moves the calendar back one day, so an adapter built on 2024-03-01 gets the yesterday
        // key 2024-02-29.
        date.add(Calendar.DAY_OF_MONTH, -1)
        yesterday = simpleDateFormat.format(date.time)


    }

    /**
     * Switch to MODE_SELECT to show the check icon on each non-blank row; rows are not redrawn
     * until the caller notifies the adapter.
     */
    var mode = MODE_NORMAL

    /**
     * Must be assigned before the first row click, or reading this lateinit property throws.
     */
    lateinit var listener: Listener
    private val TAG = "SelectVideoAdapter"

    /**
     * Counts across entities, so it depends on the caller toggling isSelect on those same objects.
     */
    fun getSelectCount(): Int {
        var count = 0
        entities.forEach {
            if (it.isSelect) count++
        }
        return count
    }


    /**
     * Mutates the passed items by setting originPosition and type, and the input order within each
     * group is preserved. Example: three items from today become the first item with type date,
     * the second with dateRight, the third unchanged, then one blank, for four cells in total.
     */
    fun preAddDateItem(detail: ArrayList<VideoDetail>): ArrayList<VideoDetail> {
        val todayDetail = ArrayList<VideoDetail>();
        val yesterdayDetail = ArrayList<VideoDetail>();
        val beforeYesterdayDetail = ArrayList<VideoDetail>()
        var returnDetail = ArrayList<VideoDetail>()
        // 按今天、昨天、更早分组，每组第一条标记为日期
        detail.forEachIndexed { index, videoDetail ->
            var strDateTime = "";
            // createdAt holds seconds and is scaled to milliseconds. A non-numeric value leaves
            // the string empty, so that item falls into the earlier group.
            try {
                strDateTime =
                        DateUtils.formatDate(java.lang.Long.parseLong(videoDetail.createdAt) * 1000);
            } catch (e: Exception) {
                AppLogger.e("preAddDateItem", e)
            }

            // Records the item's index in the input list, before regrouping changes its place.
            videoDetail.originPosition = index

            if (strDateTime != null && strDateTime == today) {
                if (todayDetail.size == 0) {
                    videoDetail.type = "date";
                }
                todayDetail.add(videoDetail)
            } else if (strDateTime != null && strDateTime == yesterday) {
                if (yesterdayDetail.size == 0) {
                    videoDetail.type = "date";
                }
                yesterdayDetail.add(videoDetail)
            } else {
                if (beforeYesterdayDetail.size == 0) {
                    videoDetail.type = "date";
                }
                beforeYesterdayDetail.add(videoDetail);
            }
        }

        // An odd group gets one blank cell, so the next group's header starts on a new row.
        if (todayDetail.size % 2 != 0) {
            todayDetail.add(emptyBean)
        }
        if (yesterdayDetail.size % 2 != 0) {
            yesterdayDetail.add(emptyBean)
        }
        if (beforeYesterdayDetail.size % 2 != 0) {
            beforeYesterdayDetail.add(emptyBean)
        }

        // A group of one item is padded to two cells, and its blank second cell stays empty rather
        // than dateRight.
        if (todayDetail != null && todayDetail.size > 1) {
            if (todayDetail[1].type != "empty") {
                todayDetail?.get(1)!!.type = "dateRight";
            }

        }

        if (yesterdayDetail != null && yesterdayDetail.size > 1) {
            if (yesterdayDetail[1].type != "empty") {
                yesterdayDetail!!.get(1).type = "dateRight";
            }

        }
        if (beforeYesterdayDetail != null && beforeYesterdayDetail.size > 1) {
            if (beforeYesterdayDetail[1].type != "empty") {
                beforeYesterdayDetail!!.get(1).type = "dateRight";
            }

        }
        returnDetail.addAll(todayDetail);
        returnDetail.addAll(yesterdayDetail);
        returnDetail.addAll(beforeYesterdayDetail)
        return returnDetail;

    }

    companion object {
        const val MODE_NORMAL = 1
        const val MODE_SELECT = 2
    }

    // 占位条目，用于补齐每组为偶数个
    private val emptyBean: VideoDetail
        get() {
            // The getter builds a new instance on each access, so every padding cell is a distinct
            // object.
            return VideoDetail(0, "", 0L, 0L, 0, 0L, null, "", "", false, "empty", 0,
                    "", 0, 0, 0, null, 0L, 0, 1, 0, "");
        }


    interface Listener {
        fun onClick(item: VideoDetail, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every row uses the single item_video_list layout; the differences between rows come only
     * from visibility changes in setData.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(videHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = videHolder as ViewHolder
        holder.setData(entities[position], position)
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        private val ivCover: ImageView = containerView.findViewById(R.id.ivCover)
        private val ivBg: ImageView = containerView.findViewById(R.id.ivBg)
        private val tvTitle: TextView = containerView.findViewById(R.id.tvTitle)
        private val tvTime: TextView = containerView.findViewById(R.id.tvTime)
        private val tvDate: TextView = containerView.findViewById(R.id.tvDate)
        private val tvSection: TextView = containerView.findViewById(R.id.tvSection)
        private val iv_time_bg: ImageView = containerView.findViewById(R.id.iv_time_bg)
        private val ivFinish: ImageView = containerView.findViewById(R.id.ivFinish)

        @SuppressLint("SetTextI18n")
        fun setData(item: VideoDetail, position: Int) {
            // Resets visibility on every bind, because a recycled holder may still carry the state
            // of a blank or header row.
            ivCover.visibility = View.VISIBLE
            ivBg.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
            tvTime.visibility = View.VISIBLE
            tvDate.visibility = View.GONE

            if (item.type != null) {
                if (item.type == "date") {
                    tvDate.visibility = View.VISIBLE
                    // 用条目自身的创建日期决定分组标题
                    var itemDate = ""
                    try {
                        // Derives the label from the item's own timestamp with the same conversion
                        // used for grouping, so a header cell shows its group's label.
                        itemDate = DateUtils.formatDate(java.lang.Long.parseLong(item.createdAt) * 1000)
                    } catch (e: Exception) {
                        itemDate = ""
                    }
                    if (itemDate == today) {
                        tvDate.text = "今天"
                    } else if (itemDate == yesterday) {
                        tvDate.text = "昨天"
                    } else {
                        tvDate.text = "更早"
                    }
                }
                // A blank cell hides its content but keeps its space, using INVISIBLE, so the grid
                // cell keeps its size.
                if (item.type == "empty") {
                    tvDate.visibility = View.GONE
                    ivCover.visibility = View.INVISIBLE
                    ivBg.visibility = View.INVISIBLE
                    tvTitle.visibility = View.INVISIBLE
                    tvSection.visibility = View.INVISIBLE
                    tvTime.visibility = View.INVISIBLE

                }
                if (item.type == "dateRight") {
                    tvDate.visibility = View.VISIBLE
                    tvDate.text = ""
                }
                // Runs for every typed row, including blank cells, so any row with a type ends
                // with the source line hidden; only untyped rows show it.
                tvSection.visibility = View.GONE
                iv_time_bg.visibility = View.GONE

            } else {
                tvSection.visibility = View.VISIBLE
                iv_time_bg.visibility = View.VISIBLE
                tvDate.visibility = View.GONE
            }

            tvTitle.text = item.title
            // origin is compared as a string, and any value other than the two listed falls into
            // the last branch.
            when (item.origin) {
                "1" -> tvSection.text = "视频来源：政府发布"
                "2" -> tvSection.text = "视频来源：抖工出品"
                else -> tvSection.text = "视频来源：网络视频"
            }
            tvTime.text = formatVideoTime(item.duration)
            GlideApp.with(ivCover.context)
                    .load(item.cover)
                    .placeholder(R.drawable.default_video_list)
                    .error(R.drawable.default_video_list)
                    .into(ivCover)

            // Blank cells never show the check icon, even in select mode.
            if (mode == MODE_SELECT && item.type != "empty") {
                ivFinish.visibility = View.VISIBLE
                if (item.isSelect) {
                    ivFinish.setImageResource(R.drawable.check_pic)
                } else {
                    ivFinish.setImageResource(R.drawable.uncheck_pic)
                }
            } else {
                ivFinish.visibility = View.INVISIBLE
            }

            // Captures the bound position, which refers to an index in entities and not to
            // originPosition.
            itemView.setOnClickListener {
                if (item.type == null || item.type != "empty") {
                    listener.onClick(item, position)
                }
            }
        }

    }

    /**
     * Splits whole seconds into minutes and seconds: 125 gives minute 2 and second 5, and 45 gives
     * only the seconds part, because the minute text is skipped when minute is 0.
     */
    fun formatVideoTime(duration: Long): String {
        val second = duration % 60
        val minute = (duration - second) / 60

        var text = ""
        if (minute > 0) {
            text += "${minute}分"
        }
        text += "${second}秒"
        return text
    }
}
