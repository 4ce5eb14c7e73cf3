/*
 * Shows one category's videos as a pull-to-refresh, paged list that opens a player on tap. Callers
 * enter through start with a Category or startByCategoryId with an id, and onCreate then settles
 * on one Category object that every later request uses. loadData fetches a page, appends it to the
 * adapter's entities and saves the accumulated list in SpHelper. If page 1 fails, it reloads the
 * list from that saved copy. currentPage is moved before each request and moved back when a later
 * page fails.
 */
package tech.dg.telravik.ui.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.telravik.server.data.rx.account.TrainVideo2
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.video.Category
import com.telravik.server.data.rx.video.VideoDetail
import com.telravik.server.data.rx.video.VideoRepository
import com.solvario.sdk.play.PlayListActivity
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.base.BaseViewBindingActivity
import com.braneria.kv_cache.DataInterface
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import com.braneria.util.GsonHelper

import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityHomeVideoBinding

/**
 * 分类视频
 * */
class HomeVideoActivity : BaseViewBindingActivity<ActivityHomeVideoBinding>() {

    /**
     * Two of these keys name intent extras; KEY_HOME_VIDEO_ACTIVITY_CATEGORY is the prefix of the
     * SpHelper cache key.
     */
    companion object {
        private const val KEY_HOME_VIDEO_ACTIVITY_CATEGORY = "key.category.items"
        private const val KEY_CATEGORY_ID = "key.category.id.homeVideoActivity"
        private const val KEY_CATEGORY = "key.category.homeVideoActivity"

        /**
         * An empty id makes onCreate take the category-object branch.
         */
        fun start(activity: Activity, category: Category?) {
            val intent = Intent(activity, HomeVideoActivity::class.java)
            intent.putExtra(KEY_CATEGORY_ID, "")
            intent.putExtra(KEY_CATEGORY, category)
            activity.startActivity(intent)
        }

        /**
         * No KEY_CATEGORY extra is put, so getCategory yields null and onCreate builds a Category
         * from the id instead.
         */
        fun startByCategoryId(activity: Activity, categoryId: String?) {
            val intent = Intent(activity, HomeVideoActivity::class.java)
            intent.putExtra(KEY_CATEGORY_ID, categoryId)
            activity.startActivity(intent)
        }

        /**
         * The !! throws if the intent has no extras; both start methods always put at least
         * KEY_CATEGORY_ID.
         */
        private fun getCategory(intent: Intent): Category? {
            return intent.extras!!.getSerializable(KEY_CATEGORY) as Category?
        }
    }


    override val bindingInflater: (LayoutInflater) -> ActivityHomeVideoBinding get() {
        return ActivityHomeVideoBinding::inflate
    }

    private var adapter: VideoAdapter2? = null

    private var categoryId: String? = null
    private var category: Category? = null
    /**
     * The page last requested, starting at 1.
     */
    private var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = intent.extras!!.getString(KEY_CATEGORY_ID)
        category = getCategory(intent)

        if (category != null) {
            // The title is set only when a Category object was passed, not when opening by id.
            actionBarView.title(category?.name ?: "").update()
        }

        val header = ClassicsHeader(this)
        binding.srlVideo.setRefreshHeader(header)
        val footer = ClassicsFooter(this)
        binding.srlVideo.setRefreshFooter(footer)

        binding.srlVideo.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            //加载更多
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request; the error handler sets it back to the failed page
                // minus one, e.g. a failed page 3 leaves 2.
                currentPage++
                loadData(currentPage, category)
            }

            //刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                loadData(1, category)
            }
        })
        adapter = VideoAdapter2()
        // Every loaded entity is converted, in adapter order, so position picks the same item
        // inside the player list.
        adapter!!.setOnItemClickListener { view, item, position ->
            val videoList: ArrayList<VideoDetail> = ArrayList()
            for (trainVideo in adapter!!.entities) {
                // Only cover, id, duration, title, url and pdf come from TrainVideo2; null title
                // or url become "", the rest are fixed zeros, blanks or null.
                val videoDetail = VideoDetail(
                    0, trainVideo.videoCoverUrl, trainVideo.videoId.toLong(), 0, 0,
                    trainVideo.videoDuration.toLong(), "", trainVideo.videoTitle ?: "",
                    trainVideo.videoUrl ?: "", false, "", 0, "", 0, 0,
                    0, null, 0, 0, 0, 0, trainVideo.videoPdfUrl
                )
                videoList.add(videoDetail)
            }
            // The player is opened for result with request code 102.
            startActivityForResult(
                PlayListActivity.Companion.openIntentBySort(DataInterface.context!!, videoList, position),
                102
            )
        }
        binding.rvVideo.adapter = adapter

        //查看分类
        if (TextUtils.isEmpty(categoryId)) {
            loadData(1, category)
        } else {
            // Built from categoryId alone, with other fields blank, and stored in category so
            // refresh and load-more reuse it.
            var catetegory: Category? = Category(null, "", "", "", categoryId ?: "", "", "", 0,false, 0, 0)
            category = catetegory
            loadData(1, catetegory)
        }
    }

    /**
     * A null category makes every load do nothing.
     */
    private fun loadData(page: Int, category: Category?) {
        if (category == null) return
        if (page == 1) {
            // Page 1 starts from an empty list, so its results replace the old ones, while later
            // pages append.
            adapter!!.entities.clear()
        }

        val disposable =
            VideoRepository.getVideoList(category.id, page)
                .subscribe({ result: ApiResponseBean<ArrayList<TrainVideo2>>? ->
                    binding.srlVideo.finishRefresh()
                    // Both indicators are stopped because one listener serves both refresh and
                    // load-more.
                    binding.srlVideo.finishLoadMore()

                    if (result != null) {
                        val data: ArrayList<TrainVideo2>? = result.data
                        if (data != null) {
                            for (v in data) {
                                adapter!!.entities.add(v)
                            }
                        }
                    }
                    // The empty check covers all loaded pages, not just this response.
                    if (adapter!!.entities.isEmpty()) {
                        binding.rvVideo.visibility = View.GONE
                        showEmpty("没数据！")
                    } else {
                        binding.rvVideo.visibility = View.VISIBLE
                        hideEmpty()
                    }
                    adapter!!.notifyDataSetChanged()

                    if (adapter!!.entities.isNotEmpty()) {
                        // The key always ends in " page: 1", but the value is every page loaded so
                        // far; for category id 42 it is "key.category.items categoryId:42 page:
                        // 1".
                        SpHelper.saveData(KEY_HOME_VIDEO_ACTIVITY_CATEGORY + " categoryId:${category.id}" + " page: 1", adapter!!.entities)
                    }

                }) {
                    binding.srlVideo.finishRefresh()
                    binding.srlVideo.finishLoadMore()
                    // A failed later page only rolls the counter back and keeps the loaded list,
                    // with no cache fallback.
                    if (page > 1) {
                        currentPage = page - 1
                        return@subscribe
                    }
                    // 请求失败时使用缓存的第一页数据
                    SingleCreate.create(SingleOnSubscribe<Any> {
                        // Same key that the success path writes.
                        val body = SpHelper.getString(KEY_HOME_VIDEO_ACTIVITY_CATEGORY + " categoryId:${category.id}" + " page: 1")
                        if (!TextUtils.isEmpty(body)) {
                            // A body that fails to parse leaves the list as it was.
                            try {
                                val data =
                                    GsonHelper.fromJson<ArrayList<TrainVideo2>>(
                                        body,
                                        object : TypeToken<ArrayList<TrainVideo2>?>() {}.type
                                    )
                                if (data != null) {
                                    for (v in data) {
                                        adapter!!.entities.add(v)
                                    }
                                }
                                adapter!!.notifyDataSetChanged()
                            } catch (e: java.lang.Exception) {
                            }
                        } else {
                            // No cached copy, so the network-error empty view is shown.
                            showEmpty(msg = "网络服务异常，请检查网络稍后再试!", icon = R.drawable.empty_home, model = null)
                        }
                    })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, {})
                }
        // The subscription is handed to the base class's disposable tracking.
        addDisposable(disposable)
    }


    override fun getTopBar(): TopBar {
        // The top bar starts with an empty title; onCreate sets the category name later when one
        // is known.
        return leftBackTopBar("")
    }
}
