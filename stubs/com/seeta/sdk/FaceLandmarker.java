// Stand-in for SeetaFace6's 5-point landmarker: places eyes, nose and mouth corners at fixed spots of the face box.
package com.seeta.sdk;

public class FaceLandmarker {
    private static final double[] X = {0.3, 0.7, 0.5, 0.35, 0.65};
    private static final double[] Y = {0.35, 0.35, 0.55, 0.75, 0.75};

    public FaceLandmarker(SeetaModelSetting setting) {
    }

    public void mark(SeetaImageData image, SeetaRect face, SeetaPointF[] points) {
        for (int i = 0; i < points.length; i++) {
            points[i] = new SeetaPointF();
            points[i].x = face.x + face.width * X[i];
            points[i].y = face.y + face.height * Y[i];
        }
    }
}
