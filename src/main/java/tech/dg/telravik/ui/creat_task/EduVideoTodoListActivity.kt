/*
 * Shows the training videos chosen for a task being created and lets the user add more videos or
 * delete some before moving on. The screen gets its CreateTask and a flow type from the launching
 * intent, or from saved state after recreation. Videos come back from AddEduVideoActivity through
 * onActivityResult; they are copied into mItems, deduplicated and handed to the adapter. The
 * bottom buttons switch between a normal mode (edit, add videos) and an edit mode (select all,
 * delete), and isInEditMode, the banner view and changeState are updated together. The top bar's
 * right button stores a request with the listed video ids in Hawk and opens the next screen for
 * the flow type.
 */
package tech.dg.telravik.ui.creat_task

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.telravik.server.data.rx.account.TrainVideo2
import com.orhanobut.hawk.Hawk
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityEduVideoTodoListBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.model.CreateTask
import tech.dg.telravik.model.IEduVideoItem
import tech.dg.telravik.ui.adapter.EduVideoAdapter
import tech.dg.telravik.ui.template.TemplateSelectorActivity

class EduVideoTodoListActivity : BaseViewBindingActivity<ActivityEduVideoTodoListBinding>() {

    companion object {

        /**
         * Keys are shared by the intent extras and the saved-instance bundle. KEY_TYPE carries one
         * of TYPE_NORMAL, TYPE_TEMPLATE or TYPE_DEFAULT.
         */
        private const val KEY_TYPE = "key.CreateTaskActivity.createTask.type"
        private const val KEY_CREATE_TASK = "key.CreateTaskActivity.createTask"

        /**
         * Both values go to AddEduVideoActivity inside ActivityStarterRequest. onActivityResult
         * accepts a result only for this request code and reads the video list under
         * RESULT_DATA_KEY.
         */
        private const val REQUEST_CODE = 4
        private const val RESULT_DATA_KEY = "key.result.data"

        private const val TYPE_NORMAL = 0
        private const val TYPE_TEMPLATE = 1
        /**
         * Here TYPE_DEFAULT behaves like TYPE_NORMAL: only TYPE_TEMPLATE changes the top-bar text
         * and the next screen.
         */
        private const val TYPE_DEFAULT = 2

        fun start(activity: Activity, createTask: CreateTask) {
            start(activity, createTask, TYPE_NORMAL)
        }

        fun startByDefault(activity: Activity, createTask: CreateTask) {
            start(activity, createTask, TYPE_DEFAULT)
        }

        fun startByTemplate(activity: Activity, createTask: CreateTask) {
            start(activity, createTask, TYPE_TEMPLATE)
        }

        /**
         * All three public entry points end here. The task travels as a serializable extra, which
         * onCreate reads back with getSerializable.
         */
        private fun start(activity: Activity, createTask: CreateTask, type: Int) {
            val intent = Intent(activity, EduVideoTodoListActivity::class.java)
            intent.putExtra(KEY_CREATE_TASK, createTask)
            intent.putExtra(KEY_TYPE, type)
            activity.startActivity(intent)
        }
    }

    private lateinit var createTask: CreateTask
    /**
     * Kept so the edit-mode banner can be removed later, and inflated again once it has been
     * detached.
     */
    private var editTipView: View? = null
    private var type: Int = TYPE_NORMAL

    override val bindingInflater: (LayoutInflater) -> ActivityEduVideoTodoListBinding get() = ActivityEduVideoTodoListBinding::inflate

    private lateinit var viewModel: BaseVideoListViewModel

    private lateinit var adapter: EduVideoAdapter

    /**
     * Saving task and type lets onCreate restore them after recreation instead of reading the
     * intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_CREATE_TASK, createTask)
        outState.putSerializable(KEY_TYPE, type)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means a fresh launch, so the extras must be present; the !! throws if the
        // activity was started without them.
        if (savedInstanceState == null) {
            type = intent.extras!!.getInt(KEY_TYPE)
            createTask = intent.extras!!.getSerializable(KEY_CREATE_TASK) as CreateTask
        } else {
            type = savedInstanceState.getInt(KEY_TYPE)
            createTask = savedInstanceState.getSerializable(KEY_CREATE_TASK) as CreateTask
        }

        // The right top-bar button starts gray and disabled until the list has items.
        topBarAction.findRightItemUpdaterById(0).textColorRes(R.color.c_gray).enable(false).update()
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)

        // Runs after every layout pass, so the button state and the count label follow the list
        // size. Example: three listed videos make the button black and enabled with label
        // "已选：3个学时"; an empty list makes it gray, disabled and clears the label.
        binding.rvVideoList.viewTreeObserver.addOnGlobalLayoutListener {
            binding.rvVideoList.adapter?.itemCount?.let {
                val enable = it > 0
                topBarAction.findRightItemUpdaterById(0).textColorRes(if (enable) R.color.black else R.color.c_gray).enable(enable).update()
                if (enable) {
                    val count = adapter.items?.size ?: 0
                    binding.tvLearnDuration.text = "已选：$count" + "个学时"
                } else {
                    binding.tvLearnDuration.text = ""
                }
            }
        }

        adapter = EduVideoAdapter()
        binding.rvVideoList.adapter = adapter
        // An empty list is set first so items is non-null before the layout listener or the
        // top-bar listener reads it.
        adapter.items = arrayListOf()

        // Taps outside edit mode do nothing.
        adapter.setOnItemClickListener { _, item, _ ->
            if (isInEditMode) {
                adapter.selectOne(item)
            }
        }

        // Delete stays disabled and gray until at least one item is selected. With 0 selected the
        // label becomes "全选", with all selected "取消全选"; a partial selection leaves the text
        // unchanged.
        adapter.setOnSelectedCountChangeListener(object : EduVideoAdapter.OnSelectedCountChangeListener{
            override fun onChange(selectedCount: Int) {
                val enable = selectedCount > 0
                binding.tvAddMovie.isEnabled = enable
                binding.tvAddMovie.setTextColor(ContextCompat.getColor(this@EduVideoTodoListActivity, if (enable) R.color.c_red_tint else R.color.c_gray))

                if(selectedCount == 0){
                    binding.tvAll.text = "全选"
                }else if (selectedCount == adapter.itemCount) {
                    binding.tvAll.text = "取消全选"
                }
            }

        })

        // In edit mode this selects every item; otherwise it enters edit mode by adding the
        // banner, switching the buttons and setting the flag.
        binding.tvAll.setOnClickListener {
            if (isInEditMode) {
                adapter.selectAll()
            } else {
                showEditModeTopView()
                changeState(true)
                isInEditMode = true
            }
        }

        // The same button deletes in edit mode and opens the video picker in normal mode.
        binding.tvAddMovie.setOnClickListener {
            if (isInEditMode) {

                val selectedItem = adapter.selectedItem
                // Joins the selected ids with commas and drops the trailing one, e.g. ids 5 and 9
                // give "5,9". The string is only logged.
                val videoIdBuilder = StringBuilder()
                for (item in selectedItem) {
                    videoIdBuilder.append(item.wrapper().videoId.toString())
                    videoIdBuilder.append(",")
                }

                if (videoIdBuilder.isNotEmpty()) {
                    videoIdBuilder.deleteCharAt(videoIdBuilder.length - 1)
                }

                LogUtils.e(videoIdBuilder)

                // Removing from both lists matters, because onActivityResult rebuilds the adapter
                // list from mItems; otherwise deleted videos would return after the next pick.
                val items = adapter.items
                items?.removeAll(selectedItem)
                mItems.removeAll(selectedItem)
                adapter.notifyDataSetChanged()

                // Leaves edit mode after a delete: the flag is cleared, the banner removed and the
                // normal buttons restored.
                hideEditModeTopView()

            } else {
                AddEduVideoActivity.startForResult(this, createTask, ActivityStarterRequest(REQUEST_CODE, RESULT_DATA_KEY))
            }
        }

        // Opens the picker at once whenever onCreate runs for a task whose hasVideo is false.
        if(!createTask.hasVideo){
            AddEduVideoActivity.startForResult(this, createTask, ActivityStarterRequest(REQUEST_CODE, RESULT_DATA_KEY))
        }

        // Must follow the adapter assignment, since changeState calls adapter.changeEditState.
        changeState(false)
    }

    private var videoList: ArrayList<TrainVideo2>? = null
    private var isInEditMode = false

    /**
     * Collects every video returned across picker visits, minus deleted ones; the adapter receives
     * a deduplicated copy.
     */
    val mItems = arrayListOf<IEduVideoItem>()

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results or other request codes leave the list untouched.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            videoList = data?.extras?.getSerializable(RESULT_DATA_KEY) as ArrayList<TrainVideo2>?

            videoList?.let {
                var builder = ""

                for (video in it) {
                    builder += "${video.videoId},"
                }
            }

            // Each video is wrapped with its selection mark hidden, so new items show in normal
            // mode.
            videoList?.let {
                for(video in it){
                    // Wrap a copy of the returned video
                    mItems.add(IEduVideoItem.WrapperEduVideoItem(TrainVideo2(video.collectStatus,
                            video.likeStatus, video.videoCoverUrl, video.videoDesc,
                            video.videoDuration, video.videoId, video.videoSource, video.videoTitle,
                            video.videoUrl, video.videoPdfUrl)).apply {
                        setSelectedVisible(false)
                    })
                }
            }

            // Only the adapter's copy is deduplicated; mItems keeps any repeats, and duplicates
            // are found through the items' equals.
            val list = removeDuplicate(mItems)

            adapter.items = list
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Keeps the first occurrence of each item in the original order, e.g. [A, B, A] gives [A, B].
     * An empty list gives an empty list. The contains check makes the scan quadratic in size.
     */
    fun removeDuplicate(list: ArrayList<IEduVideoItem>): ArrayList<IEduVideoItem> {
        val result = arrayListOf<IEduVideoItem>()
        val size = list.size
        if (size > 0) {
            for (i in 0 until size) {
                if (!result.contains(list[i])) {
                    result.add(list[i])
                }
            }
        }
        return result
    }

    override fun getTopBar(): TopBar {
        // The template flow ends on this screen, so its button reads "完成"; other flows continue. The bar is
        // built in super.onCreate, before type is read, so the flow comes from the intent.
        val text = if (intent.getIntExtra(KEY_TYPE, TYPE_NORMAL) == TYPE_TEMPLATE) "完成" else "下一步"

        return leftBackTopBarBuilder("培训视频清单").right(TopBarItem.Builder()
                .text(text)
                .textColor(ContextCompat.getColor(this, R.color.black))
                .listener {
                    // Collects each listed video id, which may be null, in adapter order.
                    val videos = arrayListOf<Int?>()
                    val items = adapter.items
                    items.forEach {
                        videos.add(it.wrapper().videoId)
                    }

                    if (videos.isEmpty()) {
                        toast("请添加视频")
                    } else {

                        // Copies the task fields from CreateTaskHelper's pending request and adds
                        // the video ids. The result is stored under "create_task" for the
                        // following screens.
                        val req = ReqCreateTask()
                        req.projectId = CreateTaskHelper.getReqCreateTask().projectId
                        req.taskName = CreateTaskHelper.getReqCreateTask().taskName
                        req.taskDesc = CreateTaskHelper.getReqCreateTask().taskDesc
                        req.taskDuration = CreateTaskHelper.getReqCreateTask().taskDuration
                        req.taskStartTime = CreateTaskHelper.getReqCreateTask().taskStartTime
                        req.taskEndTime = CreateTaskHelper.getReqCreateTask().taskEndTime
                        req.workTypeIds = CreateTaskHelper.getReqCreateTask().workTypeIds
                        req.videoIds = videos

                        Hawk.put("create_task", req)

                        // Reads the field set in onCreate; by the time of a click it has been
                        // assigned.
                        if (type == TYPE_TEMPLATE) {
                            TemplateSelectorActivity.startByDone(this)
                        } else {
                            AppointGroupActivity.start(this, createTask)
                        }
                    }
                }
                .build(this, 0))
                .build(this)
    }

    /**
     * true sets the edit layout: delete is disabled and gray until something is selected. false
     * sets the normal layout: the add button is enabled and black, and tvAll reads "编辑". Both
     * branches pass the mode on to the adapter.
     */
    private fun changeState(selected: Boolean) {

        if (selected) {
            binding.tvAddMovie.isEnabled = false
            binding.tvAddMovie.visibility = View.VISIBLE
            binding.tvAll.text = "全选"
            binding.tvAddMovie.text = "删除"
            binding.tvAddMovie.setTextColor(ContextCompat.getColor(this, R.color.c_gray))
        } else {
            binding.tvAddMovie.isEnabled = true
            binding.tvAddMovie.visibility = View.VISIBLE
            binding.tvAll.visibility = View.VISIBLE
            binding.tvAll.text = "编辑"
            binding.tvAddMovie.text = "添加视频"

            binding.tvAddMovie.setTextColor(ContextCompat.getColor(this, R.color.black))
        }

        adapter.changeEditState(selected)
    }

    private fun showEditModeTopView() {
        // A new banner is inflated only when none exists or the old one has no parent, so entering
        // edit mode twice does not add it twice.
        if (editTipView == null || editTipView!!.parent == null) {
            editTipView = LayoutInflater.from(this).inflate(R.layout.layout_edit_top_view, activityRootViewGroup, false)
            // The banner's left action leaves edit mode the same way a delete does.
            editTipView?.findViewById<View>(R.id.tv_action_left)?.setOnClickListener {
                hideEditModeTopView()
            }
            activityRootViewGroup.addView(editTipView)
        }
    }

    private fun hideEditModeTopView() {
        isInEditMode = false
        activityRootViewGroup.removeView(editTipView)
        changeState(false)
    }

    /**
     * Base for list view models. It holds page counters, an item buffer, and LiveData for the
     * list, delete success and failure messages. Subclasses implement loading, paging, deleting
     * and linking by task id.
     */
    abstract class BaseVideoListViewModel(application: Application) : AndroidViewModel(application) {

        // 当前页
        protected var currentPage: Int = 1

        // 最后一页
        protected var lastPage: Int = 1

        /** 列表 */
        protected val mItems = arrayListOf<IEduVideoItem>()
        // 列表
        val liveData = MutableLiveData<List<IEduVideoItem>>()

        // 删除成功
        val onDeleteSuccessLiveData = MutableLiveData<Int>()

        // 失败
        val onFailureLiveData = MutableLiveData<String>()

        companion object {
            // Status codes for subclasses to report results with.
            const val SUCCESS = 1
            const val FAILED = 0
        }

        /**
         * 加载数据
         */
        abstract fun loadData(page: Int = 1 , taskId: String)

        /**
         * 加载更多数据
         */
        abstract fun loadMore(taskId: String)

        /**
         * 删除
         */
        abstract fun onDelete(taskId: String, videoId : String)

        /**
         * 关联视频
         */
        abstract fun onLinkVideo(taskId: String, videoId: String)
    }

}
