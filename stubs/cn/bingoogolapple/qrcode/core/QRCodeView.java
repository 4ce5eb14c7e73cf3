// Stand-in for BGAQRCode's scanner view: opens the device camera but decodes no preview frames; pictures are decoded with ZXing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();

        void onPreviewCallback();
    }

    private final ScanBoxView scanBoxView;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private Camera camera;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract String processPicture(String picturePath);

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
        }
    }

    public void stopCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    public void stopSpotAndHiddenRect() {
        scanBoxView.setVisibility(GONE);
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

    public void onDestroy() {
        executor.shutdownNow();
        delegate = null;
    }
}
