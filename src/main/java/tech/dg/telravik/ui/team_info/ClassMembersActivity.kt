/*
 * Shows the members of one class group on a two-tab pager and lets a user with enough rights open
 * task progress. The activity takes a ClassGroupItem from its launch intent or saved state and
 * asks MembersViewModel to load the group's members. When the LiveData delivers them, it splits
 * them into two lists, works out whether the current user leads the group, and hands both lists to
 * MemberFragment pages. ViewItemWrapper adapts each server GroupInfo to IViewItem, and
 * InternalAdapter binds that into a row with an avatar, a display name, a time line and a QR code
 * tinted by education code type.
 */
package tech.dg.telravik.ui.team_info

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.GroupInfo
import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.GroupMember2
import com.telravik.server.data.rx.account.User
import com.telravik.server.data.rx.account.UserRepository
import com.google.android.material.tabs.TabLayout
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.GlideApp
import com.braneria.imageloader.glide.ImageLoaderHelper
import com.braneria.topnavbar.TopBar

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Single

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityClassMembersBinding
import tech.dg.telravik.model.ClassGroupItem
import tech.dg.telravik.ui.main.MainActivity

class ClassMembersActivity : BaseViewBindingActivity<ActivityClassMembersBinding>() {
    companion object {
        /**
         * Stores the item under KEY_ITEM, the same key onCreate reads back, so ClassGroupItem must
         * be serializable, as onSaveInstanceState's putSerializable also requires.
         */
        fun start(activity: Activity, item: ClassGroupItem) {
            val intent = Intent(activity, ClassMembersActivity::class.java)
            intent.putExtra(KEY_ITEM, item)
            activity.startActivity(intent)
        }

        private const val KEY_ITEM = "ClassMembersActivity.Item"
    }

    private var viewModel: MembersViewModel? = null
    private var isLeader = false

    override val bindingInflater: (LayoutInflater) -> ActivityClassMembersBinding get() {
        return ActivityClassMembersBinding::inflate
    }

    private var item: ClassGroupItem? = null
    private var adapter: BaseFragmentPagerAdapter<MemberFragment>? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the item across recreation; onCreate prefers this bundle over the intent whenever
        // one is present.
        outState.putSerializable(KEY_ITEM, item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start the item comes from the launch extras, and a missing extras bundle
        // throws. After recreation it comes from the saved state, where it may be null; the title
        // then becomes an empty string and groupItem becomes null.
        item = if (savedInstanceState == null) intent!!.extras!!.get(KEY_ITEM) as ClassGroupItem? else savedInstanceState.getSerializable(KEY_ITEM) as ClassGroupItem?
        adapter = object : BaseFragmentPagerAdapter<MemberFragment>(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getPageTitle(position: Int): CharSequence {
                return data?.get(position)?.getPageTitle() ?: ""
            }
        }
        binding.vpMembers.setPagingEnabled(false)
        binding.vpMembers.adapter = adapter
        // The tab strip is inflated into the action bar container found in the activity's view
        // hierarchy, so that view must exist or addView fails.
        val llContent = findViewById<ViewGroup>(R.id.ll_action_bar)
        val tabView = layoutInflater.inflate(R.layout.tab_class_member, llContent, false) as TabLayout
        llContent.addView(tabView)
        tabView.setupWithViewPager(binding.vpMembers)
        // Renaming only reaches tabs that exist now. Until members load, the adapter may have no
        // pages and count is 0; the page titles then come from getPageTitle, which returns the
        // same two labels given to the fragment factories.
        val count = tabView.tabCount
        if (count > 0) for (i in 0 until count) tabView.getTabAt(i)?.text = if (i == 0) "在岗" else "离岗"
        binding.vpMembers.currentItem = 0

        topBarAction.topBarUpdater?.title(item?.name() ?: "")?.update()

        val groupItem = item?.wrapper()
        // The ViewModel is scoped to this activity, so after a rotation the same instance is
        // reused and the load below runs again.
        viewModel = ViewModelProviders.of(this).get(MembersViewModel::class.java)
        showLoadingDialog("加载中...")

        // Loading starts before the observers are attached; LiveData hands its latest value to an
        // observer once it becomes active, so an early response is not lost.
        viewModel!!.loadMembers(groupItem)
        viewModel!!.failureLiveData.observe(this, {
            hideLoadingDialog()
            Toast.makeText(this, it ?: "加载失败", Toast.LENGTH_SHORT).show()
        })
        viewModel!!.membersLiveData.observe(this, {
            hideLoadingDialog()
            // Both lists keep the ViewModel's leader-first order, and each entry is the raw
            // GroupInfo that the fragments receive.
            val userOnline = ArrayList<GroupInfo>(it.filter { !it.isRemoved() }.map { it.wrapper2() })
            val userRemove = ArrayList<GroupInfo>(it.filter { it.isRemoved() }.map { it.wrapper2() })

            // findLast takes the last leader in the list: with leaders A and B sorted first, B
            // decides isLeader. The check compares that member's username with the logged-in
            // user's realname.
            var leader = it.findLast { it.wrapper().isTeamLeader }
            var selfMember = it.findLast { it.wrapper().isSelf }
                    isLeader = leader?.wrapper()?.username == AccountRepository.getUser()?.realname

            // Must run after isLeader is updated above, because canLookFinishedTask reads it.
            val canAction = canLookFinishedTask()
            val list = arrayListOf(MemberFragment.newInstanceByOnLine("在岗", this.item, userOnline, this.isLeader), MemberFragment.newInstanceByRemoved("离岗", this.item, userRemove, this.isLeader))
            // Each delivery replaces both pages, including the repeated load after recreation.
            adapter!!.data = list
            if (canAction) {
                binding.tvAction.text = "查看任务完成情况"
                binding.tvAction.visibility = View.GONE
            } else {
                if(selfMember != null) {
                    binding.tvAction.text = "去观看视频"
                    binding.tvAction.visibility = View.GONE
                }else{
                    binding.tvAction.visibility = View.GONE
                }

            }
            // The target is chosen from canAction as it stood at this delivery; groupItem is
            // asserted non-null only when the task page is opened.
            binding.tvAction.setOnClickListener {

                if (canAction) {
                    TaskDetailActivity2.start(this@ClassMembersActivity,
                            groupItem!!)
                } else {
                    MainActivity.startWithMoveToPlayTab(this@ClassMembersActivity)
                }
            }

        })

    }

    /**
     * True for the group's leader or for a user holding any of the three roles checked through
     * User.
     */
    private fun canLookFinishedTask(): Boolean {
        return isLeader || User.isManager() || User.isAdmin() || User.isSecurityOfficer()
    }

    override fun getTopBar(): TopBar {
        return leftBackTopBarBuilder("").build(this)
    }

    /**
     * Row model read by InternalAdapter: wrapper gives a GroupMember2 copy, while wrapper2 gives
     * the underlying GroupInfo.
     */
    interface IViewItem {
        fun wrapper(): GroupMember2
        fun wrapper2(): GroupInfo
        fun avatarUrl(): String
        fun name(): CharSequence
        fun status(): String
        fun taskStatus(): Status
        fun isRemoved(): Boolean
        fun removeTime(): String
        fun createdTime(): String
        fun isMe(): Boolean
        fun isLeader(): Boolean
    }

    class InternalAdapter : AbsListAdapter<IViewItem>() {
        override fun onBindView(holder: LazyRecyclerViewHolder, item: IViewItem, position: Int) {
            val ivAvatar = holder.findViewById<CircleImageView>(R.id.iv_avatar)
            val tvMemberName = holder.findViewById<TextView>(R.id.tv_member_name)
            val tvMyTask = holder.findViewById<TextView>(R.id.tv_my_task)
            val tvRemoveTime = holder.findViewById<TextView>(R.id.tv_remove_time)

            // The QR image is made visible on every bind.
            val ivQrCode = holder.findViewById<ImageView>(R.id.iv_item_qr_code)
            ivQrCode.visibility = View.VISIBLE
            tvMyTask.text = item.status()
            item.wrapper()
            val member = item.wrapper2()

            // QR code colour follows the education code type
            val encoder = Single.create<Bitmap> {
                val scanCodeType = member.educationCodeType
                val qrColor = when (scanCodeType) {
                    "GREEN" -> {
                        Color.parseColor("#1DC87E")
                    }
                    "YELLOW" -> {
                        Color.parseColor("#F59A23")
                    }
                    "RED" -> {
                        Color.parseColor("#D9001B")
                    }
                    else -> Color.parseColor("#000000")
                }
                // Encodes educationCodeUrl at size 400 in the chosen colour. The Single has no
                // scheduler, so encoding runs on the subscribing thread, here inside the bind
                // call. An exception thrown inside create reaches the error callback.
                it.onSuccess(QRCodeEncoder.syncEncodeQRCode(member.educationCodeUrl, 400, qrColor))
            }

            // A failed encode clears the image view.
            encoder.subscribe({
                // Loading the new bitmap through Glide replaces whatever an earlier bind left in
                // the recycled view.
                GlideApp.with(ivQrCode)
                    .load(it)
                    .into(ivQrCode)
            }, {
                GlideApp.with(ivQrCode).clear(ivQrCode)
                ivQrCode.setImageDrawable(null)
            })
            tvMyTask.background

            // An empty name leaves the view's current text unchanged.
            if (!TextUtils.isEmpty(item.name())) {
                tvMemberName.text = item.name()
            }
            tvMemberName.setTextColor(Color.parseColor(if (item.isRemoved()) "#FFA8A8A8" else "#ff434343"))
            if (item.isRemoved()) {
                ivAvatar.setImageResource(R.drawable.default_avatar_gray)
            } else {
                ImageLoaderHelper.loadAvatar(ivAvatar.context, item.avatarUrl(), ivAvatar, R.drawable.default_avatar)
            }
            // The time line is shown in both cases: the removal time for removed members and the
            // join time for the rest.
            if (item.isRemoved()) {
                tvRemoveTime.visibility = View.VISIBLE
                tvRemoveTime.text = item.removeTime()
            } else {
                tvRemoveTime.visibility = View.VISIBLE
                tvRemoveTime.text = item.createdTime()
            }
        }

        override fun getLayoutRes(): Int = R.layout.item_member
    }

    /**
     * Holds the results in LiveData so they outlive the activity's recreation.
     */
    class MembersViewModel(application: Application) : AndroidViewModel(application) {

        private val internalMembersLiveData = MutableLiveData<List<IViewItem>>()
        val membersLiveData = internalMembersLiveData as LiveData<List<IViewItem>>

        private val internalFailureLiveData = MutableLiveData<String>()
        val failureLiveData = internalFailureLiveData as LiveData<String>

        fun loadMembers(groupItem: GroupItem?) {
            // A null group falls back to id 0 and a missing user to an empty phone, and the
            // request is still sent with those values.
            val id = groupItem?.id ?: 0
            val phone = AccountRepository.getUser()?.phone ?: ""
            // No scheduler is set here, so the callbacks may run off the main thread; postValue
            // delivers the update to observers on the main thread either way.
            UserRepository.getUserDetail2(id, phone, false, "").subscribe({ response ->
                val list = ArrayList<IViewItem>()
                // team leaders first
                response.data?.list?.sortBy {
                    // sortBy is stable, so leaders move ahead while both groups keep the server
                    // order: [C, A*, D, B*] becomes [A*, B*, C, D].
                    if (it.isTeamLeader) 0 else 1
                }
                response.data?.list?.forEach {

                    list.add(ViewItemWrapper(it))
                }
                internalMembersLiveData.postValue(list)
            }, {
                // The message may be null, and the activity then shows its default failure text.
                internalFailureLiveData.postValue(it.message)
            })
        }
    }

    /**
     * Adapts one GroupInfo to IViewItem. Every method reads the wrapped object when it is called,
     * so nothing is cached.
     */
    class ViewItemWrapper(private val groupMember: GroupInfo) : IViewItem {
        override fun taskStatus(): Status {
            // Any type other than GREEN or YELLOW, including null, maps to RED_CODE.
            return if (groupMember.educationCodeType == "GREEN") {
                Status.GREEN_CODE
            } else if (groupMember.educationCodeType == "YELLOW") {
                Status.YELLOW_CODE
            } else {
                Status.RED_CODE
            }
        }

        override fun createdTime(): String {
            // Puts the raw createTime after a label with no date formatting.
            return try {
                "扫码加入时间：${groupMember.createTime}"
            } catch (error: Exception) {
                ""
            }
        }

        override fun isMe(): Boolean {
            // Returns false without a logged-in user. Otherwise it matches the member's username
            // against the user's realname, the same comparison the activity uses for the leader.
            if (AccountRepository.getUser() == null) return false
            return groupMember.username == AccountRepository.getUser()?.realname
        }

        override fun isLeader(): Boolean {
            return groupMember.isTeamLeader
        }

        override fun wrapper(): GroupMember2 {
            // Builds a new GroupMember2 on each call by copying the fields one by one; only
            // username gets a fallback, an empty string for null.
            return GroupMember2(
                    avatarUrl = groupMember.avatarUrl,
                    createTime = groupMember.createTime,
                    educationCode = groupMember.educationCode,
                    educationCodeType = groupMember.educationCodeType,
                    educationCodeUrl = groupMember.educationCodeUrl,
                    isTeamLeader = groupMember.isTeamLeader,
                    isSelf = groupMember.isSelf,
                    teamItemId = groupMember.teamItemId,
                    username = groupMember.username ?: ""

            )
        }

        override fun wrapper2(): GroupInfo {
            return groupMember
        }

        override fun avatarUrl(): String {
            return groupMember.avatarUrl
        }

        override fun name(): CharSequence {
            return if (isRemoved()) {
                "${groupMember.username} ( 已离岗 )"

            } else {
                // A leader named "ab" shows as "ab (班组长)". A leader with no name shows as "
                // (班组长)". Any other member shows the bare username, or an empty string when it is
                // null.
                val role = if (groupMember.isTeamLeader == true) "班组长" else ""
                if (TextUtils.isEmpty(role)) {
                    groupMember.username ?: ""
                } else {
                    if (!TextUtils.isEmpty(groupMember.username)) {
                        "${groupMember.username} (${role})"
                    } else {

                        " (${role})"

                    }
                }
            }
        }

        /**
         * Always empty, so the row's task text view is cleared on each bind.
         */
        override fun status(): String {
            return ""
        }

        override fun isRemoved(): Boolean {
            // 不支持岗离
            return false
        }

        override fun removeTime(): String {
            return ""
        }
    }

}
