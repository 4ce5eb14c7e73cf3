// Stand-in for MPAndroidChart 3.1: a pie slice value (its label is not drawn).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value, String label) {
        super(0f, value);
    }
}
