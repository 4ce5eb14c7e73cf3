// Stand-in for MPAndroidChart 3.1's easing functions, as Android interpolators.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class Easing {
    public static final TimeInterpolator EaseInOutQuad = new AccelerateDecelerateInterpolator();
}
