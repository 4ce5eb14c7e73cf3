// Stand-in for SeetaFace6's device choice.
package com.seeta.sdk;

public enum SeetaDevice {
    SEETA_DEVICE_AUTO
}
