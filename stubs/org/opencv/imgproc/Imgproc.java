// Stand-in for OpenCV's Imgproc: YUV 4:2:0 (NV21 or I420) to RGB conversion.
package org.opencv.imgproc;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Imgproc {
    public static final int COLOR_YUV2RGB_NV21 = 92;
    public static final int COLOR_YUV2RGB_I420 = 100;

    public static void cvtColor(Mat src, Mat dst, int code, int dstCn) {
        cvtColor(src, dst, code);
    }

    /**
     * Any code other than NV21 is read as I420, and the result is always 3-channel RGB, whereas
     * OpenCV performs the conversion that the code names.
     */
    public static void cvtColor(Mat src, Mat dst, int code) {
        int w = src.cols(), h = src.rows() * 2 / 3, size = w * h;
        byte[] yuv = new byte[src.rows() * w];
        byte[] rgb = new byte[size * 3];
        src.get(0, 0, yuv);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int u, v;
                if (code == COLOR_YUV2RGB_NV21) {
                    int i = size + (y / 2) * w + (x & ~1);
                    v = (yuv[i] & 0xff) - 128;
                    u = (yuv[i + 1] & 0xff) - 128;
                } else {
                    int i = size + (y / 2) * (w / 2) + x / 2;
                    u = (yuv[i] & 0xff) - 128;
                    v = (yuv[i + size / 4] & 0xff) - 128;
                }
                int l = yuv[y * w + x] & 0xff, o = (y * w + x) * 3;
                rgb[o] = clamp(l + 1.402 * v);
                rgb[o + 1] = clamp(l - 0.344 * u - 0.714 * v);
                rgb[o + 2] = clamp(l + 1.772 * u);
            }
        }
        dst.create(h, w, CvType.CV_8UC3);
        dst.put(0, 0, rgb);
    }

    private static byte clamp(double value) {
        return (byte) Math.max(0, Math.min(255, (int) value));
    }
}
