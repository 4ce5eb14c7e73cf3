/*
 * Holds the pending changes for one item's TextView. The setters only record values, and update()
 * applies each one that was set. Null fields and a zero resource mean "leave as is". The updater
 * keeps its values, so calling update() again applies them again.
 */
package com.braneria.topnavbar;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Collects changes to one item of the bar; update() applies them. Without an item view, update()
 * does nothing.
 */
public class TopBarItemUpdater {
    /**
     * Null for a missing left item or an unknown right id, which makes update() do nothing.
     */
    private final TextView itemView;
    private CharSequence text;
    private Integer textColor;
    private int textColorRes;
    /**
     * Boxed, so that null can mean "no change" as distinct from false.
     */
    private Boolean enable;
    private Integer visibility;

    public TopBarItemUpdater(TextView itemView) {
        this.itemView = itemView;
    }

    public TopBarItemUpdater text(CharSequence text) {
        this.text = text;
        return this;
    }

    public TopBarItemUpdater textColor(int color) {
        this.textColor = color;
        return this;
    }

    public TopBarItemUpdater textColorRes(int colorRes) {
        this.textColorRes = colorRes;
        return this;
    }

    public TopBarItemUpdater enable(boolean enable) {
        this.enable = enable;
        return this;
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public TopBarItemUpdater visibility(int visibility) {
        this.visibility = visibility;
        return this;
    }

    public void update() {
        // Returns before any recorded value is touched.
        if (itemView == null) return;
        // text(null) cannot clear the text; null only means "no change".
        if (text != null) itemView.setText(text);
        // The resource is resolved with the view's own Context and takes precedence over a plain
        // colour when both are set.
        if (textColorRes != 0) itemView.setTextColor(ContextCompat.getColor(itemView.getContext(), textColorRes));
        else if (textColor != null) itemView.setTextColor(textColor);
        if (enable != null) itemView.setEnabled(enable);
        if (visibility != null) itemView.setVisibility(visibility);
    }
}
