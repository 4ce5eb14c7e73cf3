/*
 * Describes one top bar: a title, an optional left item, the right items in order and an optional
 * background colour. ActionBarView.setUpTopBar reads these getters to build its views.
 * Builder.build resolves a colour resource against the Context it is given and hands the TopBar
 * its own copy of the right items. NO_ACTION_BAR is a shared instance that ActionBarView compares
 * by identity to hide the bar.
 */
package com.braneria.topnavbar;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class TopBar {

    /**
     * Returned by getTopBar() when the screen shows no action bar.
     */
    public static final TopBar NO_ACTION_BAR = new TopBar(null, null, new ArrayList<>(), null);

    private final CharSequence title;
    private final TopBarItem left;
    private final List<TopBarItem> rights;
    /**
     * Null means the bar's background is left as it is.
     */
    private final Integer topBarColor;

    private TopBar(CharSequence title, TopBarItem left, List<TopBarItem> rights, Integer topBarColor) {
        this.title = title;
        this.left = left;
        this.rights = rights;
        this.topBarColor = topBarColor;
    }

    public CharSequence getTitle() {
        return title;
    }

    public TopBarItem getLeft() {
        return left;
    }

    public List<TopBarItem> getRights() {
        return rights;
    }

    public Integer getTopBarColor() {
        return topBarColor;
    }

    public static class Builder {
        private CharSequence title;
        private TopBarItem left;
        private final List<TopBarItem> rights = new ArrayList<>();
        private Integer topBarColor;
        /**
         * Kept apart from topBarColor until build(), because resolving it needs a Context.
         */
        private Integer topBarColorRes;

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder left(TopBarItem left) {
            this.left = left;
            return this;
        }

        public Builder right(TopBarItem right) {
            rights.add(right);
            return this;
        }

        public Builder topBarColor(int color) {
            this.topBarColor = color;
            return this;
        }

        public Builder topBarColorRes(int colorRes) {
            this.topBarColorRes = colorRes;
            return this;
        }

        public TopBar build(Context context) {
            // A resource given here takes precedence over a plain colour and overwrites it on the
            // builder.
            if (topBarColorRes != null) topBarColor = ContextCompat.getColor(context, topBarColorRes);
            // The copy means that right() calls made on the builder after build() leave this
            // TopBar unchanged.
            return new TopBar(title, left, new ArrayList<>(rights), topBarColor);
        }
    }
}
