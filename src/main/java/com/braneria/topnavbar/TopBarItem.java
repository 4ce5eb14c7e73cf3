/*
 * Describes one item of the bar: its id, text, text colour, icon, click listener and whether it
 * starts hidden. ActionBarView.createItemView turns each item into a TextView and stores the id as
 * the view's tag, which findRightItemUpdaterById matches later. The Builder collects the settings,
 * and build() takes the Context needed to resolve a colour resource, together with the id.
 */
package com.braneria.topnavbar;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

public class TopBarItem {

    public enum Visibility {
        VISIBLE, GONE
    }

    /**
     * Not set through the Builder; it is passed to build() and later matched against the view's
     * tag.
     */
    private final int id;
    private final CharSequence text;
    /**
     * Null means the TextView keeps its default text colour.
     */
    private final Integer textColor;
    /**
     * 0 stands for no icon; ActionBarView adds a drawable only when it is non-zero.
     */
    private final int icon;
    private final View.OnClickListener listener;
    /**
     * Only GONE hides the view; INVISIBLE can only be set later with TopBarItemUpdater.visibility.
     */
    private final Visibility visibility;

    private TopBarItem(int id, CharSequence text, Integer textColor, int icon,
                       View.OnClickListener listener, Visibility visibility) {
        this.id = id;
        this.text = text;
        this.textColor = textColor;
        this.icon = icon;
        this.listener = listener;
        this.visibility = visibility;
    }

    public int getId() {
        return id;
    }

    public CharSequence getText() {
        return text;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public int getIcon() {
        return icon;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    public static class Builder {
        private CharSequence text;
        private Integer textColor;
        /**
         * 0 means no resource, so the plain textColor is used instead.
         */
        private int textColorRes;
        private int icon;
        private View.OnClickListener listener;
        /**
         * Items are shown unless the builder is told otherwise.
         */
        private Visibility visibility = Visibility.VISIBLE;

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder textColorRes(int colorRes) {
            this.textColorRes = colorRes;
            return this;
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder listener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder visibility(Visibility visibility) {
            this.visibility = visibility;
            return this;
        }

        /**
         * @param id the id that findRightItemUpdaterById looks the item up by
         */
        public TopBarItem build(Context context, int id) {
            // A non-zero resource wins. For example, with textColorRes set to a colour resource
            // and textColor(Color.RED), the resource's colour is used; with textColorRes left at 0
            // the item gets red, or null if no colour was set.
            Integer color = textColorRes != 0 ? Integer.valueOf(ContextCompat.getColor(context, textColorRes)) : textColor;
            return new TopBarItem(id, text, color, icon, listener, visibility);
        }
    }
}
