/*
 * Callback interface that reports either success or a failure, with a separate onError overload
 * for each of four exception types.
 */
package app.facesdk.core.base.camera;

import android.hardware.camera2.CameraAccessException;

import java.io.IOException;

public interface BitmapUtils {
    void onSuccess();
    void onError(IOException e);
    void onError(NullPointerException e);
    void onError(CameraAccessException e);
    void onError(InterruptedException e);
}
