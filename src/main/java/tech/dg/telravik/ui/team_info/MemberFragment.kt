/*
 * Shows one team's members in a swipeable list, either the members still on the team or the
 * removed ones, with a status filter, a name search and swipe actions. The companion factories put
 * the title, type, team item, preloaded members and leader flag into the arguments, and onAttach
 * reads them back into fields. initView wires up the list, the menus and the search box, and fills
 * the list from the preloaded members. Each onResume reloads from UserRepository into members. The
 * status filter and the search both rebuild the adapter's items from members, never from the
 * adapter itself.
 */
package tech.dg.telravik.ui.team_info

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravik.server.data.rx.account.GroupInfo
import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.GroupMember2
import com.telravik.server.data.rx.account.RoleType
import com.telravik.server.data.rx.account.User
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.message.Message
import com.example.zhouwei.library.CustomPopWindow
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseActivity
import com.braneria.base.BaseViewStubFragment
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import io.reactivex.disposables.Disposable
import tech.dg.telravik.R
import tech.dg.telravik.databinding.SwipRecyclerViewMemberBinding
import tech.dg.telravik.model.ClassGroupItem
import tech.dg.telravik.widget.ApplyBottomSheetBuilder

class MemberFragment : BaseViewStubFragment<SwipRecyclerViewMemberBinding>() {

    /**
     * One entry of the status popup: the label shown in the popup and in tvFilter, and the Status
     * value that filter() matches against each item's taskStatus().
     */
    data class FilterMenu(var text: String = "", var type: Status)

    companion object {
        private const val TAG = "MemberFragment"
        private const val TYPE_ON_LINE = 0
        private const val TYPE_REMOVED = 1
        /**
         * Builds a page that lists current members; the swipe menus then offer the edit and
         * removal actions.
         */
        fun newInstanceByOnLine(
            title: String,
            item: ClassGroupItem?,
            data: java.util.ArrayList<GroupInfo>?,
            isLeader : Boolean
        ): MemberFragment {
            return newInstance(TYPE_ON_LINE, title, item, data,isLeader)
        }

        /**
         * Builds a page that lists removed members; the swipe menu then offers only the single
         * return action, and the status filter label is hidden.
         */
        fun newInstanceByRemoved(
            title: String,
            item: ClassGroupItem?,
            data: java.util.ArrayList<GroupInfo>?,
            isLeader : Boolean
        ): MemberFragment {
            return newInstance(TYPE_REMOVED, title, item, data,isLeader)
        }


        /**
         * Every value goes into the arguments Bundle under "MemberFragment.*" keys, and onAttach
         * reads them back with the same keys. item and data must be Serializable to be stored this
         * way.
         */
        private fun newInstance(
            type: Int,
            title: String,
             item : ClassGroupItem?,
            data: java.util.ArrayList<GroupInfo>?,
            isLeader : Boolean
        ): MemberFragment {
            val args = Bundle()
            args.putString("MemberFragment.Title", title)
            args.putInt("MemberFragment.Type", type)
            args.putSerializable("MemberFragment.Item", item)
            args.putSerializable("MemberFragment.Members", data)
            args.putBoolean("MemberFragment.Leader",isLeader)
            val fragment = MemberFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var item : ClassGroupItem? = null
    /**
     * Assigned in initView, which runs only after the view stub is inflated; loadData and the menu
     * callbacks use it and would throw if they ran before that.
     */
    private lateinit var adapter: ClassMembersActivity.InternalAdapter
    private var data: java.util.ArrayList<GroupInfo>? = null
    private var groupItem : GroupItem?= null
    private var type: Int = TYPE_ON_LINE
    private var isLeader = false

    /**
     * The arguments are read here, not in onCreate, so the fields are set before initView or
     * loadData need them. The type falls back to TYPE_ON_LINE and the leader flag to false when
     * the arguments are missing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        item = arguments?.getSerializable("MemberFragment.Item") as? ClassGroupItem
        // Team object used for the row click and for the team id sent to getUserDetail2; it stays
        // null when no item was passed.
        groupItem = item?.wrapper()
        type = arguments?.getInt("MemberFragment.Type") ?: TYPE_ON_LINE
        isLeader = arguments?.getBoolean("MemberFragment.Leader") ?: false
        data = arguments?.getSerializable("MemberFragment.Members") as? java.util.ArrayList<GroupInfo>
    }


    override fun getPageTitle(): CharSequence {
        return arguments?.getString("MemberFragment.Title") ?: ""
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SwipRecyclerViewMemberBinding =
        { inflater, container, attachToRoot -> SwipRecyclerViewMemberBinding.inflate(inflater, container, attachToRoot) }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Reloads on every resume, so changes made on other screens, such as task details, appear when
     * the user returns.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Cancels a pending load so its callback cannot touch the binding after the view is gone.
     */
    override fun onDestroyView() {
        loadDisposable?.dispose()
        loadDisposable = null
        super.onDestroyView()
    }

    /**
     * True when the fragment was opened as team leader or when the user has the manager, admin or
     * security officer role; the swipe menus are only offered in that case.
     */
    private fun canLookFinishedTask() : Boolean {
        return isLeader || User.isManager() || User.isAdmin() || User.isSecurityOfficer()
    }

    private fun initView() {
        adapter = ClassMembersActivity.InternalAdapter()
        binding.rvMembers.setOnItemClickListener { view, position ->
            val item = adapter.items[position]
            // Opens task details for the tapped member; groupItem!! throws if no team item was
            // passed in the arguments.
            TaskDetailActivity.startByMember(requireActivity(),groupItem!!,item.wrapper())
        }

        binding.rvMembers.setSwipeMenuCreator(object : SwipeMenuCreator{
            override fun onCreateMenu(
                leftMenu: SwipeMenu?,
                rightMenu: SwipeMenu?,
                position: Int
            ) {

                // The menu is built again for each row, so the decision depends on this row's
                // member as well as the role checks.
                val item = adapter.items[position]

                //有权限且班组未移除时才显示菜单，工人角色和本人除外
                if (canLookFinishedTask() && !(this@MemberFragment.item?.isRemoved() == true)) {
                    if (item != null) {
                        // The stored role string is compared with the worker role value; returning
                        // early leaves both menus empty, so the row cannot be swiped.
                        val role = SpHelper.getString("dg_key")
                        if (role == RoleType.WORKER.value) {
                            return
                        }
                        if (item.wrapper().isSelf) return
                    }
                    // Position 0 of the right menu always holds one item: the return action on the
                    // removed page and the edit action on the current page. The click handler
                    // relies on this order.
                    if (type == TYPE_REMOVED) {
                        val recoveryItem = SwipeMenuItem(binding.rvMembers.context)
                        recoveryItem.setTextAppearance(R.style.SwipeMenuText)
                        recoveryItem.height = ViewGroup.LayoutParams.MATCH_PARENT
                        recoveryItem.width =
                            requireActivity().resources.getDimensionPixelSize(R.dimen.d_menu_w)
                        recoveryItem.background =
                            ContextCompat.getDrawable(requireActivity(), R.color.c_right_item)
                        recoveryItem.text = "返岗"
                        recoveryItem.textSize = 16
                        rightMenu?.addMenuItem(recoveryItem)
                    } else {
                        val editItem = SwipeMenuItem(binding.rvMembers.context)
                        editItem.setTextAppearance(R.style.SwipeMenuText)
                        editItem.height = ViewGroup.LayoutParams.MATCH_PARENT
                        editItem.width =
                            requireActivity().resources.getDimensionPixelSize(R.dimen.d_menu_w)
                        editItem.background =
                            ContextCompat.getDrawable(requireActivity(), R.color.c_gray)
                        editItem.text = "编辑"
                        editItem.textSize = 16
                        rightMenu?.addMenuItem(editItem)
                    }
                    // Only the current-members page gets a second item at position 1, which the
                    // click handler treats as removal.
                    if (type == TYPE_ON_LINE) {
                        val deleteItem = SwipeMenuItem(binding.rvMembers.context)
                        deleteItem.setTextAppearance(R.style.SwipeMenuText)
                        deleteItem.height = ViewGroup.LayoutParams.MATCH_PARENT
                        deleteItem.width =
                            requireActivity().resources.getDimensionPixelSize(R.dimen.d_menu_w)
                        deleteItem.background =
                            ContextCompat.getDrawable(requireActivity(), R.color.c_red_tint)
                        deleteItem.text = "离岗"
                        deleteItem.textSize = 16
                        rightMenu?.addMenuItem(deleteItem)
                    }
                }
            }
        })

        binding.rvMembers.setOnItemMenuClickListener(object : OnItemMenuClickListener{
            override fun onItemClick(
                menuBridge: SwipeMenuBridge?,
                adapterPosition: Int
            ) {
                menuBridge?.closeMenu()
                // Only the right-side menu is handled; the left menu is never filled.
                if (menuBridge?.direction == SwipeRecyclerView.RIGHT_DIRECTION) {

                    if (menuBridge.position == 0) {
                        val item = adapter.items[adapterPosition]
                        if (item != null) {
                            if (type == TYPE_ON_LINE) {
                                // The message carries the member's team item id, the team id (0
                                // when there is no team) and the username, and the bottom sheet
                                // opens with its task section hidden. onDone then sends the chosen
                                // work type for that team item and reloads the list on success.
                                val message = Message(id = item.wrapper2().teamItemId, groupId = this@MemberFragment.item?.wrapper()?.id ?: 0, userName = item.wrapper().username)
                                ApplyBottomSheetBuilder(message,requireActivity() as BaseActivity,null)
                                    .hideTask()
                                    .setOnDialogActionListener(object : ApplyBottomSheetBuilder.OnDialogActionListener{
                                        override fun onFailed() {}

                                        override fun onDone(workTypeParam : ApplyBottomSheetBuilder.WorkTypeParam) {
                                            addDisposable(UserRepository.teamItemWorkType(item?.wrapper()?.teamItemId ?: 0,workTypeParam.workType, false)
                                                .subscribe({
                                                    hideLoadingDialog()
                                                    toast("设置成功")
                                                    loadData()
                                                },{
                                                    hideLoadingDialog()
                                                    toast(it.message)
                                                }))
                                        }
                                    })
                                    .build()
                                    .show()
                                return
                            } else {
                                // Return to the team: the same removeGroupMemberNew call as
                                // removeMember, but with the flag set to true. On success the
                                // loading dialog is not hidden here; it stays up until the reload
                                // in loadData finishes and hides it.
                                showLoadingDialog()
                                val item = adapter.items[adapterPosition]
                                val map = mutableMapOf<String,Int>()
                                map["id"] = item?.wrapper()?.teamItemId ?: 0

                                val disposable = UserRepository.removeGroupMemberNew(item.wrapper().teamItemId.toString(), true)
                                    .subscribe ({
                                        toast("返岗成功!")
                                        loadData()
                                    }) {
                                        hideLoadingDialog()
                                        toast(it.message)
                                    }
                                addDisposable(disposable)
                                return
                            }
                        }

                    } else if (menuBridge.position == 1) {
                        // Position 1 exists only on the current-members page; the user's own row
                        // is rejected before the confirmation dialog is shown.
                        val item = adapter.items[adapterPosition]
                        if (item != null) {
                            val member = item.wrapper()
                            if (item.wrapper().isSelf) {
                                toast("不能删除自己!")
                                return
                            }

                            AlertDialog.Builder(requireActivity())
                                .setMessage("施工员移除后，将不再接收和执行培训任务，是否确认移除？")
                                .setNegativeButton("取消",null)
                                .setPositiveButton("确定") { dialog, which ->
                                    addDisposable(removeMember(member))
                                }
                                .show()
                        }
                        return
                    }
                }
            }
        })

        binding.rvMembers.adapter = adapter

        // The members passed in the arguments fill the list at once, before the first network load
        // in onResume replaces them.
        data?.forEach {
            val wrapper = ClassMembersActivity.ViewItemWrapper(it)
            members.add(wrapper)
        }
        // Toggles the empty view whenever the adapter reports a full data change, including an
        // empty result from the filter or the search.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onChanged() {

                if (adapter.items == null || adapter.items.isEmpty()) {
                    //显示为空界面
                    showEmptyView(true)
                } else {
                    showEmptyView(false)
                }
            }
        })

        adapter.setItems(members)
        binding.tvFilter.text = ALL_MENU.text

        // Removed members are not filtered by status, so the filter label is hidden on that page.
        if (type == TYPE_REMOVED) {
            binding.tvFilter.visibility = View.GONE
        }

        binding.tvFilter.setOnClickListener {
            showPopListView(binding.tvFilter)
        }

        // The search filters locally by name, applied on top of the current status filter.
        // Example: with the green filter and the query "Li", only green members whose name
        // contains "Li" remain. Clearing the text restores the status-filtered list.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                searchQuery = s.toString()
                if (TextUtils.isEmpty(searchQuery)) {
                    inSearch = false
                    adapter.setItems(filter(currentMenu))
                } else {
                    inSearch = true
                    adapter.setItems(filter(currentMenu).filter { it.name().contains(searchQuery) })
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * Full, unfiltered list for this page's type; filter() and the search derive the shown items
     * from it, and loadData replaces its contents.
     */
    private var members = ArrayList<ClassMembersActivity.IViewItem>()

    private var loadDisposable: Disposable? = null

    /**
     * Requests the team's members with the trimmed search text, the removed flag for this page and
     * a status string. Any earlier request is disposed first, so only the latest result reaches
     * the list.
     */
    internal fun loadData() {
        // When the current filter's type reads as "ALL", an empty status string is sent; otherwise
        // the type's string form is sent.
        val statusFilter = if(currentMenu.type.toString() == "ALL") "" else currentMenu.type.toString()
        loadDisposable?.dispose()
        loadDisposable = UserRepository.getUserDetail2(groupItem?.id ?: 0, binding.etSearch.text.toString().trim(),type == TYPE_REMOVED, statusFilter)
            .subscribe({
                hideLoadingDialog()
                val datas = ArrayList<ClassMembersActivity.IViewItem>()
                it.data?.list?.let { list->
                    if (list.size > 1) {
                        // The sort key is 0 for team leaders and 1 for everyone else, and sortWith
                        // keeps equal keys in order. So [worker A, leader B, worker C] becomes [B,
                        // A, C].
                        list.sortWith(compareBy { if(!it.isTeamLeader) 1 else 0})
                    }
                }
                it.data?.list?.forEach {
                    datas.add(ClassMembersActivity.ViewItemWrapper(it))
                }

                val onLineList = it.data!!.list
                val removedList = it.data!!.list
                val onLineData = ArrayList<GroupInfo>()
                onLineList.forEach {
                    onLineData.add(it)
                }
                val removedData = ArrayList<GroupInfo>()
                removedList.forEach {
                    removedData.add(it)
                }
                // Both branches rebuild members from the response and then apply the current
                // status filter, so the chosen filter stays in effect after a reload.
                if (type == TYPE_REMOVED) {
                    members.clear()
                    removedData.forEach {
                        members.add(ClassMembersActivity.ViewItemWrapper(it))
                    }
                    adapter.setItems(filter(currentMenu))
                } else {
                    members.clear()
                    onLineData.forEach {
                        members.add(ClassMembersActivity.ViewItemWrapper(it))
                    }
                    adapter.setItems(filter(currentMenu))
                }
            },{
                hideLoadingDialog()
                toast(it.message)
            })

    }

    /**
     * setText("") triggers the search watcher, which resets the adapter to filter(currentMenu).
     */
    private fun cleanSearch() {
        binding.etSearch.setText("")
    }

    private var customPopWindow : CustomPopWindow? = null
    /**
     * The popup is built again on each tap and stored, so that a menu item click can dismiss it.
     */
    private fun showPopListView(targetView: View) {
        val contentView = LayoutInflater.from(
            requireContext()
        ).inflate(R.layout.pop_list, null)
        handleListView(contentView)

        customPopWindow = CustomPopWindow.PopupWindowBuilder(requireContext())
            .setView(contentView)
            .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .create()
            .showAsDropDown(targetView)
    }

    private fun handleListView(contentView: View) {
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        val adapter = (object : AbsListAdapter<FilterMenu>() {
            override fun onBindView(holder: LazyRecyclerViewHolder, t: FilterMenu, position: Int) {
                val tvTitle = holder.findViewById<TextView>(R.id.tv_title)
                tvTitle.text = t.text
            }

            override fun getLayoutRes(): Int {
                return R.layout.item_pop_project_item
            }
        })

        // The popup offers the "all" entry and three code statuses. A click sets currentMenu
        // before cleanSearch(), so the refilter triggered by clearing the search already uses the
        // new status. The list is then set again explicitly, the label is updated and the popup is
        // closed.
        with(adapter) {
            val list = ArrayList<FilterMenu>()
            list.add(ALL_MENU)
            list.add(FilterMenu("绿码", Status.GREEN_CODE))
            list.add(FilterMenu("黄码", Status.YELLOW_CODE))
            list.add(FilterMenu("红码", Status.RED_CODE))
            setItems(list)
            setOnItemClickListener { view, t, position ->
                currentMenu = t
                cleanSearch()
                binding.tvFilter.text = t.text
                this@MemberFragment.adapter.setItems(filter(t))
                customPopWindow?.dissmiss()
            }
        }
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }
    /**
     * Shared instance, so currentMenu starts as "all" and the label can be reset to its text.
     */
    private val ALL_MENU = FilterMenu("全部", Status.ALL)
    private var currentMenu: FilterMenu = ALL_MENU
    private var searchQuery = ""
    private var inSearch = false

    /**
     * For the "all" entry the members list itself is returned; for other entries a new list is
     * returned with only the items whose taskStatus() equals that type.
     */
    private fun filter(t: FilterMenu): List<ClassMembersActivity.IViewItem> {
        return if(t.type == Status.ALL) {
            members
        }else {
            return members.filter {it.taskStatus() == t.type}
        }
    }

    private fun showEmptyView(showed: Boolean) {
        binding.tvSearchEmpty?.visibility = if (showed) View.VISIBLE else View.GONE
    }

    /**
     * Removes the member from the team with the flag set to false, the opposite of the return
     * action. The loading dialog stays up until the reload in loadData hides it, or until an error
     * hides it. The caller must add the returned Disposable.
     */
    private fun removeMember(member: GroupMember2): Disposable {
        showLoadingDialog()
        return UserRepository.removeGroupMemberNew(member.teamItemId.toString(),false)
            .subscribe({
                toast("删除成功!")
                loadData()
            }, {
                hideLoadingDialog()
                toast(it.message)
            })
    }
}
