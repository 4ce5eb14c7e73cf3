package app.face.core.internal.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class RectUtils {

    /**
     * 缩放Rect
     * <p>
     * 以(px, py)为支点，按 srcWidth/targetWidth 与 srcHeight/targetHeight 的比例缩放矩形
     * </p>
     *
     * @param src         源矩形
     * @param srcWidth    源宽度
     * @param srcHeight   源高度
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     * @param px          支点横坐标
     * @param py          支点纵坐标
     * @return 缩放后的矩形
     */
    public static Rect scaleRect(Rect src, int srcWidth, int srcHeight, int targetWidth, int targetHeight, float px, float py) {
        // The scale is source size divided by target size. For example, a source width of 1280 and
        // a target width of 640 doubles the rect's width around px.
        RectF rectF = toRectF(src);
        Matrix matrix = new Matrix();
        float sx = (float) srcWidth / targetWidth;
        float sy = (float) srcHeight / targetHeight;


        matrix.setScale(sx, sy, px, py);
        matrix.mapRect(rectF);
        return toRect(rectF);
    }

    /**
     * Casting truncates toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
     */
    public static Rect toRect(RectF rectF) {
        return new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }

    public static RectF toRectF(Rect rect) {
        return new RectF(rect.left, rect.top, rect.right, rect.bottom);
    }
}
