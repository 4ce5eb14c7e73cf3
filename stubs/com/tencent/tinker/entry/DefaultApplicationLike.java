// Stand-in for Tinker's application delegate: holds the application and its start data.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Intent;

public class DefaultApplicationLike {
    private final Application application;

    /**
     * Only the application is kept; the Tinker flags, start times and result intent are dropped,
     * while Tinker's class keeps them.
     */
    public DefaultApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime,
                                  Intent tinkerResultIntent) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void onCreate() {
    }
}
