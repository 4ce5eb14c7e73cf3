/*
 * Shows a team's members for one date as a checkable list, in one of two modes that only change
 * the top bar title. start packs the mode, team and date into the intent, and onCreate reads them
 * back. onCreate then requests the team's access records for that date, wraps each returned member
 * in a Wrapper and hands the list to InternalAdapter. Tapping a row flips that row's flag and
 * redraws the list. The action button closes the screen without reading which rows are checked.
 */
package tech.dg.telravik.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.telravik.server.data.rx.account.AttendanceMember
import com.telravik.server.data.rx.account.TeamInfo
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.GlideApp
import com.braneria.topnavbar.TopBar
import com.braneria.titleTopBar
import com.braneria.utils.DateUtils

import java.util.Calendar

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityAttendanceCheckBinding

class AttendanceCheckActivity: BaseViewBindingActivity<ActivityAttendanceCheckBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityAttendanceCheckBinding = ActivityAttendanceCheckBinding::inflate
    private var adapter: InternalAdapter? = null
    private lateinit var teamInfo: TeamInfo
    private lateinit var date: Calendar
    /**
     * Defaults to TYPE_ONE until onCreate reads the extra; getTopBar picks its title from this
     * value.
     */
    private var type: Int = TYPE_ONE

    override fun getTopBar(): TopBar? {
        // Any value other than TYPE_ONE, including TYPE_TWO or 0, gets the second title.
        return titleTopBar(if (type == TYPE_ONE) "补卡登记" else "请假登记")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These casts are to non-null types, so a missing extra makes the cast of null throw; open
        // this activity only through start.
        teamInfo = intent?.extras?.getSerializable(KEY_TEAM_INFO) as TeamInfo
        date = intent?.extras?.getSerializable(KEY_DATE) as Calendar
        // getInt returns 0 for an absent key, so the TYPE_ONE fallback applies only when the
        // intent or its extras are null.
        type = intent?.extras?.getInt(KEY_TYPE) ?: TYPE_ONE

        val adapter = InternalAdapter()
        this.adapter = adapter

        // Rows are changed in place, so the whole list is redrawn to refresh the checkbox image.
        adapter.setOnItemClickListener { _, data, _ ->
            data.setChecked(!data.checked())
            this.adapter?.notifyDataSetChanged()
        }

        binding.rvFragmentAttendance.adapter = adapter

        showLoading()
        // The request goes out with the team id as a string and the calendar's instant formatted
        // by DateUtils.
        addDisposable(UserRepository.getTeamAccessRecord(teamInfo.teamId.toString(), DateUtils.formatDate(this.date.time.time), 0, 1, 1000)
                .subscribe({ bean->
                    hideLoading()
                    // A null response, data or list gives an empty list here rather than an error;
                    // each Wrapper starts unchecked because its flag defaults to false.
                    val list = ArrayList<IView>()
                    bean?.data?.list?.forEach {
                        list.add(Wrapper(it))
                    }
                    this.adapter?.items = list
                }, {
                    hideLoading()
                    // On failure the adapter keeps whatever items it already had.
                    Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show()
                }))

        binding.btnAction.setOnClickListener {
            finish()
        }
    }

    /**
     * The adapter reads rows only through this interface, so it never touches AttendanceMember
     * directly.
     */
    interface IView {
        fun avatarUrl(): String?

        fun checked(): Boolean

        fun name(): String?

        fun phone(): String?

        fun setChecked(checked: Boolean)
    }

    class Wrapper(var member: AttendanceMember, var flag: Boolean = false): IView {
        override fun avatarUrl(): String? {
            return member.headerImg
        }

        override fun name(): String? {
            return member.name
        }

        override fun phone(): String? {
            return member.phone
        }

        override fun checked(): Boolean {
            return flag
        }

        override fun setChecked(checked: Boolean) {
            this.flag = checked
        }
    }

    class InternalAdapter : AbsListAdapter<IView>() {

        override fun getLayoutRes(): Int {
            return R.layout.item_fragment_attendance_check
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: IView, position: Int) {
            holder.findViewById<ImageView>(R.id.iv_avatar).run {
                GlideApp.with(this).load(t.avatarUrl()).into(this)
            }

            holder.findViewById<TextView>(R.id.tv_member_name).text = t.name()

            holder.findViewById<TextView>(R.id.tv_phone).text = t.phone()

            // Both branches set an image because row views are reused; otherwise a reused row
            // would show the previous row's checkbox state.
            holder.findViewById<ImageView>(R.id.iv_check_box).run {
                if (t.checked()) {
                    setImageResource(R.drawable.ic_sign_pad_checkbox_checked)
                } else {
                    setImageResource(R.drawable.ic_sign_pad_checkbox_unchecked)
                }
            }
        }
    }

    companion object {
        private const val TYPE_ONE = 1
        private const val TYPE_TWO = 2
        private const val KEY_DATE = "AttendanceFragment.date"
        private const val KEY_TEAM_INFO = "AttendanceFragment.team.info"
        private const val KEY_TYPE = "key.type"

        fun startByOne(activity: Activity, teamInfo: TeamInfo, date: Calendar) {
            AttendanceCheckActivity.start(activity, TYPE_ONE, teamInfo, date)
        }

        fun startByTwo(activity: Activity, teamInfo: TeamInfo, date: Calendar) {
            AttendanceCheckActivity.start(activity, TYPE_TWO, teamInfo, date)
        }

        /**
         * TeamInfo and Calendar go in as Serializable extras, which matches the getSerializable
         * calls in onCreate.
         */
        fun start(activity: Activity, type: Int, teamInfo: TeamInfo, date: Calendar) {
            val intent = Intent(activity, AttendanceCheckActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_TEAM_INFO, teamInfo)
            intent.putExtra(KEY_DATE, date)
            activity.startActivity(intent)
        }
    }
}
