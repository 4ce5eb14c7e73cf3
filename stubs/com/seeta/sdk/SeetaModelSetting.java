// Stand-in for SeetaFace6's model setting: the model files and device to load them on.
package com.seeta.sdk;

public class SeetaModelSetting {
    public int id;
    public String[] model;
    public SeetaDevice device;

    public SeetaModelSetting(int id, String[] model, SeetaDevice device) {
        this.id = id;
        this.model = model;
        this.device = device;
    }
}
