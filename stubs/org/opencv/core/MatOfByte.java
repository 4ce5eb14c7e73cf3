// Stand-in for OpenCV's MatOfByte: a one-column Mat of bytes.
package org.opencv.core;

public class MatOfByte extends Mat {
    public MatOfByte(byte... values) {
        super(values.length, 1, CvType.CV_8UC1);
        put(0, 0, values);
    }
}
