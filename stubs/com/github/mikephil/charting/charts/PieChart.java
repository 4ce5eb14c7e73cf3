// Stand-in for MPAndroidChart 3.1's pie chart: slices in the set's colours, a hole with centre text, and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private float rotationAngle = 270f;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored; MPAndroidChart draws a translucent ring around the hole with this radius.
     */
    public void setTransparentCircleRadius(float percent) {
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /**
     * Ignored; MPAndroidChart lets the user turn the pie by touch.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /**
     * Slice space and entry labels are never drawn here, though MPAndroidChart draws both.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        computeContent();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        PieDataSet set = getData() == null ? null : getData().getDataSet();
        float total = 0f;
        if (set != null) {
            for (PieEntry entry : set.getEntries()) {
                total += entry.getY();
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        if (total > 0f) {
            float angle = rotationAngle;
            for (int i = 0; i < set.getEntries().size(); i++) {
                float value = set.getEntries().get(i).getY();
                float sweep = 360f * value / total * phaseY;
                paint.setColor(set.getColor(i));
                canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, angle, sweep, true, paint);
                if (set.isDrawValuesEnabled() && value > 0f) {
                    double middle = Math.toRadians(angle + sweep / 2f);
                    float labelRadius = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? radius + dp(12) : radius * 0.8f;
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(set.getValueFormatter().getFormattedValue(value),
                            cx + labelRadius * (float) Math.cos(middle), cy + labelRadius * (float) Math.sin(middle), paint);
                }
                angle += sweep;
            }
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(12));
            String[] lines = centerText.toString().split("\n");
            float y = cy - (lines.length - 1) * paint.getTextSize() * 0.6f;
            for (String line : lines) {
                canvas.drawText(line, cx, y + paint.getTextSize() / 3f, paint);
                y += paint.getTextSize() * 1.2f;
            }
        }
    }
}
