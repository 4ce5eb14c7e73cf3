/*
 * Shows one day's attendance list for a team, either the clocked-in or the not-clocked-in records,
 * using the team, day, type and action flag taken from the fragment arguments. Each time the
 * fragment resumes, loadData fetches the records and groups them by workType into dataMap, plus an
 * "全部" bucket holding every record. The filter popup and the search box both read
 * dataMap[currentKey]: the popup switches currentKey, while the search narrows that bucket without
 * changing it. Leave, forget, call and avatar callbacks are attached only for the not-clocked-in
 * type.
 */
package tech.dg.telravik.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telravik.server.data.rx.account.TeamInfo
import com.telravik.server.data.rx.account.UserRepository
import com.example.zhouwei.library.CustomPopWindow
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewStubFragment
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.utils.DateUtils

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import tech.dg.telravik.R
import tech.dg.telravik.databinding.FragmentAttendanceBinding
import tech.dg.telravik.ui.attendance.AttendanceSummitActivity
import tech.dg.telravik.ui.main.message.HeadImageActivity

class AttendanceFragment : BaseViewStubFragment<FragmentAttendanceBinding>() {

    private lateinit var et_search: EditText
    private var teamInfo: TeamInfo? = null
    private lateinit var tv_filter: TextView
    private var customPopWindow: CustomPopWindow? = null
    private var date: Calendar? = null
    /**
     * Selects the list both in the request (TYPE_DONE sends 1, any other value sends 0) and in
     * whether action callbacks are attached.
     */
    private var type = TYPE_DONE //1完成，0未打卡
    /**
     * Copied onto the adapter as canAction; this fragment does nothing else with it.
     */
    private var canAction = false

    companion object {

        const val KEY_TEAM_INFO = "AttendanceFragment.team.info"
        const val KEY_DATE = "AttendanceFragment.date"
        const val KEY_TYPE = "AttendanceFragment.type"
        const val KEY_TITLE = "AttendanceFragment.title"
        private const val TYPE_NOT = 0
        private const val TYPE_DONE = 1
        private const val KEY_CAN_ACTION = "key.can.action"
        fun getByDone(teamInfo: TeamInfo, date: Calendar, canAction: Boolean = false): AttendanceFragment {
            return getBy(teamInfo, date, "已打卡", TYPE_DONE, canAction)
        }

        fun getByNot(teamInfo: TeamInfo, date: Calendar, canAction: Boolean = false): AttendanceFragment {
            return getBy(teamInfo, date, "未打卡", TYPE_NOT, canAction)
        }

        /**
         * All five values go into the arguments Bundle, so Android restores them if the fragment
         * is recreated; onCreateViewAfterViewStubInflated reads them back with the same keys.
         */
        private fun getBy(teamInfo: TeamInfo, date: Calendar, title: String, type: Int,
                          canAction: Boolean = false): AttendanceFragment {
            val attendanceFragment = AttendanceFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_TEAM_INFO, teamInfo)
            bundle.putSerializable(KEY_DATE, date)
            bundle.putString(KEY_TITLE, title)
            bundle.putInt(KEY_TYPE, type)
            bundle.putBoolean(KEY_CAN_ACTION, canAction)
            attendanceFragment.arguments = bundle
            return attendanceFragment
        }
    }


    var adapter: AttendanceItemActivity.InternalAdapter? = null

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // These casts throw if the fragment was not built through getByDone or getByNot, because a
        // missing key yields null.
        teamInfo = requireArguments().getSerializable(KEY_TEAM_INFO) as TeamInfo
        date = requireArguments().getSerializable(KEY_DATE) as Calendar
        type = requireArguments().getInt(KEY_TYPE)
        canAction = requireArguments().getBoolean(KEY_CAN_ACTION)
        adapter = AttendanceItemActivity.InternalAdapter()
        val rvContent = inflatedView.findViewById<RecyclerView>(R.id.rv_fragment_attendance)
        rvContent.adapter = adapter
        adapter?.canAction = canAction
        // Only the not-clocked-in list gets callbacks; the done list passes null.
        if (type != TYPE_DONE) {
            adapter?.setOnActionListener(object : AttendanceItemActivity.InternalAdapter.OnActionListener {
                override fun onLeave(item: AttendanceItemActivity.IView) {
                    // teamInfo and date are assigned from the arguments above, so the !!
                    // assertions hold once this view has been created.
                    AttendanceSummitActivity.startByLeave(requireActivity(), teamInfo!!, date!!, item.wrapper())
                }

                override fun onForget(item: AttendanceItemActivity.IView) {
                    AttendanceSummitActivity.startByForget(requireActivity(), teamInfo!!, date!!, item.wrapper())
                }

                override fun onCall(item: AttendanceItemActivity.IView) {
                    val intent = Intent("android.intent.action.DIAL")
                    intent.data = Uri.parse("tel:${item.wrapper().phone}")
                    startActivity(intent)
                }

                override fun onAvatar(item: AttendanceItemActivity.IView) {
                    HeadImageActivity.start(requireContext(), item.avatarUrl() ?: "")
                }
            })
            // Both sides go through DateUtils.formatDate, the same formatter that builds the
            // request date, and today is true only when the two strings are equal.
            adapter?.today = (DateUtils.formatDate(date!!.timeInMillis) == DateUtils.formatDate(Date().time))
        } else {
            adapter?.setOnActionListener(null)
        }


        tv_filter = inflatedView.findViewById<TextView>(R.id.tv_filter)
        tv_filter.setOnClickListener {
            showPopListView(it)
        }

        val iv_close = inflatedView.findViewById<View>(R.id.iv_close)
        et_search = inflatedView.findViewById<EditText>(R.id.et_search)
        et_search.addTextChangedListener(object : TextWatcher {
            // Filtering always starts from the unfiltered bucket, so deleting characters widens
            // the result again. The match is a case-sensitive substring test on name or phone; for
            // example, "138" keeps every row whose phone contains 138.
            override fun afterTextChanged(s: Editable?) {
                val search = s.toString()
                if (TextUtils.isEmpty(search)) {
                    iv_close.visibility = View.GONE
                    adapter?.setItems(dataMap[currentKey])
                } else {
                    iv_close.visibility = View.VISIBLE
                    val mutableList = mutableListOf<AttendanceItemActivity.IView>()
                    dataMap[currentKey]?.forEach {
                        val wrapper = it.wrapper()
                        if (wrapper.name.contains(search) || wrapper.phone.contains(search)) {
                            mutableList.add(it)
                        }
                    }
                    adapter?.setItems(mutableList)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Clearing the text already resets the list through the watcher; the explicit reset
        // repeats it.
        iv_close.setOnClickListener {
            et_search.setText("")
            iv_close.visibility = View.GONE
            adapter?.setItems(dataMap[currentKey])
        }

    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every resume, including when returning from the activities
        // started by the callbacks.
        loadData()
    }

    private fun showPopListView(view: View) {
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.pop_list_task, null)
        handleListView(contentView)
        customPopWindow = CustomPopWindow.PopupWindowBuilder(requireContext())
                .setView(contentView).size(-2, -2).create()
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup wraps its contents and is
        // anchored at the top-right with no offset.
        customPopWindow?.showAtLocation(view, Gravity.TOP or Gravity.RIGHT, 0, 0)

    }

    var currentKey: String = ""
    private fun handleListView(contentView: View) {
        val recyclerView = contentView.findViewById(R.id.recyclerView) as RecyclerView
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        val mAdapter = object : AbsListAdapter<String>() {
            override fun onBindView(holder: LazyRecyclerViewHolder, t: String, position: Int) {
                holder.findViewById<View>(R.id.tv_title).let {
                    val tvTitle = it as TextView
                    tvTitle.text = t
                }
            }

            override fun getLayoutRes(): Int = R.layout.item_pop_project_item_task
        }
        // keys is read when the popup is built, so it shows the buckets from the most recent
        // successful load.
        mAdapter.setItems(keys)
        mAdapter.setOnItemClickListener { view, data, position ->
            et_search.setText("")
            currentKey = data
            tv_filter.text = currentKey
            adapter?.setItems(dataMap[currentKey])
            customPopWindow?.dissmiss()
        }
        recyclerView.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Holds "全部" at index 0, followed by the workType keys in HashMap iteration order, which is
     * not fixed.
     */
    private var keys: ArrayList<String> = ArrayList()
    var dataMap: HashMap<String, ArrayList<AttendanceItemActivity.IView>> = HashMap()
    private fun loadData() {
        showLoading()
        // The whole day is requested as page 1 with a page size of 100000. A missing teamId is
        // sent as an empty string, and a missing date falls back to today.
        val disposable = UserRepository.getTeamAccessRecord(teamInfo?.teamId?.toString() ?: "", DateUtils.formatDate(date?.timeInMillis
                ?: Date().time), if (type == TYPE_DONE) 1 else 0, 1, 100000)
                .subscribe({
                    hideLoading()
                    keys.clear()
                    dataMap.clear()
                    // Collects every record whatever its workType and becomes the "全部" bucket.
                    // Each record is wrapped separately for its group and for this list.
                    var items = arrayListOf<AttendanceItemActivity.IView>()
                    it?.data?.list?.let {
                        for (i in it) {
                            // Creates the group on first sight of a workType and appends to it
                            // afterwards. For example, records r1(A), r2(B), r3(A) give A=[r1,r3],
                            // B=[r2], and items=[r1,r2,r3].
                            dataMap[i.workType]?.let {
                                    dataMap[i.workType]?.add(AttendanceItemActivity.Wrapper(i))
                            } ?: run {
                                dataMap[i.workType] = arrayListOf()
                                dataMap[i.workType]?.add(AttendanceItemActivity.Wrapper(i))
                            }
                            items.add(AttendanceItemActivity.Wrapper(i))
                        }
                    }

                    // The workType keys are copied before "全部" is added to dataMap, so "全部" is
                    // inserted only once, at position 0.
                    dataMap.keys.forEach {
                        keys.add(it)
                    }
                    keys.add(0, "全部")
                    dataMap["全部"] = items
                    currentKey = keys[0]
                    // Clearing the search runs the watcher against the new currentKey, and
                    // setItems then shows the full list.
                    et_search.setText("")
                    tv_filter.text = currentKey
                    adapter?.setItems(items)
                    if (items.isEmpty()) {
                        showEmpty("暂无打卡数据!")
                    } else {
                        hideEmpty()
                    }
                }, {
                    // On failure the groups and keys are emptied, but the adapter keeps whatever
                    // rows it last had; the error message is shown as the empty text.
                    keys.clear()
                    dataMap.clear()
                    showEmpty(it.message)
                    hideLoading()
                })
        addDisposable(disposable)
    }


    override fun getPageTitle(): CharSequence? {
        // Returns "已打卡" or "未打卡" as set by the factory, or an empty string when there are no
        // arguments.
        return arguments?.getString(KEY_TITLE) ?: ""
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAttendanceBinding {
        return FragmentAttendanceBinding::inflate
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.fragment_attendance
    }

}
