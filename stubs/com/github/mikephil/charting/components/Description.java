// Stand-in for MPAndroidChart 3.1: the chart description (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
