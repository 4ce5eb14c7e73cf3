// Stand-in for the ID-card camera's crop callback: receives the cropped image.
package camera.ocr.support.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onFinish(Bitmap bitmap);
}
