// Stand-in for the face SDK's context holder: sets up the SDK's preferences.
package facecore.internal.sdk.core.kernel;

import android.content.Context;

import app.face.core.internal.util.PrefsHelper;

public class AppContext {
    public static void init(Context context) {
        PrefsHelper.init(context.getApplicationContext());
    }
}
