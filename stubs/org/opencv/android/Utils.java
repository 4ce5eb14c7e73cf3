// Stand-in for OpenCV's Android bridge: copies an 8-bit grey, RGB or RGBA Mat into a Bitmap.
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.Mat;

public class Utils {
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int w = mat.cols(), h = mat.rows(), ch = mat.channels();
        byte[] data = new byte[w * h * ch];
        int[] pixels = new int[w * h];
        mat.get(0, 0, data);
        for (int i = 0; i < pixels.length; i++) {
            int o = i * ch, r = data[o] & 0xff;
            int g = ch >= 3 ? data[o + 1] & 0xff : r, b = ch >= 3 ? data[o + 2] & 0xff : r;
            pixels[i] = Color.argb(ch == 4 ? data[o + 3] & 0xff : 255, r, g, b);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
