/*
 * Drives pull-to-refresh and scroll-to-bottom paging for a RecyclerView: a refresh or firstLoad
 * resets page to 1 and calls Listener.firstLoad, reaching the bottom calls loadMore, and the
 * caller answers every request with loadFinish, which clears isLoading, records isEnd and stops
 * the refresh spinner.
 */
package tech.dg.telravik.helper

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import tech.dg.telravik.widget.OnVerticalScrollListener

class CommonLoadMoreHelp(
        list: RecyclerView,
        private var swipeRefreshLayout: SwipeRefreshLayout?,
        listener: Listener
) {

    private var listener: Listener? = listener

    /**
     * Blocks repeated loadMore calls until loadFinish runs; if loadFinish is never called, no
     * further page is requested.
     */
    var isLoading = false
    var isEnd = false
    var page = 1

    init {
        swipeRefreshLayout?.setOnRefreshListener {
            page = 1
            isLoading = true
            listener.firstLoad()
        }

        list.addOnScrollListener(object : OnVerticalScrollListener() {
            override fun onScrolledToBottom() {
                super.onScrolledToBottom()
                if (!isEnd && !isLoading) {
                    isLoading = true
                    listener.loadMore()
                }
            }
        })
    }

    fun loadFinish(isEnd: Boolean) {
        if (!isEnd) {
            page++
        }
        isLoading = false
        this.isEnd = isEnd
        swipeRefreshLayout?.isRefreshing = false
    }

    fun firstLoad() {
        page = 1
        isLoading = true
        listener?.firstLoad()
    }

    fun setCanLoad(isCanLoad: Boolean) {
        swipeRefreshLayout?.isEnabled = isCanLoad
    }

    interface Listener {
        fun firstLoad()
        fun loadMore()
    }
}
