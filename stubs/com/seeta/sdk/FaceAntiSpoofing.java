// Stand-in for SeetaFace6's anti-spoofing check: no liveness model here, so every face counts as real.
package com.seeta.sdk;

public class FaceAntiSpoofing {
    public enum Status {
        REAL
    }

    public FaceAntiSpoofing(SeetaModelSetting setting) {
    }

    public void SetThreshold(float clarity, float reality) {
    }

    public Status Predict(SeetaImageData image, SeetaRect face, SeetaPointF[] points) {
        return Status.REAL;
    }
}
