// Stand-in for the face SDK's engine start-up: there is no native engine, so it is ready once initialised.
package facecore.internal.sdk.core.face;

import android.content.Context;

public class CropCallback {
    private static boolean ready;

    public static void init(Context context) {
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }
}
