/*
 * Stores a per-day check-in flag for a phone number in SpHelper and shows a check-in card as a
 * child view of a given ViewGroup. The flag key is DateUtils.formatDate of the current time
 * followed by the phone, so each formatted date and phone pair has its own entry. show inflates
 * the card and fills its title and action label from a DailyItem, and dismiss removes the card and
 * calls the item's onDismiss.
 */
package tech.dg.telravik.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.braneria.kv_cache.SpHelper
import com.braneria.utils.DateUtils
import java.util.Date
import tech.dg.telravik.R

class DailyCheckInHelper {
    companion object {
        private const val CHECKED = 1

        fun isCheckedByToday(phone: String): Boolean {
            return SpHelper.getInt(DateUtils.formatDate(Date().time) + phone) == CHECKED
        }

        fun applyDailyCheck(phone: String) {
            SpHelper.saveData(DateUtils.formatDate(Date().time) + phone, CHECKED)
        }
    }

    private lateinit var parent: ViewGroup

    data class DailyItem(
            val msg: String,
            val isNeedCheckIn: Boolean,
            val listener: OnActionListener
    )

    interface OnActionListener {
        fun onCheckIn()
        fun onDismiss()
    }

    private var view: View? = null
    private var item: DailyItem? = null

    fun isShow(): Boolean = isShow

    private var isShow = false
    /**
     * Calling show again first removes the earlier card from the passed parent, so repeated calls
     * on the same parent leave a single card attached.
     */
    fun show(parent: ViewGroup, item: DailyItem) {
        this.item = item
        this.parent = parent
        isShow = true
        view?.let {
            parent.removeView(it)
        }
        view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_daily_check_in, parent, false)
        view?.apply {
            val ivTopBg: ImageView = findViewById(R.id.iv_top_bg)
            val tvTitle: TextView = findViewById(R.id.tv_title)
            val tvDesc: TextView = findViewById(R.id.tv_desc)
            val tvDailyAction: TextView = findViewById(R.id.tv_daily_action)
            val cstDaily: ConstraintLayout = findViewById(R.id.csl_daily)

            tvDailyAction.text = if(item.isNeedCheckIn){
                "下班打卡"
            }else{
                "上班打卡"
            }
            tvTitle.text = item.msg
            // dismiss runs first, so the listener receives onDismiss before onCheckIn.
            tvDailyAction.setOnClickListener {
                this@DailyCheckInHelper.dismiss()
                item.listener.onCheckIn()
            }
            setOnClickListener {
                this@DailyCheckInHelper.dismiss()
            }
        }

        parent.addView(view)
    }

    fun dismiss() {
        // Does nothing when no card is attached, which also keeps the lateinit parent from being
        // read before any show.
        if (view?.parent != null) {
            parent.removeView(view!!)
            item?.listener?.onDismiss()
            isShow = false
        }
    }
}
