/*
 * Lists safety tasks for the stored project as cards in a RecyclerView, as a base for concrete
 * fragments that each supply only a page title. The layout is inflated in onBaseCreateView.
 * onViewCreated then sets up the refresh layout, the item spacing and the adapter, so taskAdapter
 * exists before onResume triggers the first load. Each load requests the task list through
 * UserRepository and turns every returned record into a display item with reformatted dates,
 * counts and a numeric progress. The adapter's items are then replaced in one assignment, and a
 * failure shows only a toast of the error message.
 */
package tech.dg.telravik.ui.safe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bilibili.boxing_impl.view.SpacesItemDecoration
import com.telravik.server.data.rx.account.UserRepository
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.base.BaseFragment
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import java.text.SimpleDateFormat
import java.util.Locale
import tech.dg.telravik.databinding.FragmentTaskChildSafeBinding

abstract class SafeInnerFragment : BaseFragment() {


    /**
     * Assigned in onBaseCreateView; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTaskChildSafeBinding

    protected lateinit var taskAdapter: SafeActivity.InnerAdapter

    /**
     * Page counter advanced by the load-more callback, starting at 1.
     */
    private var mCurrentPage = 1

    /**
     * Each concrete subclass supplies its own title here.
     */
    abstract fun getPageTitle() : CharSequence


    override fun onBaseCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaskChildSafeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.srfTaskLayoutSafe.apply {
            setEnableRefresh(false)//是否启用下拉刷新功能
            setEnableLoadMore(false)//是否启用上拉加载功能
            val header = ClassicsHeader(view.context)
            // A finish duration of zero means the header shows its finished state without any
            // delay; the footer below gets the same setting.
            header.setFinishDuration(0)
            val footer = ClassicsFooter(view.context)
            footer.setFinishDuration(0)
            setRefreshHeader(header)
            setRefreshFooter(footer)
            setEnableLoadMoreWhenContentNotFull(false)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The counter is increased before the call, and the new value is what gets
                    // passed to loadData.
                    mCurrentPage += 1
                    loadData(mCurrentPage)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(1)
                }

            })
        }

        // Spacing is 10 dp converted to pixels and truncated by toInt, e.g. density 3.0 gives 30
        // px and density 1.33 gives 13 px.
        binding.rvTaskSafe.addItemDecoration(
            SpacesItemDecoration(
                (resources.displayMetrics.density * 10).toInt()
            )
        )
        taskAdapter = SafeActivity.InnerAdapter()
        binding.rvTaskSafe.adapter = taskAdapter
    }

    /**
     * Reloads on every resume, so returning to the screen refetches the list; the first load also
     * happens here rather than in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        loadData(1)
    }


    /**
     * Open so subclasses can replace the request; the default sends the project id saved under
     * key.fix.project.id with pageNo 1 and pageSize 10000.
     */
    protected open fun loadData(currentPage : Int){
        val params = HashMap<String,Any?>().apply {
            put("projectId",SpHelper.getString("key.fix.project.id"))
            put("pageNo",1)
            put("pageSize",10000)
        }
        addDisposable(
            UserRepository.tasksNew(params)
                .subscribe({
                    // A new list is built for each response, so the assignment below replaces the
                    // earlier items rather than appending to them.
                    val list = ArrayList<SafeActivity.InnerItem>()
                    // Start and end times are parsed as yyyy-MM-dd HH:mm:ss and reformatted as
                    // yyyy-MM-dd, which drops the time of day. A null time fails on !!, and text
                    // the pattern cannot read makes parse throw ParseException; both happen inside
                    // the success callback.
                    it.data.forEach { safeTaskDesc ->
                        val start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()). let { sdf ->
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(sdf.parse(safeTaskDesc.taskStartTime!!)!!)
                        }
                        val end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()). let { sdf ->
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(sdf.parse(safeTaskDesc.taskEndTime!!)!!)
                        }
                        safeTaskDesc.taskStartTime
                        // The arguments are, in order: task name (null becomes empty), an empty
                        // string, participant count, training period, remaining days, completed
                        // count, numeric progress and the raw progress text. Progress strips the
                        // percent sign before toInt, so 75% becomes 75 and a null proportion
                        // becomes 0, while 75.5% would make toInt throw NumberFormatException.
                        val item = SafeActivity.InnerItem.Impl(safeTaskDesc.taskName ?:"",
                            "",
                            "参与人数        ${safeTaskDesc.totalNum}人",
                            "培训时间        ${start} — ${end}",
                            "任务倒计时    剩余${safeTaskDesc.remainDays}天",
                            "完成人数        ${safeTaskDesc.completedNum}人",
                            safeTaskDesc.completeTaskProportion?.replace("%","")?.toInt() ?:0,
                            safeTaskDesc.completeTaskProportion ?: "")
                        list.add(item)
                    }
                    // Items are replaced even when the list is empty, so earlier cards are cleared
                    // before the empty state is shown.
                    taskAdapter.items = list
                    if (list.isEmpty()) {
                        showEmpty("暂无任务数据!")
                    }
                },{
                    // An error from the request only produces a toast, and the items already shown
                    // stay as they were.
                    toast(it.message)
                })
        )
    }
}
