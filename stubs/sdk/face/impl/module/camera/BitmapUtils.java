// Stand-in for the face SDK's camera output contract: where a capture is stored and which view shows the preview.
package sdk.face.impl.module.camera;

import android.content.Context;

import java.io.File;

public interface BitmapUtils {
    File getOutputFile(Context context);

    int getViewId();
}
