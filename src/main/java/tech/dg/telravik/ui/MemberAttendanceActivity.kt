/*
 * Shows one member's monthly attendance record as a scrolling list of label/value rows. The record
 * comes in as a Serializable extra through start(), is kept across recreation with the
 * saved-instance Bundle, and is flattened in onCreate into IView.Impl pairs. InternalAdapter then
 * binds each pair into the key and value text views of a shared row layout.
 */
package tech.dg.telravik.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.telravik.server.data.rx.account.MemberAttendance
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.topnavbar.TopBar
import com.braneria.titleTopBar
import java.util.ArrayList
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityMemberAttendanceBinding

class MemberAttendanceActivity : BaseViewBindingActivity<ActivityMemberAttendanceBinding>() {

    /**
     * Filled in onCreate from the saved state or the launch intent, and written back out in
     * onSaveInstanceState; it stays null if neither holds a record.
     */
    private var memberAttendance: MemberAttendance? = null;

    companion object {
        private const val KEY_ATTENDANCE = "MemberAttendanceActivity.MemberAttendance"

        /**
         * A null record is still put into the extra, and the screen then shows every label with an
         * empty value.
         */
        fun start(activity: Activity, memberAttendance: MemberAttendance?) {
            val intent = Intent(activity, MemberAttendanceActivity::class.java)
            intent.putExtra(KEY_ATTENDANCE, memberAttendance)
            activity.startActivity(intent)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityMemberAttendanceBinding get() {
        return ActivityMemberAttendanceBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On recreation the saved Bundle is used instead of the intent, so both sources must use
        // KEY_ATTENDANCE and hold the same Serializable type. The cast to MemberAttendance? fails
        // if the key holds some other type.
        this.memberAttendance = if (savedInstanceState == null) {
            intent?.extras?.getSerializable(KEY_ATTENDANCE) as MemberAttendance?
        } else {
            savedInstanceState.getSerializable(KEY_ATTENDANCE) as MemberAttendance?
        }
        super.onCreate(savedInstanceState)

        // Builds the rows in the fixed order shown: four identity rows, one row for each day from
        // 1 to 31, then three totals, giving 38 rows. Every month gets 31 day rows.
        val views = ArrayList<IView>()
        views.add(IView.Impl("年月", memberAttendance?.yearsMonth.orEmpty()))
        views.add(IView.Impl("姓名", memberAttendance?.name.orEmpty()))
        views.add(IView.Impl("工种", memberAttendance?.postName.orEmpty()))
        views.add(IView.Impl("班组名称", memberAttendance?.teamName.orEmpty()))
        // orEmpty turns a missing day into an empty string, so the row still gets the hours suffix
        // with no number before it.
        views.add(IView.Impl("1号", memberAttendance?.st1.orEmpty() + "小时"))
        views.add(IView.Impl("2号", memberAttendance?.nd2.orEmpty() + "小时"))
        views.add(IView.Impl("3号", memberAttendance?.rd3.orEmpty() + "小时"))
        views.add(IView.Impl("4号", memberAttendance?.th4.orEmpty() + "小时"))
        views.add(IView.Impl("5号", memberAttendance?.th5.orEmpty() + "小时"))
        views.add(IView.Impl("6号", memberAttendance?.th6.orEmpty() + "小时"))
        views.add(IView.Impl("7号", memberAttendance?.th7.orEmpty() + "小时"))
        views.add(IView.Impl("8号", memberAttendance?.th8.orEmpty() + "小时"))
        views.add(IView.Impl("9号", memberAttendance?.th9.orEmpty() + "小时"))
        views.add(IView.Impl("10号", memberAttendance?.th10.orEmpty() + "小时"))
        views.add(IView.Impl("11号", memberAttendance?.th11.orEmpty() + "小时"))
        views.add(IView.Impl("12号", memberAttendance?.th12.orEmpty() + "小时"))
        views.add(IView.Impl("13号", memberAttendance?.th13.orEmpty() + "小时"))
        views.add(IView.Impl("14号", memberAttendance?.th14.orEmpty() + "小时"))
        views.add(IView.Impl("15号", memberAttendance?.th15.orEmpty() + "小时"))
        views.add(IView.Impl("16号", memberAttendance?.th16.orEmpty() + "小时"))
        views.add(IView.Impl("17号", memberAttendance?.th17.orEmpty() + "小时"))
        views.add(IView.Impl("18号", memberAttendance?.th18.orEmpty() + "小时"))
        views.add(IView.Impl("19号", memberAttendance?.th19.orEmpty() + "小时"))
        views.add(IView.Impl("20号", memberAttendance?.th20.orEmpty() + "小时"))
        views.add(IView.Impl("21号", memberAttendance?.st21.orEmpty() + "小时"))
        views.add(IView.Impl("22号", memberAttendance?.nd22.orEmpty() + "小时"))
        views.add(IView.Impl("23号", memberAttendance?.rd23.orEmpty() + "小时"))
        views.add(IView.Impl("24号", memberAttendance?.th24.orEmpty() + "小时"))
        views.add(IView.Impl("25号", memberAttendance?.th25.orEmpty() + "小时"))
        views.add(IView.Impl("26号", memberAttendance?.th26.orEmpty() + "小时"))
        views.add(IView.Impl("27号", memberAttendance?.th27.orEmpty() + "小时"))
        views.add(IView.Impl("28号", memberAttendance?.th28.orEmpty() + "小时"))
        views.add(IView.Impl("29号", memberAttendance?.th29.orEmpty() + "小时"))
        views.add(IView.Impl("30号", memberAttendance?.th30.orEmpty() + "小时"))
        views.add(IView.Impl("31号", memberAttendance?.st31.orEmpty() + "小时"))

        // daysTotal is converted with a null-safe toString, so a null total shows as an empty
        // value with no unit.
        views.add(IView.Impl("天数总计(天)", memberAttendance?.daysTotal?.toString().orEmpty()))
        views.add(IView.Impl("时长总计(小时)", memberAttendance?.durationTotal.orEmpty()))
        // A null advancePay still gets the currency suffix, because the suffix is appended after
        // orEmpty.
        views.add(IView.Impl("预发工资总计", (memberAttendance?.advancePay?.toString().orEmpty() + "元")))

        // Items are set before the adapter is attached to rvMember, so the list's first layout
        // already has all rows.
        InternalAdapter().apply {
            setItems(views)
            binding.rvMember.adapter = this
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The record is stored after super so it sits in the same Bundle that onCreate reads back
        // on recreation.
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_ATTENDANCE, memberAttendance)
    }

    override fun getTopBar(): TopBar? {
        return titleTopBar("个人考勤")
    }

    interface IView {
        fun key(): String
        fun value(): String

        /**
         * The properties are mutable, but the activity sets them only when it builds each row.
         */
        class Impl(var key: String, var value: String) : IView {
            override fun key(): String = key

            override fun value(): String = value
        }
    }

    /**
     * Every row uses layout_member_attendance. onBindView fills tv_key and tv_value from the IView
     * at that position.
     */
    class InternalAdapter : AbsListAdapter<IView>() {
        override fun onBindView(holder: LazyRecyclerViewHolder, t: IView, position: Int) {
            holder.findViewById<TextView>(R.id.tv_key).text = t.key()
            holder.findViewById<TextView>(R.id.tv_value).text = t.value()
        }

        override fun getLayoutRes(): Int = R.layout.layout_member_attendance
    }
}
