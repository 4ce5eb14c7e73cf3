/*
 * Shows the members of one class group and opens a member's violation records when tapped. The
 * ClassGroupItem and an optional ProjectItem come from the intent extras, or from saved state
 * after recreation. MembersViewModel fetches the group's members through UserRepository, sorts
 * leaders first, wraps each GroupInfo and posts either the list or the error message to LiveData.
 * The activity observes those to hide the spinner and then fill InternalAdapter or show a toast.
 * Without a ClassGroupItem nothing is loaded and the list stays empty.
 */
package tech.dg.telravik.ui.violation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.GroupInfo
import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.ImageLoaderHelper
import com.braneria.topnavbar.TopBar
import de.hdodenhof.circleimageview.CircleImageView
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityViolationClassMemberBinding
import tech.dg.telravik.model.ClassGroupItem

class ViolationClassMemberActivity : BaseViewBindingActivity<ActivityViolationClassMemberBinding>() {
    companion object {
        private const val KEY_ITEM = "ViolationClassMemberActivity.Item"
        private const val KEY_PROJECT_ITEM = "ViolationClassMemberActivity.ProjectItem"

        /**
         * The intent extras and the saved state use the same two keys, so onCreate reads either
         * source the same way.
         */
        fun start(activity: Activity, item: ClassGroupItem, projectItem: ProjectItem?) {
            val intent = Intent(activity, ViolationClassMemberActivity::class.java)
            intent.putExtra(KEY_ITEM, item)
            intent.putExtra(KEY_PROJECT_ITEM, projectItem)
            activity.startActivity(intent)
        }
    }

    private var item: ClassGroupItem? = null
    private var projectItem: ProjectItem? = null

    /**
     * Recomputed on each members update; it stays false until the first list arrives.
     */
    private var isLeader = false
    private var viewModel: MembersViewModel? = null
    private var groupItem: GroupItem? = null

    override fun getTopBar(): TopBar = leftBackTopBar("")

    override val bindingInflater: (LayoutInflater) -> ActivityViolationClassMemberBinding get() =
        { l -> ActivityViolationClassMemberBinding.inflate(l) }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_ITEM, item)
        outState.putSerializable(KEY_PROJECT_ITEM, projectItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the activity is recreated, the state saved by onSaveInstanceState takes the place
        // of the intent extras.
        if (savedInstanceState == null) {
            // The activity must be launched with extras, as start() does; otherwise the !! throws.
            item = intent!!.extras!!.get(KEY_ITEM) as ClassGroupItem?
            projectItem = intent!!.extras!!.get(KEY_PROJECT_ITEM) as ProjectItem?
        } else {
            item = savedInstanceState.getSerializable(KEY_ITEM) as ClassGroupItem?
            projectItem = savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        }

        val adapter = InternalAdapter()
        binding.rvMembers.adapter = adapter

        // The title stays empty when no item was passed.
        topBarAction.topBarUpdater.title(item?.name() ?: "").update()

        item?.let {
            groupItem = it.wrapper()

            // ViewModelProviders.of(this) returns the same MembersViewModel across configuration
            // changes, but loadMembers runs on every onCreate, so each recreation fetches again.
            viewModel =
                ViewModelProviders.of(this).get(MembersViewModel::class.java)

            // Whichever LiveData fires first, success or failure, hides the spinner.
            showSpinner()
            viewModel?.loadMembers(groupItem!!)

            viewModel?.failureLiveData?.observe(this, Observer {
                hideSpinner()
                // A fixed message is shown when the error carries none.
                Toast.makeText(this, it ?: "加载失败", Toast.LENGTH_SHORT).show()
            })

            viewModel?.membersLiveData?.observe(this, Observer {
                hideSpinner()
                adapter.setItems(it)

                // The last team leader in the list decides the leader name
                var leader: IViewItem? = null
                // Example: if the sorted list is [A(leader), C(leader), B], leader ends as C, the
                // later of the leaders in server order.
                it?.forEach { viewItem ->
                    if (viewItem.wrapper().isTeamLeader) {
                        leader = viewItem
                    }
                    viewItem.wrapper().isSelf
                }
                val leaderName = leader?.wrapper()?.username
                // The match is by name: the leader's username is compared with the signed-in
                // user's realname.
                isLeader = leaderName == AccountRepository.getUser()?.realname
            })

            // The tapped member's GroupInfo is passed on together with the class item and the
            // project.
            adapter.setOnItemClickListener { view, t, position ->
                val info = t.wrapper()
                ViolationRecordsActivity.start(this, info, item, projectItem)
            }
        }
    }


    /**
     * Each row shows the member's name and avatar; the my-task label is hidden on every bind.
     */
    private class InternalAdapter : AbsListAdapter<IViewItem>() {
        interface OnActionClickListener {
            fun onTapMyTask(item: IViewItem)
        }

        private var listener: OnActionClickListener? = null

        fun setOnActionClickListener(listener: OnActionClickListener?) {
            this.listener = listener
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_member
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: IViewItem, position: Int) {
            val ivAvatar = holder.findViewById<CircleImageView>(R.id.iv_avatar)
            val tvName = holder.findViewById<TextView>(R.id.tv_member_name)
            val tvMyTask = holder.findViewById<TextView>(R.id.tv_my_task)
            tvMyTask.visibility = View.GONE

            tvName.text = t.name()
            ImageLoaderHelper.loadAvatar(ivAvatar.context, t.avatarUrl(), ivAvatar, R.drawable.default_avatar)
        }
    }


    /**
     * Row model for a member. wrapper() exposes the underlying GroupInfo, which leader detection
     * and click handling use.
     */
    interface IViewItem {
        fun isMe(): Boolean
        fun isLeader(): Boolean
        fun wrapper(): GroupInfo
        fun avatarUrl(): String
        fun name(): CharSequence
    }

    private class ViewItemWrapper(val groupMember: GroupInfo) : IViewItem {
        override fun isMe(): Boolean {
            // Returns false when no user is signed in; otherwise it compares this member's
            // username with the user's realname.
            if (AccountRepository.getUser() == null) return false
            return groupMember.username == AccountRepository.getUser()?.realname
        }

        override fun isLeader(): Boolean {
            return groupMember.isTeamLeader
        }

        override fun wrapper(): GroupInfo {
            return groupMember
        }

        override fun avatarUrl(): String {
            return groupMember.avatarUrl
        }

        override fun name(): CharSequence {
            // Only leaders get a role label; a non-leader named X renders as "X ()".
            val role = if (groupMember.isTeamLeader) "班组长" else ""
            return "${groupMember.username} ($role)"
        }
    }

    class MembersViewModel(application: Application) : AndroidViewModel(application) {
        private val internalMembersLiveData = MutableLiveData<List<IViewItem>>()
        val membersLiveData: LiveData<List<IViewItem>> = internalMembersLiveData

        private val internalFailureLiveData = MutableLiveData<String>()
        val failureLiveData: LiveData<String> = internalFailureLiveData

        /**
         * postValue lets the subscribe callbacks run on any thread, and observers receive the
         * value on the main thread.
         */
        fun loadMembers(groupItem: GroupItem) {
            UserRepository.getUserDetail(groupItem.id).subscribe({
                val list = mutableListOf<IViewItem>()

                // sortBy is stable, so leaders move to the front in their original order: [B,
                // A(leader), C, D(leader)] becomes [A, D, B, C]. A null data or list posts an
                // empty list.
                it.data?.list?.sortBy { item -> if (item.isTeamLeader) 0 else 1 }
                it.data?.list?.forEach { item ->
                    list.add(ViewItemWrapper(item))
                }

                internalMembersLiveData.postValue(list)
            }, {
                // The throwable's message can be null, in which case the activity shows its
                // fallback text.
                internalFailureLiveData.postValue(it.message)
            })
        }
    }
}
