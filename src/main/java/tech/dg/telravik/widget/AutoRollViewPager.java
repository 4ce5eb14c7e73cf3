/*
 * Pages through its adapter on a timer. When auto-roll is already on at the moment setAdapter is
 * called, the adapter is wrapped so its pages repeat 100 times, and paging starts in the middle
 * copy, so the timer can move forward for a long time before reaching an end. A Handler queues
 * mNextPageRunnable, which advances one page; attach, detach, touch and setAutoRoll queue or
 * remove that runnable. Page animations run through AutoScroll, swapped in by reflection, so they
 * last mScrollDuration. Call setAutoRoll(true) before setAdapter, or the adapter is used
 * unwrapped.
 */
package tech.dg.telravik.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.braneria.android.logger.AppLogger;

import java.lang.reflect.Field;

/**
 * 自动循环 ViewPager，会出现翻看到两头的问题
 */
public class AutoRollViewPager extends ViewPager {
    private static final String TAG ="AutoRollViewPager";

    /**
     * 轮动间隔
     */
    private static final int ROLL_INTERVAL = 3000;
    /**
     * 滚动持续时间
     */
    private static final int SCROLLER_DURATION = 1000;

    /**
     * 用于定时轮动的 Handler
     */
    private final Handler mHandler = new Handler();
    /**
     * 是否自动轮动
     */
    private boolean mIsAutoRoll;
    /**
     * 是否第一次布局
     */
    private boolean mFirstLayout = true;
    /**
     * 轮动间隔
     */
    private int mInterval = ROLL_INTERVAL;
    /** 是否已附加到窗口 */
    private boolean mAttached;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 滚动持续时间
     */
    private int mScrollDuration = SCROLLER_DURATION;

    /**
     * 自动滚动
     */
    private AutoScroll mAutoScroll;

    /**
     * Advances one page and queues itself again after mInterval ms. Removing its own pending post
     * first means that, even if another path already queued it, only one copy is left waiting
     * afterwards.
     */
    private Runnable mNextPageRunnable = new Runnable() {

        @Override
        public void run() {
            // 为空不轮动
            if (getAdapter() != null && getAdapter().getCount() <= 0) {
                // An adapter with no pages ends the loop here, because nothing is queued again
                // until another path posts the runnable.
                return;
            }

            mHandler.removeCallbacks(this);

            // With the wrapper adapter, the next index is just the next copy position: with 5 real
            // pages, 254 shows real item 254 % 5 = 4.
            setCurrentItem(getCurrentItem() + 1);
            mHandler.postDelayed(this, mInterval);
        }
    };

    public AutoRollViewPager(Context context) {
        super(context);
        initView(context);
    }

    public AutoRollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Runs from the constructors after the field initializers, so mScrollDuration is already 1000
     * here. Reflection replaces ViewPager's private mScroller with AutoScroll; if the field cannot
     * be found or set, the error is logged and the default scroller stays.
     */
    private void initView(Context ctx){
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            mAutoScroll = new AutoScroll(ctx);
            mAutoScroll.setScrollDuration(mScrollDuration);
            scrollerField.set(this,mAutoScroll);
        }catch (Exception e){
            AppLogger.i(TAG, "initView: "+e);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (mIsAutoRoll) { // 如果可以轮动，则使用轮动的适配器进行显示
            WrapperPagerAdapter wrapperAdapter = new WrapperPagerAdapter(adapter);
            super.setAdapter(wrapperAdapter);
            // Starting in the middle leaves room in both directions: with 5 real pages the wrapper
            // count is 500, the start is 250, and 250 % 5 = 0 shows real item 0 with no animation.
            setCurrentItem(wrapperAdapter.getCount() / 2, false); // 设置当前页
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mFirstLayout) {  // 第一次调用 onLayout 的时候，开始自动轮动
            if (mIsAutoRoll) {
                setAutoRoll(true);
            }
        }
        super.onLayout(changed, l, t, r, b);
        mFirstLayout = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
        //从现在开始循环停止
        if (mIsAutoRoll) {
            // Dropping the queued advance stops page changes while the view is off-window;
            // onAttachedToWindow queues it again.
            mHandler.removeCallbacks(mNextPageRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        if(mIsAutoRoll){
            // The first advance waits mInterval plus mScrollDuration, which is 3000 + 1000 = 4000
            // ms with the defaults; later advances wait only mInterval.
            mHandler.postDelayed(mNextPageRunnable, mInterval + mScrollDuration);
        }
    }

    /**
     * 是否轮动
     * @param autoRoll
     */
    public void setAutoRoll(boolean autoRoll) {
        // Acts only when the state changes, so repeated calls with the same value do not queue
        // extra runnables.
        if (mIsAutoRoll != autoRoll) {
            mIsAutoRoll = autoRoll;
            if (mIsAutoRoll) {
                mHandler.postDelayed(mNextPageRunnable, mInterval + mScrollDuration);
            } else {
                mHandler.removeCallbacks(mNextPageRunnable);
            }
        }
    }

    /**
     * 设置轮动间隔
     * @param autoInterval
     */
    public void setAutoInterval(int autoInterval) {
        // Read only when the runnable queues itself again, so an advance that is already queued
        // keeps its old delay.
        mInterval = autoInterval;
    }

    public boolean isAutoRoll() {
        return mIsAutoRoll;
    }

    /**
     * 设置滚动时间
     */
    public void setScrollDuration(int duration){
        // Updates both the value added to the restart delays and the duration AutoScroll forces on
        // every page animation.
        this.mScrollDuration = duration;
        this.mAutoScroll.setScrollDuration(duration);
    }

    /**
     * 设置监听器
     * @param onItemClickListener
     */
    public void setOnItemClickListener(AutoRollViewPager.OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            // Pausing on touch keeps the timer from moving the page during a drag. ACTION_UP or
            // ACTION_CANCEL restarts it with the full delay.
            case MotionEvent.ACTION_DOWN:
                mHandler.removeCallbacks(mNextPageRunnable);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsAutoRoll) {
                    mHandler.postDelayed(mNextPageRunnable, mInterval + mScrollDuration);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsAutoRoll) {
                    mHandler.postDelayed(mNextPageRunnable, mInterval + mScrollDuration);
                }
                //触发一下点击事件；
                if(mOnItemClickListener != null){
                    // Runs on every ACTION_UP, including the end of a swipe. With the wrapper
                    // adapter the value is the wrapper index, e.g. 253, so the real page is that
                    // value modulo the inner count: 3 of 5.
                    mOnItemClickListener.onItemClick(getCurrentItem());
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Maps a large virtual position range onto the inner adapter's pages using position %
     * mRealCount for the ViewGroup-based item calls; the View-based calls and the other methods
     * pass their arguments straight through.
     */
    public static class WrapperPagerAdapter extends PagerAdapter{
        /** 子适配器  */
        private PagerAdapter mPagerAdapter;

        /**
         * Set only by getCount, so the modulo in instantiateItem, destroyItem and setPrimaryItem
         * uses the inner count read by the latest getCount call.
         */
        private int mRealCount;

        public WrapperPagerAdapter(PagerAdapter pagerAdapter) {
            mPagerAdapter = pagerAdapter;
            // Forwards the inner adapter's change and invalidation events to this wrapper's
            // notifyDataSetChanged, so the ViewPager reads the multiplied count again.
            mPagerAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * 获取当前被包装的真实适配器
         * @return
         */
        public PagerAdapter getWrapperAdapter(){
            return mPagerAdapter;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            mPagerAdapter.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int realPosition = position % mRealCount;
            return mPagerAdapter.instantiateItem(container, realPosition);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mPagerAdapter.destroyItem(container, position % mRealCount, object);

        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mPagerAdapter.setPrimaryItem(container, position % mRealCount, object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            mPagerAdapter.finishUpdate(container);
        }

        @Override
        public void startUpdate(View container) {
            mPagerAdapter.startUpdate(container);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            return mPagerAdapter.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            mPagerAdapter.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(View container, int position, Object object) {
            mPagerAdapter.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(View container) {
            mPagerAdapter.finishUpdate(container);
        }

        @Override
        public Parcelable saveState() {
            return mPagerAdapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            mPagerAdapter.restoreState(state, loader);
        }

        @Override
        public int getItemPosition(Object object) {
            return mPagerAdapter.getItemPosition(object);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mPagerAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mPagerAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mPagerAdapter.getPageTitle(position);

        }

        @Override
        public float getPageWidth(int position) {
            return mPagerAdapter.getPageWidth(position);
        }

        @Override
        public int getCount() {
            mRealCount = mPagerAdapter.getCount();
            // Repeats the inner pages 100 times, so 5 pages give 500 positions.
            return mRealCount * 100;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mPagerAdapter.isViewFromObject(view, object);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * 自动滚动的类
     */
    private static class AutoScroll extends Scroller{

        private int mScrollDuration = SCROLLER_DURATION;

        AutoScroll(Context context) {
            super(context);
        }

        public void setScrollDuration(int duration){
            this.mScrollDuration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignores the duration ViewPager asks for and always uses mScrollDuration, so swipes
            // and timer moves animate over the same time.
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

    }
}
