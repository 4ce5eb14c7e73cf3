/*
 * Builds a top bar from a TopBar description and keeps it changeable afterwards. setUpTopBar drops
 * the previous items, then puts a left TextView at the start and the right TextViews in a
 * horizontal container at the end, with one centred title over both. onMeasure measures the two
 * sides first and gives the title equal margins, so the title stays centred. Later changes go
 * through updaters: a TopBarUpdater for the title, and a TopBarItemUpdater for the left item or
 * for a right item, found by the item id stored as its view's tag.
 */
package com.braneria.topnavbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar at the top of a screen: a left item, a centred title and the right items, laid out from
 * a TopBar.
 */
public class ActionBarView extends FrameLayout implements ITopBarAction {

    /**
     * Created once in the constructor and kept through every setup; only its text changes.
     */
    private final TextView titleView;
    private final LinearLayout rightContainer;
    /**
     * Null while the current TopBar has no left item; leftItemUpdater then hands out an updater
     * whose update() does nothing.
     */
    private TextView leftView;

    public ActionBarView(Context context) {
        this(context, null);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At least 48dp tall even with no items, e.g. 144px at density 3.
        setMinimumHeight(dp(48));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightContainer = new LinearLayout(context);
        // Full height, so each right item, itself MATCH_PARENT with centred gravity, has its text
        // vertically centred in the bar.
        addView(rightContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    @Override
    public void setUpTopBar(TopBar topBar) {
        // Removing the old items first lets setUpTopBar be called again for a new TopBar without
        // the items piling up.
        if (leftView != null) removeView(leftView);
        leftView = null;
        rightContainer.removeAllViews();
        // NO_ACTION_BAR is matched by identity, so only that shared instance or null hides the
        // bar.
        if (topBar == null || topBar == TopBar.NO_ACTION_BAR) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // With no colour given, the background from an earlier setup stays.
        if (topBar.getTopBarColor() != null) setBackgroundColor(topBar.getTopBarColor());
        setTitle(topBar.getTitle());
        if (topBar.getLeft() != null) {
            leftView = createItemView(topBar.getLeft());
            // every left item goes back or closes the screen; one with only its placeholder icon carries the word
            if (topBar.getLeft().getText() == null) leftView.setText("返回");
            addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        }
        // Right items are added in list order, so the first item in the TopBar ends up leftmost in
        // the right group.
        for (TopBarItem item : topBar.getRights()) {
            rightContainer.addView(createItemView(item), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the title stays centred between the left and right items: each side keeps clear of the wider of the two
        int side = 0;
        // Views that are GONE are skipped, so with no visible side items side stays 0 and the
        // title can use the full width.
        for (View item : new View[]{leftView, rightContainer}) {
            if (item != null && item.getVisibility() != GONE) {
                measureChild(item, widthMeasureSpec, heightMeasureSpec);
                // For example, a 60px left item and 140px of right items give side 140, so the
                // title gets 140px of margin on each side and is cut off with an ellipsis beyond
                // that.
                side = Math.max(side, item.getMeasuredWidth());
            }
        }
        LayoutParams params = (LayoutParams) titleView.getLayoutParams();
        params.leftMargin = side;
        params.rightMargin = side;
        // The superclass measures every child again, this time with the title's new margins.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Package-private: TopBarUpdater.update calls it, and a null title clears the text.
     */
    void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Only records the title; nothing changes on screen until update() is called on the result.
     */
    public TopBarUpdater title(CharSequence title) {
        return getTopBarUpdater().title(title);
    }

    @Override
    public TopBarUpdater getTopBarUpdater() {
        // A new updater on each call, bound to this bar.
        return new TopBarUpdater(this);
    }

    @Override
    public TopBarItemUpdater leftItemUpdater() {
        return new TopBarItemUpdater(leftView);
    }

    @Override
    public TopBarItemUpdater findRightItemUpdaterById(int idRes) {
        for (int i = 0; i < rightContainer.getChildCount(); i++) {
            View child = rightContainer.getChildAt(i);
            // The tag is the Integer boxed from item.getId(), and equals compares values, so the
            // id matches whatever Integer instance it is boxed into; with duplicate ids the first
            // right item wins.
            if (Integer.valueOf(idRes).equals(child.getTag())) return new TopBarItemUpdater((TextView) child);
        }
        // An unknown id gives an updater with no view, so its update() changes nothing.
        return new TopBarItemUpdater(null);
    }

    private TextView createItemView(TopBarItem item) {
        TextView view = new TextView(getContext());
        // The id is stored here for findRightItemUpdaterById to look up.
        view.setTag(item.getId());
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setText(item.getText());
        if (item.getTextColor() != null) view.setTextColor(item.getTextColor());
        // An icon of 0 means no icon; a non-zero one is drawn to the left of the text.
        if (item.getIcon() != 0) view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        view.setOnClickListener(item.getListener());
        // Only GONE hides the item; VISIBLE or a null visibility shows it.
        view.setVisibility(item.getVisibility() == TopBarItem.Visibility.GONE ? GONE : VISIBLE);
        return view;
    }

    private int dp(int value) {
        // Truncates towards zero: at density 2.75, 12dp gives 33px; at 1.5, 15dp gives 22px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
