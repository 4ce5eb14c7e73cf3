// Stand-in for BGAQRCode's scanner view: opens the device camera and, while spotting, decodes its NV21 preview frames with
// ZXing (one frame at a time, until one is read; the text goes to the delegate on the main thread); pictures are decoded with ZXing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        /**
         * This stub never calls this method, unlike BGAQRCode, which reports the preview's ambient
         * brightness through it.
         */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();

        void onPreviewCallback();
    }

    private final ScanBoxView scanBoxView;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private Camera camera;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract String processPicture(String picturePath);

    protected abstract String processData(byte[] data, int width, int height);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null && delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        } else if (camera != null) {
            camera.startPreview();
        }
    }

    public void stopCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void startSpotAndShowRect() {
        spotting = true;
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
        scanBoxView.setVisibility(VISIBLE);
    }

    public void stopSpotAndHiddenRect() {
        spotting = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
        }
        scanBoxView.setVisibility(GONE);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (!spotting) {
            return;
        }
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        executor.execute(() -> {
            String result = processData(data, size.width, size.height);
            mainHandler.post(() -> {
                if (!spotting) {
                    return;
                }
                if (result == null) {
                    // nothing read: the next frame is tried
                    if (camera != null) {
                        camera.setOneShotPreviewCallback(this);
                    }
                    return;
                }
                // one result a spotting, as the library hands it on; startSpotAndShowRect looks again
                spotting = false;
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        });
    }

    public void decodeQRCode(String picturePath) {
        executor.execute(() -> {
            String result = processPicture(picturePath);
            mainHandler.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        });
    }

    /**
     * Unlike BGAQRCode, whose onDestroy also stops the camera, this stub leaves the camera open,
     * so stopCamera has to be called as well.
     */
    public void onDestroy() {
        executor.shutdownNow();
        delegate = null;
    }
}
