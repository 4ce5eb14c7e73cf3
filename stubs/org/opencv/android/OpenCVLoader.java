// Stand-in for OpenCV's loader: the Java stand-ins need no native library, so loading always succeeds.
package org.opencv.android;

public class OpenCVLoader {
    public static boolean initDebug() {
        return true;
    }
}
