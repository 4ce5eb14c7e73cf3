// Stand-in for SeetaFace6's image buffer: 8-bit pixels, row by row.
package com.seeta.sdk;

public class SeetaImageData {
    public int width;
    public int height;
    public int channels;
    public byte[] data;

    public SeetaImageData(int width, int height, int channels) {
        this.width = width;
        this.height = height;
        this.channels = channels;
        data = new byte[width * height * channels];
    }
}
