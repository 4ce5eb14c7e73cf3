package tech.dg.telravik.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onScrolledToBottom each time a vertical scroll leaves the list unable to scroll further
 * down.
 */
open class OnVerticalScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onScrolledToBottom()
        }
    }

    open fun onScrolledToBottom() {
    }
}
