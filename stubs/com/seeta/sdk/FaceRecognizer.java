// Stand-in for SeetaFace6's recogniser: the feature is a sample of the image's bytes, compared by cosine similarity.
package com.seeta.sdk;

public class FaceRecognizer {
    public FaceRecognizer(SeetaModelSetting setting) {
    }

    public int GetExtractFeatureSize() {
        return 1024;
    }

    public boolean Extract(SeetaImageData image, SeetaPointF[] points, float[] feature) {
        for (int i = 0; i < feature.length; i++) {
            feature[i] = image.data[(int) ((long) i * image.data.length / feature.length)] & 0xff;
        }
        return true;
    }

    public float CalculateSimilarity(float[] a, float[] b) {
        double dot = 0, na = 0, nb = 0;
        for (int i = 0; i < a.length; i++) {
            dot += a[i] * b[i];
            na += a[i] * a[i];
            nb += b[i] * b[i];
        }
        return (float) (dot / Math.sqrt(na * nb));
    }
}
