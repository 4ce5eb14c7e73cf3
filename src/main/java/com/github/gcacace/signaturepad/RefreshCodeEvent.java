/*
 * Carries two flags, refresh and exit, with getters and setters; the one-argument constructor sets
 * only refresh, so exit keeps Java's default of false.
 */
package com.github.gcacace.signaturepad;

public class RefreshCodeEvent {


    boolean isRefresh;

    boolean isExit;

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    public RefreshCodeEvent(boolean isRefresh, boolean isExit) {
        this.isRefresh = isRefresh;
        this.isExit = isExit;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public RefreshCodeEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
