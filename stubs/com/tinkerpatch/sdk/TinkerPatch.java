// Stand-in for the TinkerPatch service: there is no patch server, so no patch is ever fetched.
package com.tinkerpatch.sdk;

import com.tencent.tinker.entry.DefaultApplicationLike;

public class TinkerPatch {
    private static TinkerPatch instance;

    public static TinkerPatch init(DefaultApplicationLike applicationLike) {
        if (instance == null) {
            instance = new TinkerPatch();
        }
        return instance;
    }

    public TinkerPatch reflectPatchLibrary() {
        return this;
    }

    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }
}
