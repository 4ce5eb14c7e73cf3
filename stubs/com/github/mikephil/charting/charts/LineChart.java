// Stand-in for MPAndroidChart 3.1's line chart: all points fitted to the view, an optional fill, value labels and x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private boolean dragXEnabled = true;
    private boolean doubleTapToZoomEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public boolean isDragXEnabled() {
        return dragXEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        dragXEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    /**
     * Ignored, as are the touch flags; MPAndroidChart lets the user pinch-zoom and drag.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public float getXChartMax() {
        float max = 0f;
        if (getData() != null) {
            for (Entry entry : getData().getDataSet().getEntries()) {
                max = Math.max(max, entry.getX());
            }
        }
        return max;
    }

    /**
     * Does nothing here; MPAndroidChart scrolls the viewport so this x value comes to the left
     * edge.
     */
    public void moveViewToX(float xValue) {
    }

    /**
     * Draws no point circles, no y axes and no grid, and scales y from zero to the largest value,
     * while MPAndroidChart draws circles and y axes with grid lines by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null || getData().getDataSet().getEntries().isEmpty()) {
            return;
        }
        LineDataSet set = getData().getDataSet();
        List<Entry> entries = set.getEntries();
        computeContent();
        float labelSpace = xAxis.isEnabled() ? dp(xAxis.getTextSize()) * 2 : 0f;
        float top = content.top + dp(set.getValueTextSize()) * 2;
        float bottom = content.bottom - labelSpace;
        float minX = entries.get(0).getX();
        float maxX = getXChartMax();
        float maxY = 0f;
        for (Entry entry : entries) {
            maxY = Math.max(maxY, entry.getY());
        }
        Path line = new Path();
        float[] xs = new float[entries.size()];
        float[] ys = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            xs[i] = maxX > minX ? content.left + content.width() * (entry.getX() - minX) / (maxX - minX) : content.centerX();
            ys[i] = bottom - (maxY > 0f ? (bottom - top) * entry.getY() / maxY * phaseY : 0f);
            if (i == 0) {
                line.moveTo(xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(xs[xs.length - 1], bottom);
            fill.lineTo(xs[0], bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                String value = set.getValueFormatter().getFormattedValue(entries.get(i).getY());
                canvas.drawText(value, inside(value, xs[i]), ys[i] - dp(4), paint);
            }
            if (xAxis.isEnabled()) {
                paint.setColor(xAxis.getTextColor());
                paint.setTextSize(dp(xAxis.getTextSize()));
                String label = xAxis.getValueFormatter().getFormattedValue(entries.get(i).getX());
                // X labels always go at the bottom, one per entry, whatever position XAxis holds;
                // MPAndroidChart places them by that position.
                canvas.drawText(label, inside(label, xs[i]), content.bottom - dp(2), paint);
            }
        }
    }

    /** x for a label centred on x, moved in just enough to stay inside the view. */
    private float inside(String text, float x) {
        float half = paint.measureText(text) / 2;
        return Math.max(half, Math.min(getWidth() - half, x));
    }
}
