// Stand-in for the one-key login SDK's Base64 helper.
package com.ct.auth.onekey;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils2 {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
