// Stand-in for BGAQRCode's scan box: draws the square scan frame and the tip text below it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int topOffset;
    private String tipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        invalidate();
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    /**
     * Only a plain square outline and the tip text are drawn, with no corner marks or moving scan
     * line as BGAQRCode's scan box draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float size = getWidth() * 0.7f;
        float left = (getWidth() - size) / 2;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(left, topOffset, left + size, topOffset + size, paint);
        paint.setStyle(Paint.Style.FILL);
        float y = topOffset + size + paint.getTextSize() * 2;
        for (String line : tipText.split("\n")) {
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += paint.getTextSize() * 1.5f;
        }
    }
}
