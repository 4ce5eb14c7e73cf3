// Stand-in for the face SDK's camera capture fragment: there is no camera, so once shown it hands over a blank frame as the capture, or, asked to compare, whether the reference image can be read.
package internal.core.face.engine.capture;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

public class CropCallback extends Fragment {
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments().getBoolean("NEED_COMPARE")) {
            callback.onDone(BitmapFactory.decodeFile(getArguments().getString("FACE_REFERENCE")) != null);
            return;
        }
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        callback.onCrop(frame, new Rect(0, 0, frame.getWidth(), frame.getHeight()));
    }

    public interface Callback {
        void onCrop(Bitmap bitmap, Rect rect);

        void onError(String message, Exception e);

        default void onDone(boolean result) {
        }
    }
}
