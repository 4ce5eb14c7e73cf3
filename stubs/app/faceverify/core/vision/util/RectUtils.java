// Stand-in for the face SDK's rect helper: hands on to app.face.core.internal.util.RectUtils.
package app.faceverify.core.vision.util;

import android.graphics.Rect;
import android.graphics.RectF;

public class RectUtils {
    public static RectF toRectF(Rect rect) {
        return app.face.core.internal.util.RectUtils.toRectF(rect);
    }

    public static Rect toRect(RectF rectF) {
        return app.face.core.internal.util.RectUtils.toRect(rectF);
    }
}
