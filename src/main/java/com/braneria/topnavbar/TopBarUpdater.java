package com.braneria.topnavbar;

/**
 * Collects changes to the bar's title; update() applies them. Without a bar, update() does nothing.
 */
public class TopBarUpdater {
    private final ActionBarView actionBarView;
    private CharSequence title;

    public TopBarUpdater(ActionBarView actionBarView) {
        this.actionBarView = actionBarView;
    }

    public TopBarUpdater title(CharSequence title) {
        this.title = title;
        return this;
    }

    public void update() {
        if (actionBarView != null) {
            actionBarView.setTitle(title);
        }
    }
}
