// Stand-in for OpenCV's Imgcodecs: decodes an encoded image through Android into a BGR Mat.
package org.opencv.imgcodecs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Imgcodecs {
    public static final int CV_LOAD_IMAGE_UNCHANGED = -1;
    public static final int CV_LOAD_IMAGE_COLOR = 1;

    /**
     * The flags are ignored, so every image comes back as 3-channel BGR with alpha dropped,
     * whereas OpenCV keeps the image's own channels, alpha included, for CV_LOAD_IMAGE_UNCHANGED.
     */
    public static Mat imdecode(Mat buf, int flags) {
        byte[] bytes = new byte[buf.rows() * buf.cols() * buf.channels()];
        buf.get(0, 0, bytes);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        Mat mat = new Mat();
        if (bitmap == null) {
            return mat;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        byte[] bgr = new byte[w * h * 3];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            bgr[i * 3] = (byte) pixels[i];
            bgr[i * 3 + 1] = (byte) (pixels[i] >> 8);
            bgr[i * 3 + 2] = (byte) (pixels[i] >> 16);
        }
        mat.create(h, w, CvType.CV_8UC3);
        mat.put(0, 0, bgr);
        return mat;
    }
}
