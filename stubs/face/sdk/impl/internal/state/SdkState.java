// Stand-in for the face SDK's state: initialised once BelrerixFaceSDKFactory has set the SDK up.
package face.sdk.impl.internal.state;

import facecore.internal.sdk.core.face.CropCallback;

public class SdkState {
    public static boolean isInitialized() {
        return CropCallback.isReady();
    }
}
