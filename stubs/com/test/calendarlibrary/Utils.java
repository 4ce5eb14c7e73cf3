// Stand-in for the local calendar module (an ldf-calendar fork): unit helper.
package com.test.calendarlibrary;

import android.content.Context;

public class Utils {
    public static int dpi2px(Context context, float dpi) {
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
