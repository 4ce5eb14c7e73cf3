// Stand-in for SeetaFace6's face detector: no recognition here, so the whole image counts as the one face.
package com.seeta.sdk;

public class FaceDetector {
    public enum Property {
        PROPERTY_MIN_FACE_SIZE
    }

    public FaceDetector(SeetaModelSetting setting) {
    }

    public void set(Property property, double value) {
    }

    public SeetaRect[] Detect(SeetaImageData image) {
        SeetaRect rect = new SeetaRect();
        rect.width = image.width;
        rect.height = image.height;
        return new SeetaRect[]{rect};
    }
}
