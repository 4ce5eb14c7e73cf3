/*
 * Lets the user build a list of chosen videos and returns it to the caller. The caller passes in
 * the current list through start(), and that list fills the lower "selected" list. Categories of
 * videos come from UserRepository.safeVideo, with an optional search query. The items of
 * innerVideoAdapter are the one record of the selection: every change to it refreshes the summary
 * text and the check flags in the category list. The confirm button sends the selection back as
 * Video objects. The unfiltered category list is kept in the companion CACHE_VIDEOS, so it
 * outlives this activity instance.
 */
package tech.dg.telravik.ui.courseconfig

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.telravik.server.data.rx.account.ConfigVideo
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.account.Video
import com.telravik.server.data.rx.video.VideoDetail
import com.solvario.sdk.play.PlayListActivity
import com.braneria.titleBuilder
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import io.reactivex.disposables.Disposable

import tech.dg.telravik.databinding.ActivitySafeSelectVideoBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.ui.safe.InnerVideoAdapter
import tech.dg.telravik.ui.safe.InnerVideoCategoryAdapter
import tech.dg.telravik.ui.safe.SafeVideoCategoryItem
import tech.dg.telravik.ui.safe.SafeVideoItem

class TaskConfigSelectVideoActivity: BaseViewBindingActivity<ActivitySafeSelectVideoBinding>() {

    private lateinit var activityStarterRequest: ActivityStarterRequest
    private lateinit var data: ArrayList<ConfigVideo>
    private lateinit var innerVideoAdapter: InnerVideoAdapter

    override val bindingInflater: (LayoutInflater) -> ActivitySafeSelectVideoBinding get() {
        return ActivitySafeSelectVideoBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required, and `!!` throws if either is missing, so this screen must be
        // opened through start().
        activityStarterRequest = intent.getParcelableExtra(KEY_REQUEST)!!
        data = intent.getSerializableExtra(KEY_REQUEST_DATA)!! as ArrayList<ConfigVideo>

        val innerVideoCategoryAdapter = InnerVideoCategoryAdapter()

        binding.edSearch.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // An empty query reloads the full list. That list can come from CACHE_VIDEOS without a
            // network request.
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                if (TextUtils.isEmpty(text)) {
                    loadData(innerVideoCategoryAdapter, "")
                } else {
                    loadData(innerVideoCategoryAdapter, text)
                }
            }
        })

        innerVideoAdapter = InnerVideoAdapter()
        // Only notifyDataSetChanged triggers onChanged. Every change to the selection calls it, so
        // the list scrolls to the last item and a newly added video comes into view.
        innerVideoAdapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (innerVideoAdapter.itemCount > 0) {
                    binding.rvSelected.scrollToPosition(innerVideoAdapter.itemCount - 1)
                }
            }
        })
        // Opens the player for the tapped video. Only the cover, id, name and url are taken from
        // the item; every other VideoDetail field is a fixed zero, empty or null value.
        innerVideoAdapter.setOnItemClickListener { view, item, position ->
             PlayListActivity.openIntentByItemWithActionIcons(this,
                 VideoDetail(
                     0,
                     item.cover(),
                     item.id().toLong(),
                     0L,
                     0,
                     0L,
                     "",
                     item.name(),
                     item.url(),
                     false,
                     "",
                     0,
                     "",
                     0,
                     0,
                     0,
                     null,
                     0L,
                     0,
                     0,
                     0,
                     ""
                 )
             ).apply {
                 startActivity(this)
             }
        }
        // Removing a video from the selected list also clears the check flag of every category
        // video with the same id, so both lists stay in step.
        innerVideoAdapter.setOnActionListener(object: InnerVideoAdapter.OnActionListener {
            override fun onAction(item: SafeVideoItem) {
                innerVideoAdapter.items.remove(item)
                innerVideoAdapter.notifyDataSetChanged()

                videoValueText()

                // 选中该项的地方取消选中
                innerVideoCategoryAdapter.items?.forEach { category ->
                    category.videoList()?.forEach {
                        if (it.id() == item.id()) {
                            it.setSelected(false)
                        }
                    }
                }

                innerVideoCategoryAdapter.notifyDataSetChanged()
            }
        })
        // Covers prefer compressCover over cover, and URLs prefer transcodeUrl over url. Null
        // fields become "" or 0, and every item starts unselected.
        val items = arrayListOf<SafeVideoItem>()
        data.forEach {
            items.add(
                SafeVideoItem.Impl(it.id.toString(),
                    it.title ?: "",
                    it.compressCover ?: it.cover ?: "" ,
                    it.transcodeUrl ?: it.url ?: "",
                    false,
                    it.duration ?: 0
                )
            )
        }
        // This is set before the first loadData, because markSelected reads these items to check
        // the videos that were already chosen.
        innerVideoAdapter.items = items
        videoValueText()
        binding.rvSelected.adapter = innerVideoAdapter

        // A checked video is appended to the selection. An unchecked one is removed by id, so any
        // copy of it with that id goes.
        innerVideoCategoryAdapter.setOnActionListener(object : InnerVideoCategoryAdapter.OnActionListener{
            override fun onAction(item: SafeVideoItem, selected: Boolean) {
                if (selected) {
                    innerVideoAdapter.items.add(item)
                } else {
                    innerVideoAdapter.items.removeAll { it.id() == item.id() }
                }
                innerVideoAdapter.notifyDataSetChanged()
                videoValueText()
            }
        })
        binding.rvVideoList.adapter = innerVideoCategoryAdapter
        loadData(innerVideoCategoryAdapter, "")
    }

    /**
     * Adds up the durations and splits the total by 60. For example, durations of 70 and 55 give
     * 125, shown as 2 minutes and 5 seconds.
     */
    private fun videoValueText() {
        var duration = 0
        innerVideoAdapter.items?.forEach {
            duration += it.duration()
        }
        val durationMinutes = duration / 60
        val durationSecond = duration % 60
        binding.tvSelectedValue.text = "${innerVideoAdapter.itemCount}个(时长: ${durationMinutes}分钟${durationSecond}秒)"
    }

    /**
     * The request still in flight, kept so that a newer query can cancel it.
     */
    private var lastRequest: Disposable? = null

    /**
     * Sets each video's flag to whether its id is in the selection. This changes the given objects
     * in place, cached ones included.
     */
    private fun markSelected(categories: List<SafeVideoCategoryItem>) {
        categories.forEach { category ->
            category.videoList()?.forEach { video ->
                video.setSelected(innerVideoAdapter.items.any { it.id() == video.id() })
            }
        }
    }

    private fun loadData(innerVideoCategoryAdapter: InnerVideoCategoryAdapter, text: String) {
        // Cancelling the old request before a new one starts stops a slower, older response from
        // replacing newer results. Its loading dialog is hidden here because its callbacks will
        // not run.
        lastRequest?.let { it.dispose(); hideLoadingDialog() }
        lastRequest = null
        // The cache is used only for an empty query and only when it holds categories. In that
        // case no request is made and no dialog is shown.
        if (TextUtils.isEmpty(text) && CACHE_VIDEOS?.isNotEmpty() == true) {
            markSelected(CACHE_VIDEOS!!)
            innerVideoCategoryAdapter.items = CACHE_VIDEOS!!
            return
        }
        showLoadingDialog("加载中...")
        val param = hashMapOf<String, Any>()
        // The query parameter is sent only for a non-empty search.
        if (text.length > 0) {
            param["query"] = text
        }

        // Every text change starts a new request and cancels the previous one.
        UserRepository.safeVideo(param)
            .subscribe({ response ->
                hideLoadingDialog()
                val items = arrayListOf<SafeVideoCategoryItem>()
                response.data?.forEach { category ->
                    val itemList = arrayListOf<SafeVideoItem>()
                    // The category takes itemList before the list is filled. The videos added next
                    // still appear, because the category holds that same list.
                    items.add(SafeVideoCategoryItem.Impl(category.id.toString(), category.name ?: "", false, itemList))

                    category.videos?.forEach {
                        itemList.add(SafeVideoItem.Impl(it.id.toString(), it.title ?: "", it.cover ?: "", it.url?:"", false, it.duration.toInt()))
                    }
                }
                // The first category is opened by default.
                if (items.isNotEmpty()) {
                    // 展开默认第一个
                    items[0].setOpen(true)
                }

                markSelected(items)
                innerVideoCategoryAdapter.items = items
                // Only unfiltered, non-empty results are cached. Search results never replace the
                // full list.
                if (TextUtils.isEmpty(text) && items.isNotEmpty()) {
                    CACHE_VIDEOS = items
                }

            }, {
                // On failure the error is only logged, and the category list keeps its previous
                // items.
                hideLoadingDialog()
                AppLogger.e("SafeSelectVideoActivity", it)
            }).also { d ->
                addDisposable(d)
                lastRequest = d
            }
    }

    override fun getTopBar(): TopBar {
        return titleBuilder("选择视频")
            .right(TopBarItem.Builder().textColor(Color.BLACK).text("确认").listener {
                // Confirming needs at least one selected video.
                if (innerVideoAdapter.items == null || innerVideoAdapter.items.isEmpty()) {
                    toast("请至少选择一个视频!")
                    return@listener
                }
                val items = arrayListOf<Video>()
                innerVideoAdapter.items?.forEach {
                    // Each id is converted back from its string form with toInt before it goes
                    // into Video.
                    items.add(Video(it.cover(), it.id().toInt(), it.name(), it.url(), it.duration()))
                }
                val intent = Intent()
                // The result is stored under the key the caller supplied in its request.
                intent.putExtra(activityStarterRequest.resultDataKey, items)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }.build(this, 0))
            .build(this)
    }

    companion object {

        /**
         * Shared by all instances in the process. It is filled only by an unfiltered, non-empty
         * load.
         */
        private var CACHE_VIDEOS : ArrayList<SafeVideoCategoryItem>? = null

        private const val KEY_REQUEST = "key.SafeSelectVideoActivity.request"
        private const val KEY_REQUEST_DATA = "key.SafeSelectVideoActivity.data"
        @JvmStatic
        fun start(
            context: Activity,
            data: ArrayList<ConfigVideo>,
            activityStarterRequest: ActivityStarterRequest
        ) {
            val starter =
                Intent(context, TaskConfigSelectVideoActivity::class.java)
            starter.putExtra(KEY_REQUEST, activityStarterRequest)
            starter.putExtra(KEY_REQUEST_DATA, data)
            // The request code also comes from the caller's request, so the caller can match the
            // result.
            context.startActivityForResult(starter, activityStarterRequest.requestCode)
        }
    }
}
