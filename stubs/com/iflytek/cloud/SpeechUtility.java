// Stand-in for iFlytek MSC's entry point: speech is a cloud service, so nothing is set up.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
