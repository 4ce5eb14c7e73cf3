// Stand-in for SmartRefreshLayout 1.x: a FrameLayout that refreshes when its scrolling content is pulled past the top and loads more when it is scrolled to the end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ClassicsHeader header;
    private ClassicsFooter footer;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(ClassicsHeader header) {
        this.header = attach(this.header, header, Gravity.TOP);
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        this.footer = attach(this.footer, footer, Gravity.BOTTOM);
    }

    private <T extends View> T attach(T old, T view, int gravity) {
        removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
    }

    /**
     * Empty in this stub, as is setEnableScrollContentWhenLoaded; SmartRefreshLayout uses these to
     * move the footer and content when loading ends.
     */
    public void setEnableFooterFollowWhenNoMoreData(boolean enabled) {
    }

    public void setEnableScrollContentWhenLoaded(boolean enabled) {
    }

    /**
     * Here it only stops further load-more; the footer gets no no-more-data text as it would in
     * SmartRefreshLayout.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Only content that dispatches nested scrolling reaches these callbacks. Refresh starts on any
     * unconsumed upward scroll, with no pull distance or header drag as in SmartRefreshLayout.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyUnconsumed < 0 && enableRefresh && !refreshing && !loading && refreshListener != null) {
            refreshing = true;
            show(header);
            refreshListener.onRefresh(this);
        } else if (enableLoadMore && !loading && !refreshing && !noMoreData && loadMoreListener != null
                && !target.canScrollVertically(1) && (dyUnconsumed > 0 || enableAutoLoadMore && dyConsumed > 0)
                && (loadMoreWhenContentNotFull || target.canScrollVertically(-1))) {
            loading = true;
            show(footer);
            loadMoreListener.onLoadMore(this);
        }
    }

    private void show(View view) {
        if (view != null) {
            view.setVisibility(VISIBLE);
            view.bringToFront();
        }
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    public void finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            if (header != null) {
                header.setVisibility(GONE);
            }
        }, delayed + (header == null ? 0 : header.getFinishDuration()));
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0);
    }

    public void finishLoadMore(int delayed) {
        postDelayed(() -> {
            loading = false;
            if (footer != null) {
                footer.setVisibility(GONE);
            }
        }, delayed + (footer == null ? 0 : footer.getFinishDuration()));
    }
}
