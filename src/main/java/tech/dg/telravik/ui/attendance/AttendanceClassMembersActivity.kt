/*
 * Shows the members of one class group on a two-tab pager, split into on-duty and removed.
 * onCreate reads a ClassGroupItem from the intent or the saved state and builds the tabs. It then
 * asks MembersViewModel to load members. The view model puts team leaders first, wraps each
 * GroupInfo in ViewItemWrapper and posts the list to LiveData. The activity's observer splits the
 * list by isRemoved, hands each part to an AttendanceMemberFragment and replaces the pager pages,
 * while failures show a toast. The loading dialog opened before the request is hidden by whichever
 * observer fires.
 */
package tech.dg.telravik.ui.attendance

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import android.content.Intent
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.LogUtils
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.GroupInfo
import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.UserRepository
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.ImageLoaderHelper
import com.braneria.topnavbar.TopBar
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.disposables.Disposable
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityClassMembersBinding
import tech.dg.telravik.model.ClassGroupItem
import tech.dg.telravik.ui.team_info.Status

class AttendanceClassMembersActivity : BaseViewBindingActivity<ActivityClassMembersBinding>() {

    /**MVVM*/
    class MembersViewModel(application: Application) : AndroidViewModel(application) {
        @SuppressLint("CheckResult")
        fun loadMembers(groupItem: GroupItem?, isRemove: Boolean) {
            disposable?.dispose()
            disposable = UserRepository.getUserDetail2(groupItem?.id ?: 0, "", isRemove, "")
                .subscribe({
                    LogUtils.e(Gson().toJson(it))
                    var applyList = mutableListOf<IViewItem>()
                    // team leaders first
                    it.data?.list?.sortBy { member ->
                        if (member.isTeamLeader) 0 else 1
                    }
                    // Wrapping runs after the in-place sort, so applyList keeps leaders in front.
                    // sortBy is stable, so [A, L1, B, L2] becomes [L1, L2, A, B]. A null data or
                    // list posts an empty list.
                    it.data?.list?.forEach {
                        applyList.add(ViewItemWrapper(it))
                    }
                    internalMembersLiveData.postValue(applyList)
                }, {
                    // The message can be null; the activity's observer then shows its own fallback
                    // text.
                    internalFailureLiveData.postValue(it.message)
                })
        }

        /**
         * The request now in flight, disposed on reload and in onCleared.
         */
        private var disposable: Disposable? = null

        override fun onCleared() {
            disposable?.dispose()
            super.onCleared()
        }

        /**
         * Read-only views over the private mutable fields below; only the view model posts to
         * them.
         */
        val membersLiveData: LiveData<List<IViewItem>> get() = internalMembersLiveData
        private val internalMembersLiveData = MutableLiveData<List<IViewItem>>()
        val failureLiveData: LiveData<String> get() = internalFailureLiveData
        private val internalFailureLiveData = MutableLiveData<String>()
    }

    private var viewModel: MembersViewModel? = null
    private var adapter: BaseFragmentPagerAdapter<AttendanceMemberFragment>? = null
    override val bindingInflater: (LayoutInflater) -> ActivityClassMembersBinding get() =
        ActivityClassMembersBinding::inflate

    /**
     * The selected class group, taken from the intent on first launch and from the saved bundle
     * after recreation.
     */
    private var item: ClassGroupItem? = null
    /**
     * Set by the tab listener and passed to loadMembers as the removal filter.
     */
    private var isRemove = false

    companion object {
        /**
         * The same key is used for the launch extra and for the saved-state bundle.
         */
        private const val KEY_ITEM = "ClassMembersActivity.Item"
        fun start(activity: Activity, item: ClassGroupItem) {
            Intent(activity, AttendanceClassMembersActivity::class.java).apply {
                putExtra(KEY_ITEM, item)
            }.also {
                activity.startActivity(it)
            }
        }
    }

    /**
     * Adapts one GroupInfo to IViewItem for the adapter and for the activity's split.
     */
    class ViewItemWrapper(private val groupMember: GroupInfo) : IViewItem {

        /**
         * Only exact "GREEN" and "YELLOW" map to their own codes; any other value, null included,
         * gives RED_CODE.
         */
        override fun taskStatus(): Status {
            return if (groupMember.educationCodeType == "GREEN") {
                Status.GREEN_CODE
            } else if (groupMember.educationCodeType == "YELLOW") {
                Status.YELLOW_CODE
            } else {
                Status.RED_CODE
            }
        }

        /**
         * Prefixes a label to createTime. Kotlin string concatenation turns a null createTime into
         * the text "null".
         */
        override fun createdTime(): String {
            val ct = try {
                "扫码加入时间：" + groupMember.createTime
            } catch (e: Exception) {
                return ""
            }

            return ct
        }


        override fun removeTime() = ""

        override fun status() = ""

        /**
         * Matches the member's username against the logged-in user's realname. It is false when no
         * user is stored.
         */
        override fun isMe(): Boolean {
            if (AccountRepository.getUser() == null) return false
            return groupMember.username == AccountRepository.getUser()?.realname
        }

        override fun isLeader(): Boolean {
            return groupMember.isTeamLeader
        }

        /**
         * Copies the fields positionally into a new GroupMember2, so each call allocates; a null
         * username becomes "".
         */
        override fun wrapper(): com.telravik.server.data.rx.account.GroupMember2 {
            return com.telravik.server.data.rx.account.GroupMember2(
                groupMember.avatarUrl,
                groupMember.createTime,
                groupMember.educationCode,
                groupMember.educationCodeType,
                groupMember.educationCodeUrl,
                groupMember.isTeamLeader,
                groupMember.isSelf,
                groupMember.teamItemId,
                groupMember.username ?: ""
            )
        }

        /**
         * Returns the wrapped instance itself, not a copy.
         */
        override fun wrapper2(): GroupInfo {
            return groupMember
        }

        override fun avatarUrl(): String {
            return groupMember.avatarUrl ?: ""
        }

        /**
         * For a leader named "Wang" this gives "Wang (班组长)", and a leader with an empty username
         * gives " (班组长)". A non-leader gets the bare username, or "" when null.
         */
        override fun name(): CharSequence {
            if (isRemoved()) {
                return groupMember.username + " ( 已离岗 )"
            }
            val end = if (groupMember.isTeamLeader) {
                "班组长"
            } else {
                ""
            }
            var string: CharSequence = ""
            if (end.isEmpty()) {
                return groupMember.username ?: ""
            } else {
                string = if (!TextUtils.isEmpty(groupMember.username)) {
                    groupMember.username + " (${end})"
                } else {
                    " (${end})"
                }

            }
            return string
        }

        /**
         * Returns false, so every wrapper lands in the on-duty list of the activity's split.
         */
        override fun isRemoved(): Boolean {
            return false
        }


    }

    /**
     * Row contract read by InternalAdapter for display and by the activity for splitting and
     * unwrapping.
     */
    interface IViewItem {
        fun name(): CharSequence
        fun avatarUrl(): String
        fun isRemoved(): Boolean
        fun removeTime(): String

        fun taskStatus(): Status?

        fun createdTime(): String

        fun status(): String

        fun isMe(): Boolean

        fun isLeader(): Boolean

        fun wrapper(): com.telravik.server.data.rx.account.GroupMember2

        fun wrapper2(): GroupInfo
    }

    /**
     * Binds one IViewItem into an item_attendance_member row.
     */
    class InternalAdapter : AbsListAdapter<IViewItem>() {
        override fun onBindView(holder: LazyRecyclerViewHolder, t: IViewItem, position: Int) {
            val ivAvatar = holder.findViewById<CircleImageView>(R.id.iv_avatar)
            val tvMemberName = holder.findViewById<TextView>(R.id.tv_member_name)

            val tvMyTask = holder.findViewById<TextView>(R.id.tv_my_task)
            val tvRemoveTime = holder.findViewById<TextView>(R.id.tv_remove_time)

            // The task label is set but always hidden.
            tvMyTask.apply {
                text = t.status()
                background
                visibility = View.GONE
            }
            tvMemberName.apply {
                text = t.name()
                // Removed members are drawn in grey and others in dark grey.
                setTextColor(
                    Color.parseColor(
                        if (t.isRemoved()) "#FFA8A8A8" else "#ff434343"
                    )
                )
            }

            if (t.isRemoved()) {
                ivAvatar.setImageResource(R.drawable.default_avatar_gray)
            } else {
                ImageLoaderHelper.loadAvatar(
                    ivAvatar.context,
                    t.avatarUrl(),
                    ivAvatar,
                    R.drawable.default_avatar
                )
            }
            // The time view is shown in both cases: removed rows show removeTime, others show
            // createdTime.
            if (t.isRemoved()) {
                tvRemoveTime.visibility = View.VISIBLE
                tvRemoveTime.text = t.removeTime()
            } else {
                tvRemoveTime.visibility = View.VISIBLE
                tvRemoveTime.text = t.createdTime()
            }
        }

        override fun getLayoutRes(): Int = R.layout.item_attendance_member
    }


    /**
     * Saves item so onCreate can restore it without the intent extra after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_ITEM, item)
    }

    override fun getTopBar(): TopBar {

        return leftBackTopBarBuilder("")
            .build(this@AttendanceClassMembersActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        item = if (savedInstanceState == null) {
            // Both non-null assertions throw if the activity is launched without the extra, which
            // start always puts.
            intent!!.extras!![KEY_ITEM] as ClassGroupItem?
        } else {
            savedInstanceState.getSerializable(KEY_ITEM) as ClassGroupItem?
        }

        // Page titles come from the fragments. Before data is set, or for a missing position, the
        // title is "".
        val fragmentPagerAdapter = object : BaseFragmentPagerAdapter<AttendanceMemberFragment>(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getPageTitle(position: Int): CharSequence? {
                return data?.get(position)?.getPageTitle()
                    ?: ""
            }
        }
        // Swiping is off, so pages change only through the tabs.
        binding.vpMembers.setPagingEnabled(false)
        adapter = fragmentPagerAdapter
        binding.vpMembers.adapter = fragmentPagerAdapter

        // Give the TabLayout the ViewPager
        val tabLayout = layoutInflater.inflate(
            R.layout.tab_class_member,
            findViewById<ViewGroup>(R.id.ll_action_bar),
            false
        ) as TabLayout
        // Inflated with attachToRoot false so the cast gets the TabLayout itself, which is then
        // added to the action bar.
        findViewById<ViewGroup>(R.id.ll_action_bar).addView(tabLayout)
        tabLayout.setupWithViewPager(binding.vpMembers)
        // Set the title of each tab

        for (i in 0 until tabLayout.tabCount) {
            // Labels whatever tabs exist now: index 0 is on-duty and every other index is removed.
            // Tabs rebuilt later take getPageTitle instead.
            tabLayout.getTabAt(i)?.text = if (i == 0) {
                "在岗"
            } else {
                "离岗"
            }
        }
        binding.vpMembers.currentItem = 0

        // Only records which tab is selected. No reload is triggered, so later loads must read
        // isRemove themselves.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                isRemove = tab.position != 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        topBarAction.topBarUpdater?.title(item?.name() ?: "")?.update()
        // This local shadows the field with its GroupItem form. Below, this.item still refers to
        // the ClassGroupItem field.
        val item = item?.wrapper()
        // The view model outlives configuration changes, and its onCleared disposes the pending
        // request.
        viewModel = ViewModelProviders.of(this).get(MembersViewModel::class.java)
        showLoadingDialog("加载中...")
        viewModel?.loadMembers(item, isRemove)
        viewModel?.failureLiveData?.observe(this) {
            hideLoadingDialog()
            Toast.makeText(this, it ?: "加载失败", Toast.LENGTH_SHORT).show()
        }
        viewModel?.membersLiveData?.observe(this) {
            hideLoadingDialog()

            // Splits by isRemoved and unwraps each item back to its GroupInfo.
            val onLineList = it.filter { !it.isRemoved() }.map { it.wrapper2() }
            val offlineList = it.filter { it.isRemoved() }.map { it.wrapper2() }
            val onLineMembers = ArrayList<GroupInfo>()
            val offlineMembers = ArrayList<GroupInfo>()

            for (i in onLineList) {
                onLineMembers.add(i)
            }
            for (i in offlineList) {
                offlineMembers.add(i)
            }
            it.forEach {
                it.wrapper().isTeamLeader
                it.wrapper().isSelf
            }
            // Fragment order must match the tab labels: on-duty at index 0 and removed at index 1.
            val fragments: MutableList<AttendanceMemberFragment> = ArrayList()
            AttendanceMemberFragment.newInstanceByOnLine(
                "在岗",
                this.item,
                onLineMembers, false
            ).also { it1 ->
                fragments.add(it1)
            }
            AttendanceMemberFragment.newInstanceByRemoved(
                "离岗",
                this.item,
                offlineMembers,
                false
            ).also { it2 -> fragments.add(it2) }
            // Replaces the pager's pages on every emission, including the value LiveData
            // re-delivers after recreation.
            fragmentPagerAdapter.data = fragments
        }
    }
}
