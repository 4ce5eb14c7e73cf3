/*
 * Shows a background that scrolls by itself and loops: a vertical list of six rows, each showing
 * the same tall image, scrolled one pixel every DEFAULT_SPEED milliseconds by a Runnable that
 * reposts itself. Attaching to a window starts the loop and detaching stops it, and intercepting
 * every touch keeps the user from dragging it. The loop idles, still reposting, until onLayout or
 * onDraw records a positive height. Once the last row is visible it jumps back to position 0.
 */
package tech.dg.telravik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braneria.android.logger.AppLogger;
import com.braneria.base.AbsListAdapter;
import com.braneria.base.LazyRecyclerViewHolder;

import java.util.ArrayList;

import tech.dg.telravik.R;

public class ScrollBackgroundView extends RecyclerView {

    private static final String TAG = "ScrollBackgroundView";
    private AbsListAdapter<Integer> adapter;
    /**
     * True while the loop is stopped. startBackgroundScroll posts only when this is true, so
     * calling start twice queues a single callback.
     */
    private boolean isStop = true;

    /**
     * Delay in milliseconds between one-pixel steps, which gives about 33 pixels per second.
     */
    private static final int DEFAULT_SPEED = 30;

    public ScrollBackgroundView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ScrollBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ScrollBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        setLayoutFrozen(true);
        this.setLayoutManager(new LinearLayoutManager(context));
        this.setAdapter(adapter = new AbsListAdapter<Integer>() {
            @Override
            protected void onViewCreated(ViewGroup parent, LazyRecyclerViewHolder root) {
                ImageView ivBgPicture = root.findViewById(R.id.iv_bg_picture);
                int windowWidth = parent.getResources().getDisplayMetrics().widthPixels;

                // Full screen width, height keeps the 750x2699 aspect ratio of the background image
                ViewGroup.LayoutParams lp = ivBgPicture.getLayoutParams();
                lp.width = windowWidth;
                // The int product windowWidth * 2699 is taken first, then divided as a float and
                // rounded, e.g. width 1080 gives 3886.56 + 0.5, truncated to 3887.
                lp.height = (int)(windowWidth * 2699/750.0f + 0.5f);
                ivBgPicture.setLayoutParams(lp);
            }

            @Override
            protected void onBindView(LazyRecyclerViewHolder viewHolder, Integer i, int position) {
                ImageView ivBgPicture = viewHolder.findViewById(R.id.iv_bg_picture);
                // Each row loads the same drawable, and the bound value and position are ignored.
                Glide.with(ivBgPicture)
                        .load(R.drawable.login_bg)
                        .into(ivBgPicture);
            }

            @Override
            protected int getLayoutRes() {
                return R.layout.item_bg_view;
            }
        });
        initData();
    }

    private void initData() {
        // Six values go in, so the list has six identical rows, and the values themselves are
        // never read.
        ArrayList<Integer> items = new ArrayList<>(5);
        items.add(0);
        items.add(1);
        items.add(2);
        items.add(3);
        items.add(4);
        items.add(5);
        adapter.setItems(items);

    }

    /**
     * -1 means no height has been seen since the last reset.
     */
    private int height = -1;
    final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Before a positive height is recorded, the loop only reposts and does not scroll.
            if (height == -1) {
                postDelayed(mRunnable, DEFAULT_SPEED);
            } else {
                // removeCallbacks drops a pending post, and this check also ends a run that was
                // already dequeued when stop was called.
                if (isStop) {
                    return;
                }
                isStop = false;
                LayoutManager layoutManager = getLayoutManager();
                // With any other layout manager the loop ends here without reposting.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) getLayoutManager();
                    int lastPosition = linearManager.findLastVisibleItemPosition();
                    int itemCount = getAdapter() == null ? 0 : getAdapter().getItemCount();
                    // Jump back to the top once the last item is visible, otherwise scroll down one pixel
                    if (itemCount > 0 && lastPosition == itemCount - 1) {
                        scrollToPosition(0);
                        postDelayed(mRunnable, DEFAULT_SPEED);
                    } else {
                        scrollBy(0, 1);
                        postDelayed(mRunnable, DEFAULT_SPEED);
                    }
                }
            }
        }
    };

    // Consume all touches so the background cannot be scrolled by the user
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
     return true;   
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // A zero height leaves the value as it is, so the loop keeps waiting.
        if (this.getHeight() > 0) {
            height = this.getHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (this.getHeight() > 0) {
            height = this.getHeight();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting on attach and stopping on detach keeps the Runnable from running while the view
        // is off the window.
        startBackgroundScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopBackgroundSScroll();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        AppLogger.d(TAG, "visibility:" + visibility);
    }

    public void stopBackgroundSScroll() {
        isStop = true;
        removeCallbacks(mRunnable);
    }

    public void startBackgroundScroll() {
        // Clearing the height makes the loop wait for a fresh layout or draw before it scrolls
        // again.
        reset();
        if (isStop) {
            isStop = false;
            postDelayed(mRunnable, DEFAULT_SPEED);
        }
    }

    private void reset() {
        height = -1;
    }

}
