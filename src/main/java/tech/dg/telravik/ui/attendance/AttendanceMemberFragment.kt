/*
 * Shows a searchable member list in a fragment. The factory methods pack the title, type, class
 * item, member list and leader flag into the arguments Bundle, and onAttach unpacks them. initView
 * then wraps each GroupInfo in a ViewItemWrapper and hands the list to InternalAdapter. Typing in
 * the search box filters the wrapped members by the current status menu and then by name, and an
 * adapter observer shows or hides the empty label when the adapter reports a change. Tapping a row
 * opens ChangeAvatarActivity for that member in the group. initView reads binding, so it must run
 * only after the view stub is inflated.
 */
package tech.dg.telravik.ui.attendance

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telravik.server.data.rx.account.GroupInfo
import com.telravik.server.data.rx.account.GroupItem
import com.braneria.base.BaseViewStubFragment

import kotlin.jvm.functions.Function3

import tech.dg.telravik.R
import tech.dg.telravik.databinding.SwipRecyclerViewMemberBinding
import tech.dg.telravik.model.ClassGroupItem
import tech.dg.telravik.ui.attendance.AttendanceClassMembersActivity.IViewItem
import tech.dg.telravik.ui.attendance.AttendanceClassMembersActivity.InternalAdapter
import tech.dg.telravik.ui.attendance.AttendanceClassMembersActivity.ViewItemWrapper
import tech.dg.telravik.ui.team_info.Status
import tech.dg.telravik.ui.team_info.Status.ALL

/**
 * 与成员交互的fragment, 可用于展示成员列表, 移出的成员列表
 * 可用参数:
 * [KEY_TYPE] -> TYPE_ON_LINE or TYPE_REMOVED
 */
internal class AttendanceMemberFragment :
    BaseViewStubFragment<SwipRecyclerViewMemberBinding>() {
    /**
     * Raw members as passed in the arguments; null when the caller passed no list, which leaves
     * the member list empty.
     */
    private var data: ArrayList<GroupInfo>? = null

    private val ALL_MENU = FilterMenu("全部", ALL)
    /**
     * Status filter applied before the name search; it starts as the menu whose type is ALL, so
     * every member is shown at first.
     */
    private var currentMenu = ALL_MENU
    private var searchQuery = ""
    private var inSearch = false

    private lateinit var adapter: InternalAdapter

    /**
     * Wrapped copy of data that every filter and search starts from; the adapter is given this
     * list or subsets of it.
     */
    private val members = ArrayList<IViewItem>()
    private var type = 0 // on line members
    private var item: ClassGroupItem? = null
    private var groupItem: GroupItem? = null
    private var isLeader = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // groupItem is derived from this item and stays null when no item was passed. For type,
        // getInt returns 0 for a missing key, which equals TYPE_ON_LINE, so the elvis default only
        // matters when arguments itself is null.
        item = arguments?.getSerializable(KEY_ITEM) as ClassGroupItem?
        groupItem = item?.wrapper()
        type = arguments?.getInt(KEY_TYPE) ?: TYPE_ON_LINE
        isLeader = arguments?.getBoolean(KEY_LEADER) ?: false

        @Suppress("UNCHECKED_CAST")
        data = arguments?.getSerializable(KEY_MEMBERS) as ArrayList<GroupInfo>?
    }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        adapter = InternalAdapter()
        // The position indexes adapter.items, which is the currently filtered list, not members;
        // the group wrapper is passed along with the clicked member's wrapper.
        binding.rvMembers.setOnItemClickListener { v, position ->
            val item = adapter.items[position]
            ChangeAvatarActivity.startByMember(requireActivity(), groupItem!!, item.wrapper())
        }
        binding.rvMembers.adapter = adapter

        data?.forEach {
            members.add(ViewItemWrapper(it))
        }

        // Registered before the first setItems call, so the empty label follows each onChanged
        // notification, including any from the initial fill; a null or empty item list shows the
        // label.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (adapter.items == null || adapter.items.isEmpty()) {
                    showEmptyView(true)
                } else {
                    showEmptyView(false)
                }
            }
        })

        adapter.setItems(members)

        binding.tvFilter.text = ALL_MENU.text
        binding.tvFilter.visibility = View.GONE

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit. An empty query restores the status-filtered list; otherwise
            // that list is narrowed to names containing the query, case-sensitively. Example: the
            // query "Li" over the names "Li Ming" and "Wang" keeps only "Li Ming".
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                searchQuery = query
                if (TextUtils.isEmpty(query)) {
                    inSearch = false
                    adapter.setItems(filter(currentMenu))
                } else {
                    inSearch = true
                    val list = filter(currentMenu).filter {
                        return@filter it.name().contains(query)
                    }
                    adapter.setItems(list)
                }
            }
        })
    }

    /**
     * For ALL, the members list itself is returned, not a copy; any other status builds a new list
     * of the members whose taskStatus equals it.
     */
    private fun filter(t: FilterMenu): List<IViewItem> {
        return if (t.type == ALL) {
            members
        } else {
            members.filter {
                it.taskStatus() == t.type
            }
        }
    }

    private fun showEmptyView(showed: Boolean) {
        binding.tvSearchEmpty.visibility = if (showed) View.VISIBLE else View.GONE
    }

    private data class FilterMenu(
            var text: String = "",
            var type: Status
    )

    override fun getPageTitle(): CharSequence {
        return arguments?.getString(KEY_TITLE) ?: ""
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> SwipRecyclerViewMemberBinding {
        return SwipRecyclerViewMemberBinding::inflate
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.swip_recycler_view_member
    }

    companion object {
        private const val TAG = "MemberFragment"

        private const val KEY_TITLE = "$TAG.Title"
        private const val KEY_TYPE = "$TAG.Type"
        private const val KEY_ITEM = "$TAG.Item"
        private const val KEY_MEMBERS = "$TAG.Members"
        private const val KEY_LEADER = "$TAG.Leader"

        private const val TYPE_ON_LINE = 0
        private const val TYPE_REMOVED = 1

        fun newInstanceByOnLine(title: String, item: ClassGroupItem?, data: ArrayList<GroupInfo>?, isLeader: Boolean): AttendanceMemberFragment {
            return newInstance(TYPE_ON_LINE, title, item, data, isLeader)
        }

        fun newInstanceByRemoved(title: String, item: ClassGroupItem?, data: ArrayList<GroupInfo>?, isLeader: Boolean): AttendanceMemberFragment {
            return newInstance(TYPE_REMOVED, title, item, data, isLeader)
        }

        /**
         * Shared by both public factories, which differ only in the type constant stored under
         * KEY_TYPE.
         */
        private fun newInstance(type: Int, title: String, item: ClassGroupItem?, data: ArrayList<GroupInfo>?, isLeader: Boolean): AttendanceMemberFragment {
            val args = Bundle().apply {
                putString(KEY_TITLE, title)
                putInt(KEY_TYPE, type)
                putSerializable(KEY_ITEM, item)
                putSerializable(KEY_MEMBERS, data)
                putBoolean(KEY_LEADER, isLeader)
            }
            return AttendanceMemberFragment().apply {
                arguments = args
            }
        }
    }
}
