// Stand-in for OpenCV's CvType: the 8-bit types the code uses.
package org.opencv.core;

public class CvType {
    public static final int CV_8UC1 = 0;
    public static final int CV_8UC3 = 16;

    public static int channels(int type) {
        return (type >> 3) + 1;
    }
}
