/*
 * Loads a paged, optionally category-filtered list of recommended videos for the home screen and
 * fans the results out to registered listeners. loadFirst and loadMore choose a page and call
 * loadData. loadData runs the blocking API call on a background coroutine, then posts every state
 * change and callback to the main thread. The page, isLoading, isEnd, retryTime and mIsFirst
 * fields together decide what the next request asks for, and whether a failure retries, rolls back
 * or ends paging.
 */
package tech.dg.telravik.ui.main.home

import android.content.Context
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.NewUserApi
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.video.VideoItem
import com.google.gson.JsonParseException
import com.braneria.android.logger.AppLogger
import com.braneria.extension.isNetworkConnected
import com.braneria.extension.toast
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tech.dg.telravik.AppStarter

class HomeVideoDataProvider private constructor(val context: Context) {

    var categoryId: String? = null

    val videos = ArrayList<VideoItem>()

    /**
     * Last requested page number; loadMore advances it before requesting and failures of later
     * pages move it back.
     */
    private var page = 1

    var isLoading = false

    /**
     * Set when a later page comes back successful but empty, so the next loadMore restarts from
     * page 1 instead of asking past the end.
     */
    private var isEnd = false

    /**
     * Count of automatic page-1 retries. loadFirst resets it, and it is reset again after giving
     * up at three.
     */
    var retryTime = 0

    companion object {

        private const val TAG = "HomeVideoDataProvider"

        val instance: HomeVideoDataProvider by lazy {
            // The lazy singleton is bound to the application context, so it lives as long as the
            // process and shares one video list across all callers.
            HomeVideoDataProvider(AppStarter.instance.application)
        }
    }

    interface OnLoadedListener {

        fun onFirstPreload()

        fun onFirstLoadDone()

        fun onFinished(data: ArrayList<VideoItem>)

        fun onLoadDone()

        fun onNetworkError()
    }

    /**
     * Null entries are tolerated and skipped by every notification loop.
     */
    val listeners = ArrayList<OnLoadedListener?>()

    /**
     * Makes onFirstPreload fire once per first-page cycle; failures set it back to true so the
     * next page-1 load fires it again.
     */
    var mIsFirst = true

    /**
     * retryTime is reset even when a load is already running, before the early return.
     */
    fun loadFirst() {
        retryTime = 0
        if (isLoading)
            return
        isEnd = false
        page = 1
        loadData(1)
    }

    /**
     * Example: pages 1 to 3 are loaded and page 4 returns success with no items, so page falls
     * back to 3 and isEnd is set; the next call reloads page 1, which replaces the list on
     * success.
     */
    fun loadMore() {
        if (isLoading)
            return
        if (isEnd) {
            loadFirst()
            return
        }
        // The page counter advances before the request and is rolled back if that page fails.
        loadData(++page)
    }

    /**
     * Sets isLoading synchronously so that concurrent loadFirst or loadMore calls are ignored
     * until a main-thread result clears it.
     */
    fun loadData(page: Int) {
        isLoading = true
        if (page == 1 && mIsFirst) {
            mIsFirst = false
            listeners.forEach {
                it ?: return@forEach
                it.onFirstPreload()
            }
        }
        val map = HashMap<String, Any>()
        categoryId?.let {
            map["categoryId"] = it
        }
        map["pageNo"] = page
        // Runs on a background dispatcher because blockingGet blocks the calling thread until the
        // request completes.
        GlobalScope.launch {
            try {

                val bean: ApiResponseBean<ArrayList<VideoItem>>? =
                    NewUserApi.getApiRepository().recommendVideo(map).blockingGet()
                val list: ArrayList<VideoItem>? = bean?.data

                if (bean != null) {
                    if (bean.isSuccess && list != null && list.isNotEmpty()) {
                        // Items are copied here so the main-thread block below works on its own
                        // list.
                        val pageVideos = ArrayList<VideoItem>()
                        pageVideos.addAll(list)
                        GlobalScope.launch(Dispatchers.Main) {
                            isLoading = false
                            listeners.forEach {
                                it ?: return@forEach
                                it.onLoadDone()
                            }
                            // A first-page result replaces the accumulated list instead of
                            // appending to it.
                            if (page == 1) {
                                videos.clear()
                                listeners.forEach {
                                    it ?: return@forEach
                                    it.onFirstLoadDone()
                                }
                            }
                            videos.addAll(pageVideos)
                            listeners.forEach {
                                it ?: return@forEach
                                // Listeners receive the provider's shared list itself, which later
                                // pages keep growing.
                                it.onFinished(videos)
                            }
                        }
                    } else {
                        GlobalScope.launch(Dispatchers.Main) {
                            isLoading = false
                            // Example: a failed page 4 sets page back to 3, so the next loadMore
                            // asks for page 4 again.
                            if (page > 1) {
                                this@HomeVideoDataProvider.page = page - 1
                                if (bean.isSuccess) isEnd = true
                            }
                            listeners.forEach {
                                it ?: return@forEach
                                it.onLoadDone()
                            }
                            // When the device is offline, the provider reports an error and shows
                            // a toast right away without retrying.
                            if (!context.isNetworkConnected()) {
                                listeners.forEach {
                                    mIsFirst = true
                                    it ?: return@forEach
                                    it.onNetworkError()
                                }
                                toast(context, "请检查网络是否正常")
                            } else if (page == 1) {
                                mIsFirst = true
                                // Retry the first page up to three times before reporting an error
                                if (retryTime < 3) {
                                    retryTime++
                                    loadData(page)
                                } else {
                                    retryTime = 0
                                    listeners.forEach {
                                        it ?: return@forEach
                                        it.onNetworkError()
                                    }
                                    // The server's info text is shown after the third failed
                                    // retry.
                                    toast(context, bean.info)
                                }
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any exception from the request or from parsing ends up here; the state handling
                // below mirrors the unsuccessful-response branch.
                AppLogger.e(TAG, e)
                GlobalScope.launch(Dispatchers.Main) {
                    isLoading = false
                    if (page > 1) this@HomeVideoDataProvider.page = page - 1
                    listeners.forEach {
                        it ?: return@forEach
                        it.onLoadDone()
                    }
                    if (!context.isNetworkConnected()) {
                        listeners.forEach {
                            mIsFirst = true
                            it ?: return@forEach
                            it.onNetworkError()
                        }
                        toast(context, "请检查网络是否正常")
                    } else if (page == 1) {
                        mIsFirst = true
                        if (retryTime < 3) {
                            retryTime++
                            loadData(page)
                        } else {
                            retryTime = 0
                            listeners.forEach {
                                it ?: return@forEach
                                it.onNetworkError()
                            }
                            if (e is ConnectException) {
                                toast(context, "请检查网络是否正常！")
                            } else {
                                // Picks the toast text by exception type, falling back to the
                                // exception's own message.
                                val apiException = when {
                                    e is ConnectException -> {
                                        ApiException("当前没有网络，确保正常联网后再使用!", 505)
                                    }
                                    e is UnknownHostException -> {
                                        ApiException("当前没有网络，确保正常联网后再使用!", 505)
                                    }
                                    e is SocketTimeoutException -> {
                                        ApiException("当前没有网络，确保正常联网后再使用!", 505)
                                    }
                                    e is UnknownServiceException -> {
                                        ApiException("当前没有网络，确保正常联网后再使用!", 505)
                                    }
                                    e is SocketTimeoutException -> {
                                        ApiException("当前没有网络，确保正常联网后再使用!", 408)
                                    }
                                    e is HttpException -> {
                                        ApiException("平台维护中，请稍后再试!", e.code())
                                    }
                                    e is JsonParseException -> {
                                        ApiException("平台维护中，请稍后再试!", 505)
                                    }
                                    else -> {
                                        ApiException(e.message, 404)
                                    }
                                }
                                toast(context, apiException.message)
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * While idle, the listener is called once with the current list and is not stored. Only
     * listeners added during a load are kept and notified later.
     */
    fun addListener(listener: OnLoadedListener?) {
        listener ?: return
        if (!isLoading) {
            listener.onLoadDone()
            listener.onFinished(videos)
        } else
            listeners.add(listener)
    }

    /**
     * Null is ignored; removing a listener that was never stored has no effect.
     */
    fun removeListener(onLoadListener: OnLoadedListener?) {
        onLoadListener ?: return
        listeners.remove(onLoadListener)
    }

}
