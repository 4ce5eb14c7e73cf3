// Stand-in for SeetaFace6's face box.
package com.seeta.sdk;

import android.graphics.Rect;

public class SeetaRect {
    public int x;
    public int y;
    public int width;
    public int height;

    public Rect toRect() {
        return new Rect(x, y, x + width, y + height);
    }
}
