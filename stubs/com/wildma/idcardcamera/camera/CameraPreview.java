// Stand-in for IDCardCamera's preview: a SurfaceView that opens the camera and shows its preview.
package com.wildma.idcardcamera.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        CameraUtils.openCamera();
        addCallback();
    }

    public void addCallback() {
        getHolder().removeCallback(this);
        getHolder().addCallback(this);
    }

    /**
     * Unlike IDCardCamera's preview, no display orientation, preview size or focus mode is set, so
     * the camera runs with its defaults.
     */
    public void startPreview() {
        Camera camera = CameraUtils.openCamera();
        if (camera != null) {
            try {
                camera.setPreviewDisplay(getHolder());
            } catch (IOException ignored) {
            }
            camera.startPreview();
        }
    }

    public void focus() {
        Camera camera = CameraUtils.getCamera();
        if (camera != null) {
            camera.autoFocus(null);
        }
    }

    public boolean switchFlashLight() {
        Camera camera = CameraUtils.getCamera();
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        return on;
    }

    public void onStart() {
        addCallback();
        startPreview();
    }

    public void onStop() {
        Camera camera = CameraUtils.getCamera();
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops; the camera stays held in CameraUtils, whereas IDCardCamera's
        // preview releases it here.
        onStop();
    }
}
