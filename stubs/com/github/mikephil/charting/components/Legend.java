// Stand-in for MPAndroidChart 3.1: the legend; its layout options are accepted, the legend is not drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setMaxSizePercent(float maxSize) {
    }

    public void setForm(LegendForm shape) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setFormToTextSpace(float space) {
    }
}
