/*
 * Static helpers that choose a camera size from a reported list. Both first consider sizes whose
 * width/height ratio is within 0.001 of the target and fall back to the whole list if none match,
 * returning null for a null or empty list. One picks the widest size, the other the height closest
 * to the display's shorter side.
 */
package com.braneria.face;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;

import java.util.List;

public class Util {


    /**
     * Fills and returns the given Point, using getSize from API 13 onward and the older getWidth
     * and getHeight below it.
     */
    private static Point getDefaultDisplaySize(Activity activity, Point size) {
        Display d = activity.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= 13) {
            d.getSize(size);
        } else {
            size.set(d.getWidth(), d.getHeight());
        }
        return size;
    }

    /**
     *
     * 拍照方案
     * 选择宽高比接近目标比例的最大尺寸
     */
    public static Camera.Size getOptimalVideoSnapshotPictureSize(List<Camera.Size> sizes, double targetRatio) {
        if (sizes == null) {
            return null;
        }
        Camera.Size optimalSize = null;

        // Try to find an size match aspect ratio and has the largest width
        for (Camera.Size size : sizes) {
            // Example with target 4/3: 1600x1200 gives 1.3333 and matches, while 1920x1080 gives
            // 1.7778 and does not. Of 1600x1200 and 640x480, the wider 1600x1200 wins, and equal
            // widths keep the first one found.
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) <= 0.001) {
                if (optimalSize == null || size.width > optimalSize.width) {
                    optimalSize = size;
                }
            }
        }

        // Cannot find one that matches the aspect ratio.
        // Ignore the requirement.
        if (optimalSize == null) {
            // With no ratio match, the widest size in the list is chosen.
            for (Camera.Size size : sizes) {
                if (optimalSize == null || size.width > optimalSize.width) {
                    optimalSize = size;
                }
            }
        }
        return optimalSize;
    }


    public static Camera.Size getOptimalPreviewSize(Activity currentActivity, List<Camera.Size> sizes, double targetRatio) {
        if (sizes == null) {
            return null;
        }
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        Point point = getDefaultDisplaySize(currentActivity, new Point());

        // The shorter display side, for example 1080 on a 1080x2340 screen, is the height to aim
        // for.
        int targetHeight = Math.min(point.x, point.y);

        // Try to find an size match aspect ratio and size
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) <= 0.001) {
                // Example with target 16/9 and target height 1080: 1280x720 differs by 360 and
                // 1920x1080 by 0, so 1920x1080 wins. Because the comparison is strict, a tie keeps
                // the earlier size.
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            // Resets the best difference so the fallback search starts fresh over every size.
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }

        return optimalSize;
    }
}
