/*
 * Draws a dark full-screen overlay with a circular window cut out of it and a stroked ring around
 * that window. At construction it sizes an opaque black bitmap to the display and records the
 * display size in AppConfig. Each foreground draw punches the circle into that bitmap, strokes the
 * ring, then paints the bitmap over the view's content. applyColorState recolours the ring,
 * drawBorderRect resets the bitmap to black with a rectangle outline, and getAvailableRect returns
 * the square that bounds the circle.
 */
package net.belrerix.facesdk.sdk.fragment;

import app.facesdk.core.common.config.AppConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class MaskView extends View {
    public static final int STATE_WARN = 1;
    public static final int STATE_OK = 0;
    public final int colorWarn = Color.parseColor("#FC562E");
    public final int colorOk = Color.parseColor("#50D9FF");
    public float radius;//可用区域半径
    public int screenWidth, screenHeight;
    public Paint borderPaint, maskPaint;

    /**
     * Shared by drawBorderRect and onDrawForeground; whatever is drawn here persists across frames
     * until the bitmap is refilled with black.
     */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;

    public MaskView(Context context) {
        super(context);
        initialize();
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        maskPaint = new Paint();
        // With alpha 0 and DST_IN, each destination pixel's alpha is multiplied by 0, so drawing a
        // shape with this paint makes that area of the bitmap transparent.
        maskPaint.setAlpha(0);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setColor(getColorOk());
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(10);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        AppConfig.getInstance().setScreenHeight(screenHeight);
        AppConfig.getInstance().setScreenWidth(screenWidth);
        // The circle spans 70% of the screen width, e.g. width 1080 gives radius 378.
        radius = screenWidth * 0.7f / 2;
        maskBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas();
        maskCanvas.setBitmap(maskBitmap);
        // Starts fully opaque black so everything outside the later cut-out circle stays covered.
        maskCanvas.drawARGB(255, 0, 0, 0);
    }

    private int getColorOk() {
        return colorOk;
    }

    private int getColorWarn() {
        return colorWarn;
    }

    /**
     * Any state other than STATE_OK gets the warning colour. The view is invalidated only when the
     * colour actually changes, and the applied colour is returned.
     */
    public int applyColorState(int state) {
        int applyColor;
        if (state == STATE_OK) {
            applyColor = getColorOk();
        } else {
            applyColor = getColorWarn();
        }
        if (borderPaint.getColor() != applyColor) {
            borderPaint.setColor(applyColor);
            invalidate();
        }
        return applyColor;
    }

    /**
     * Strokes go onto the mask bitmap, not the screen canvas. The bitmap is first reset to opaque
     * black, so only the latest rect remains.
     */
    public void drawBorderRect(Rect rect) {
        maskCanvas.drawARGB(255, 0, 0, 0);
        maskCanvas.drawRect(rect, borderPaint);
        invalidate();
    }

    public Rect getAvailableRect() {
        float centerX = screenWidth / 2f;
        // The centre sits two radii below the top, so the circle's top edge is one radius down;
        // width 1080 gives centre (540, 756).
        float centerY = radius * 2;
        Rect rect = new Rect();
        // For width 1080 and radius 378 this yields left 162, top 378, right 918, bottom 1134. The
        // casts truncate the float edges.
        rect.left = (int) (centerX - radius);
        rect.right = (int) (centerX + radius);
        rect.top = (int) (centerY - radius);
        rect.bottom = (int) (centerY + radius);

        return rect;
    }

    @Override
    public void onDrawForeground(Canvas canvas) {

        float centerX = screenWidth / 2f;
        float centerY = radius * 2;

        maskCanvas.drawCircle(centerX, centerY, radius, maskPaint);
        maskCanvas.drawCircle(centerX, centerY, radius, borderPaint);

        // Drawn before super so the overlay covers the view content, while any foreground from
        // super still goes on top.
        canvas.drawBitmap(maskBitmap, 0, 0, null);
        super.onDrawForeground(canvas);
    }
}
