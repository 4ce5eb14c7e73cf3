// Stand-in for IDCardCamera's camera holder: one android.hardware.Camera shared by the preview and the activity.
package com.wildma.idcardcamera.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

public class CameraUtils {
    private static Camera camera;

    public static Camera openCamera() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        return camera;
    }

    public static Camera getCamera() {
        return camera;
    }

    public static boolean isCameraCanUse() {
        // Only tells whether a camera is already held; IDCardCamera's version tries to open one
        // and releases it again.
        return camera != null;
    }

    public static boolean hasFlash(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static void resetCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
