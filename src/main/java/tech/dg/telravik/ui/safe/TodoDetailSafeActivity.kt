/*
 * Lists the people who have not finished a safety briefing, together with the time until the next
 * notice and when the last notice was sent. onCreate fills InnerAdapter with three fixed
 * PersonItem.Impl entries built in place. It then attaches the adapter to the recycler view and
 * sets both labels. InnerAdapter binds each PersonItem to one item_safe_person row.
 */
package tech.dg.telravik.ui.safe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar
import com.braneria.utils.DateUtils
import java.util.Date
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityTodoDetailSafeBinding

class TodoDetailSafeActivity : BaseViewBindingActivity<ActivityTodoDetailSafeBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Activity) {
            val intent = Intent(context, TodoDetailSafeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = InnerAdapter()
        // Impl takes id, name, positionStr and phone in that order. The third argument is the team
        // shown in the work-type field and the fourth is the phone.
        val items = arrayListOf<PersonItem>(
                PersonItem.Impl("1", "李四", "木工班组", "13800000001"),
                PersonItem.Impl("2", "王五", "木工班组2", "13800000002"),
                PersonItem.Impl("3", "赵六", "木工班组3", "13800000003"),
        )
        adapter.setItems(items)
        binding.rvPeople.adapter = adapter
        binding.tvNotifyNext.text = "3 小时"
        // 1000 * 60 * 60 is 3,600,000 ms, one hour, so the shown last-notice time is one hour
        // before now. The Int product fits and is widened to Long for the subtraction.
        binding.tvLastNotifyTime.text = DateUtils.formatDataTime(Date().time - 1000 * 60 * 60)
    }

    override val bindingInflater: (LayoutInflater) -> ActivityTodoDetailSafeBinding get() = ActivityTodoDetailSafeBinding::inflate

    override fun getTopBar(): TopBar {
        return titleTopBar("未完成交底人员")
    }

    /**
     * A read-only row model; InnerAdapter reads name, positionStr and phone but never id.
     */
    interface PersonItem {
        fun id(): String
        fun name(): String
        fun phone(): String
        fun positionStr(): String

        class Impl(private val id: String, private val name: String, private val positionStr: String, private val phone: String) : PersonItem {
            override fun id(): String = id

            override fun name(): String = name

            override fun positionStr(): String = positionStr

            override fun phone(): String = phone
        }
    }

    private class InnerAdapter : AbsListAdapter<PersonItem>() {
        override fun getLayoutRes(): Int
            = R.layout.item_safe_person

        override fun onBindView(holder: LazyRecyclerViewHolder, item: PersonItem, position: Int) {
            // Every row gets the same drawable as its head image; only the three text views change
            // per item.
            holder.get<RoundedImageView>(R.id.mImgHead).apply {
                setImageResource(R.drawable.update_background)
            }

            holder.get<TextView>(R.id.tvName).apply {
                text = item.name()
            }
            holder.get<TextView>(R.id.tvWorkType).apply {
                text = item.positionStr()
            }

            holder.get<TextView>(R.id.tvPhone).apply {
                text = item.phone()
            }
        }
    }

}
