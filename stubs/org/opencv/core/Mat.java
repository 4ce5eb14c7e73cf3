// Stand-in for OpenCV's Mat: an 8-bit image held in a Java array (no native code).
package org.opencv.core;

public class Mat {
    private int rows, cols, type;
    private byte[] data = new byte[0];

    public Mat() {
    }

    public Mat(int rows, int cols, int type) {
        create(rows, cols, type);
    }

    /**
     * Always replaces the data with a fresh zeroed array, even when size and type are unchanged,
     * whereas OpenCV keeps the existing data in that case.
     */
    public void create(int rows, int cols, int type) {
        this.rows = rows;
        this.cols = cols;
        this.type = type;
        data = new byte[rows * cols * CvType.channels(type)];
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public int width() {
        return cols;
    }

    public int height() {
        return rows;
    }

    public int type() {
        return type;
    }

    public int channels() {
        return CvType.channels(type);
    }

    public boolean empty() {
        return data.length == 0;
    }

    public int put(int row, int col, byte[] values) {
        int offset = (row * cols + col) * channels();
        int n = Math.min(values.length, data.length - offset);
        System.arraycopy(values, 0, data, offset, n);
        return n;
    }

    public int get(int row, int col, byte[] values) {
        int offset = (row * cols + col) * channels();
        int n = Math.min(values.length, data.length - offset);
        System.arraycopy(data, offset, values, 0, n);
        return n;
    }

    @Override
    public Mat clone() {
        Mat copy = new Mat(rows, cols, type);
        copy.put(0, 0, data);
        return copy;
    }

    public void release() {
        rows = 0;
        cols = 0;
        data = new byte[0];
    }
}
