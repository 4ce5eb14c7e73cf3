// Stand-in for SeetaFace6's landmark point.
package com.seeta.sdk;

public class SeetaPointF {
    public double x;
    public double y;
}
