// Stand-in for JVerification (carrier one-key sign-in): no carrier sign-in is available, so the app uses its own login.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
