/*
 * Lets the user pick training videos from a paged list and sends the picks back to the activity
 * that launched it. Callers go through startForResult, which passes a CreateTask and an
 * ActivityStarterRequest. onCreate reads both back, and onSaveInstanceState stores them again. Two
 * paging tracks share one adapter: loadData fills loadItems for the plain list, and
 * loadDataBySearch fills searchItems while the search box is non-empty. The inSearchState flag
 * decides which track load-more continues. The filter cover sets videoIds, which both loaders send
 * with every request, and confirming in the top bar puts the wrapped selections into the result
 * intent.
 */
package tech.dg.telravik.ui.creat_task

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.telravik.server.data.rx.account.UserRepository
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.SystemBarConfig
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityAddEduVideoBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.model.CreateTask
import tech.dg.telravik.model.CreateTaskType
import tech.dg.telravik.model.IEduVideoItem
import tech.dg.telravik.ui.adapter.EduVideoAdapter

/**
 * 添加培训视频
 */
class AddEduVideoActivity : BaseViewBindingActivity<ActivityAddEduVideoBinding>() {

    /**
     * The same keys serve the launch intent and the saved-state bundle, so onCreate reads either
     * source the same way.
     */
    companion object {
        private const val KEY_CREATE_TASK = "Key.create.task"
        private const val KEY_ACTIVITY_STARTER_REQUEST = "Key.create.ActivityStarterRequest"

        /**
         * Results come back under request.requestCode. onCreate dereferences the intent extras
         * with !!, so this activity must be started with these extras.
         */
        fun startForResult(activity: Activity, createTask: CreateTask, request: ActivityStarterRequest) {
            val intent = Intent(activity, AddEduVideoActivity::class.java).apply {
                putExtra(KEY_CREATE_TASK, createTask)
                putExtra(KEY_ACTIVITY_STARTER_REQUEST, request)
            }
            activity.startActivityForResult(intent, request.requestCode)
        }
    }

    /**
     * Read in onCreate from the saved bundle or the intent. createTask.type picks a branch in both
     * loaders, and starterRequest.resultDataKey names the result extra on confirm.
     */
    private var createTask: CreateTask? = null
    private var starterRequest: ActivityStarterRequest? = null
    /**
     * Category ids from the filter cover. It is null until a filter is applied and empty after a
     * reset, and it is passed unchanged to trainVideo.
     */
    var videoIds: String? = null
    /**
     * Kept apart from searchItems so that clearing the search box can show the plain list again
     * without a new request.
     */
    private val loadItems = arrayListOf<IEduVideoItem>()
    private val searchItems = arrayListOf<IEduVideoItem>()

    /**
     * Load-more raises this before it sends the request, and a successful response sets it to the
     * loaded page again. For example, after page 2, onLoadMore sets it to 3 and requests page 3.
     */
    private var currentPage = 1
    private var lastPage = 1
    private var currentPageWithSearch = 1
    private var lastPageWithSearch = 1
    /**
     * Holds the latest search text. Search responses compare their keyword with it to drop stale
     * results.
     */
    private var searchQuery = ""
    private var inSearchState = false
    private val filterCoverHelper = FilterCoverHelper()

    override val bindingInflater: (inflater: LayoutInflater) -> ActivityAddEduVideoBinding get() {
        return ActivityAddEduVideoBinding::inflate
    }

    /**
     * Only the task and the request are saved. Lists and selections are not, and onCreate loads
     * page 1 again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_CREATE_TASK, createTask)
        outState.putParcelable(KEY_ACTIVITY_STARTER_REQUEST, starterRequest)
    }


    private var adapter: EduVideoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only load-more is active. Pull-to-refresh is disabled, so the onRefresh handler is not
        // reached by the gesture.
        binding.refreshLayout.apply {
            val footer = ClassicsFooter(this@AddEduVideoActivity).apply {
                setFinishDuration(0)
            }
            setRefreshFooter(footer)
            setEnableRefresh(false)
            setEnableAutoLoadMore(true)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Load-more continues whichever track is on screen, each with its own page
                    // counter.
                    if (inSearchState) {
                        currentPageWithSearch += 1
                        loadDataBySearch(currentPageWithSearch, searchQuery)
                    } else {
                        currentPage += 1
                        loadData(currentPage)
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(1)
                }
            })
        }

        // Id 0 is the confirm item built in getTopBar. It starts grey and disabled until something
        // is selected.
        topBarAction.findRightItemUpdaterById(0)
            .textColor(ContextCompat.getColor(this, R.color.c_gray))
            .enable(false)
            .update()

        // A first launch reads the intent extras, and a recreated activity reads its saved bundle.
        if (savedInstanceState == null) {
            createTask = intent.extras!!.getSerializable(KEY_CREATE_TASK) as CreateTask?
            starterRequest = intent.extras!!.getParcelable(KEY_ACTIVITY_STARTER_REQUEST)
        } else {
            createTask = savedInstanceState.getSerializable(KEY_CREATE_TASK) as CreateTask?
            starterRequest =
                savedInstanceState.getParcelable(KEY_ACTIVITY_STARTER_REQUEST)
        }

        adapter = EduVideoAdapter().apply {
            binding.rvVideoList.adapter = this
            setOnItemClickListener { view, item: IEduVideoItem, i -> selectOne(item) }

        }
        binding.tvSelectAdd.setOnClickListener {
            adapter!!.selectAll()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Runs on every edit. Empty text leaves search mode and shows loadItems without a
            // request. Non-empty text restarts the search at page 1, so typing "abc" fires three
            // searches, but only the reply for "abc" is applied.
            override fun afterTextChanged(text: Editable?) {
                searchQuery = text.toString()
                if (TextUtils.isEmpty(searchQuery)) {
                    inSearchState = false
                    adapter!!.setItems(loadItems)
                } else {
                    inSearchState = true
                    currentPageWithSearch = 1
                    loadDataBySearch(currentPageWithSearch, searchQuery)
                }
            }

        })

        // Keeps the confirm item, the selected-count text and the select-all label in step with
        // the adapter's selection.
        adapter!!.setOnSelectedCountChangeListener(object :
            EduVideoAdapter.OnSelectedCountChangeListener {
            override fun onChange(selectedCount: Int) {
                if (selectedCount > 0) {
                    topBarAction.findRightItemUpdaterById(0)
                        .textColor(ContextCompat.getColor(this@AddEduVideoActivity, R.color.black))
                        .enable(true)
                        .update()
                    val selectedItem = adapter!!.selectedItem
                    binding.tvSelectedLearnDuration.text = "已选：" + selectedItem.size + "个学时"
                } else {
                    topBarAction.findRightItemUpdaterById(0)
                        .textColor(
                            ContextCompat.getColor(
                                this@AddEduVideoActivity,
                                R.color.c_gray
                            )
                        )
                        .enable(false)
                        .update()
                    binding.tvSelectedLearnDuration.text = ""
                }

                // The label changes only at zero or at the full item count. With 10 rows,
                // deselecting one after selecting all leaves the second label shown until the
                // count drops to 0.
                if (selectedCount == 0) {
                    binding.tvSelectAdd.text = "全选"
                } else if (selectedCount == adapter!!.itemCount) {
                    binding.tvSelectAdd.text = "取消全选"
                }
            }

        })

        // Both loader callbacks call hideSpinner, so the spinner shown here ends on success or on
        // error.
        showSpinner()
        loadData(1)

        binding.tvFilter.setOnClickListener {
            filterCoverHelper.show(window.decorView as ViewGroup,
                object : FilterCoverHelper.OnFilterListener {
                    override fun onFilterDone(videoIds: String, helper: FilterCoverHelper) {
                        // An empty choice keeps the cover open and shows a toast. A non-empty
                        // choice closes the cover, stores the ids and reloads the plain list from
                        // page 1.
                        if (!TextUtils.isEmpty(videoIds)) {
                            helper.dismiss()
                            this@AddEduVideoActivity.videoIds = videoIds
                            loadData(1)
                        } else {
                            toast(this@AddEduVideoActivity, "请选择视频分类!")
                        }
                    }

                    // A reset clears the ids and reloads page 1. This code does not dismiss the
                    // cover.
                    override fun onFilterReset(helper: FilterCoverHelper) {
                        this@AddEduVideoActivity.videoIds = ""
                        loadData(1)
                    }

                })
        }

    }

    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig.Builder()
            .setStatusBarColor(Color.WHITE)
            .setNavigationBarStyle(SystemBarConfig.SystemBarFontStyle.DARK)
            .setStatusBarFontStyle(SystemBarConfig.SystemBarFontStyle.DARK)
            .setNavigationBarImmersed(false)
            .build()
    }

    /**
     * Also ends the footer's load-more state. Every response or error from either loader therefore
     * frees the footer for the next load-more.
     */
    override fun hideSpinner() {
        super.hideSpinner()
        binding.refreshLayout?.finishLoadMore()
    }

    /**
     * Sends the trimmed search-box text and the current videoIds. Page 1 clears loadItems, and
     * later pages append to it. Both createTask branches send the same request.
     */
    fun loadData(page: Int) {
        val videoIds = videoIds
        // The TEMPLATE branch assigns through the items property and the other branch calls
        // setItems. Both hand over loadItems.
        if (createTask?.type == CreateTaskType.TEMPLATE) {
            val disposable =
                UserRepository.trainVideo(
                    binding.etSearch.text.toString().trim(),
                    videoIds, page,
                )
                    .subscribe({
                        hideSpinner()
                        if (page == 1) {
                            loadItems.clear()
                        }
                        // A null response or null data leaves currentPage unchanged, but the
                        // adapter still gets loadItems, which is already empty if this was page 1.
                        if (it != null && it.data != null) {
                            currentPage = page
                            for (item in it.data!!) {
                                loadItems.add(IEduVideoItem.WrapperEduVideoItem(item))
                            }
                        }
                        adapter!!.items = loadItems
                    }, {
                        hideSpinner()
                        toast(this@AddEduVideoActivity, it.message)
                    })
            addDisposable(disposable)
        } else {
            val disposable =
                UserRepository.trainVideo(
                    binding.etSearch.text.toString().trim(), videoIds, page
                )
                    .subscribe({
                        hideSpinner()
                        if (page == 1) {
                            loadItems.clear()
                        }
                        if (it != null && it.data != null) {
                            currentPage = page
                            for (item in it.data!!) {
                                loadItems.add(IEduVideoItem.WrapperEduVideoItem(item))
                            }
                        }
                        adapter!!.setItems(loadItems)
                    }, {
                        hideSpinner()
                        toast(this@AddEduVideoActivity, it.message)
                    })
            addDisposable(disposable)
        }
    }

    /**
     * Works like loadData on searchItems and currentPageWithSearch, using the keyword captured
     * when the request started.
     */
    private fun loadDataBySearch(page: Int, keyword: String) {
        val videoIds = videoIds
        if (createTask?.type == CreateTaskType.TEMPLATE) {
            val disposable = UserRepository.trainVideo(keyword, videoIds, page)
                .subscribe(
                    {
                        hideSpinner()
                        // Stale replies are dropped: a result for an older keyword, or one that
                        // arrives after the search was cleared, is ignored. hideSpinner still runs
                        // first so that the footer stops loading.
                        if (!inSearchState || keyword != searchQuery) {
                            return@subscribe
                        }
                        if (page == 1) {
                            searchItems.clear()
                        }
                        if (it != null && it.data != null) {
                            currentPageWithSearch = page
                            for (item in it.data!!) {
                                searchItems.add(IEduVideoItem.WrapperEduVideoItem(item))
                            }
                        }
                        adapter!!.setItems(searchItems)
                    }, {
                        hideSpinner()
                        toast(this@AddEduVideoActivity, it.message)
                    })
            addDisposable(disposable)
        } else {
            val disposable = UserRepository.trainVideo(keyword, videoIds, page)
                .subscribe({
                    hideSpinner()
                    // This is the same stale-reply check as in the TEMPLATE branch.
                    if (!inSearchState || keyword != searchQuery) {
                        return@subscribe
                    }
                    if (page == 1) {
                        searchItems.clear()
                    }
                    if (it != null && it.data != null) {
                        currentPageWithSearch = page
                        for (item in it.data!!) {
                            searchItems.add(IEduVideoItem.WrapperEduVideoItem(item))
                        }
                    }
                    adapter!!.setItems(searchItems)
                }, {
                    hideSpinner()
                    toast(this@AddEduVideoActivity, it.message)
                })
            addDisposable(disposable)
        }
    }

    /**
     * The right item is built with id 0. findRightItemUpdaterById(0) in onCreate relies on that id
     * to enable or disable it.
     */
    override fun getTopBar(): TopBar {
        val rightTopBarItem = TopBarItem.Builder()
            .textColor(ContextCompat.getColor(this, R.color.black))
            .text("确认")
            .listener {
                // Collects wrapper() of each selected item into a list, stores it under the
                // caller's resultDataKey, returns RESULT_OK and closes the activity.
                val intent = Intent()
                val selectedItem = adapter!!.selectedItem
                val selectedVideos = arrayListOf<Any?>()
                selectedItem.forEach {
                    selectedVideos.add(it.wrapper())
                }
                intent.putExtra(
                    starterRequest?.resultDataKey ?: "",
                    selectedVideos
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }.build(this, 0)
        return leftBackTopBarBuilder("添加培训视频")
            .right(rightTopBarItem)
            .build(this)
    }
}
