// Stand-in for the ID-card camera's image hash: a 64-bit average hash of the 8x8 grey thumbnail.
package camera.ocr.support.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageHash {
    public static long computeHash(Context context, Bitmap bitmap) {
        int[] pixels = new int[64];
        Bitmap.createScaledBitmap(bitmap, 8, 8, true).getPixels(pixels, 0, 8, 0, 0, 8, 8);
        int sum = 0;
        for (int i = 0; i < 64; i++) {
            pixels[i] = (Color.red(pixels[i]) * 30 + Color.green(pixels[i]) * 59 + Color.blue(pixels[i]) * 11) / 100;
            sum += pixels[i];
        }
        long hash = 0;
        for (int i = 0; i < 64; i++) {
            if (pixels[i] * 64 >= sum) {
                hash |= 1L << i;
            }
        }
        return hash;
    }

    public static int hammingDistance(long a, long b) {
        return Long.bitCount(a ^ b);
    }
}
