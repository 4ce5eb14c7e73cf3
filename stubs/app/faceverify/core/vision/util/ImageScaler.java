// Stand-in for the face SDK's frame scaler: shrinks a Mat by a whole factor (nearest pixel).
package app.faceverify.core.vision.util;

import org.opencv.core.Mat;

public class ImageScaler {
    public static Mat scale(Mat src, int factor) {
        int rows = src.rows() / factor, cols = src.cols() / factor, ch = src.channels();
        byte[] in = new byte[src.rows() * src.cols() * ch];
        byte[] out = new byte[rows * cols * ch];
        src.get(0, 0, in);
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                System.arraycopy(in, (y * factor * src.cols() + x * factor) * ch, out, (y * cols + x) * ch, ch);
            }
        }
        Mat dst = new Mat(rows, cols, src.type());
        dst.put(0, 0, out);
        return dst;
    }
}
