// Stand-in for OpenCV's Core: rotation by quarter turns.
package org.opencv.core;

public class Core {
    public static final int ROTATE_90_CLOCKWISE = 0;
    public static final int ROTATE_180 = 1;
    public static final int ROTATE_90_COUNTERCLOCKWISE = 2;

    /**
     * Copies one byte per channel, so only 8-bit Mats rotate correctly, whereas OpenCV's rotate
     * works on any depth.
     */
    public static void rotate(Mat src, Mat dst, int rotateCode) {
        int r = src.rows(), c = src.cols(), ch = src.channels();
        boolean quarter = rotateCode != ROTATE_180;
        int nc = quarter ? r : c;
        byte[] in = new byte[r * c * ch];
        byte[] out = new byte[in.length];
        src.get(0, 0, in);
        for (int y = 0; y < r; y++) {
            for (int x = 0; x < c; x++) {
                int ny = rotateCode == ROTATE_90_CLOCKWISE ? x : rotateCode == ROTATE_180 ? r - 1 - y : c - 1 - x;
                int nx = rotateCode == ROTATE_90_CLOCKWISE ? r - 1 - y : rotateCode == ROTATE_180 ? c - 1 - x : y;
                System.arraycopy(in, (y * c + x) * ch, out, (ny * nc + nx) * ch, ch);
            }
        }
        dst.create(quarter ? c : r, nc, src.type());
        dst.put(0, 0, out);
    }
}
