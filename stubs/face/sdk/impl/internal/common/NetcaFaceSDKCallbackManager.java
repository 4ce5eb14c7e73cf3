// Stand-in for the face SDK's callback manager: keeps each callback in the SDK's SdkConfig under its id.
package face.sdk.impl.internal.common;

import net.belrerix.facesdk.BelrerixFaceSDKCallback;
import sdk.face.impl.module.config.SdkConfig;

public class NetcaFaceSDKCallbackManager {
    private static final NetcaFaceSDKCallbackManager instance = new NetcaFaceSDKCallbackManager();

    public static NetcaFaceSDKCallbackManager getInstance() {
        return instance;
    }

    public void putCallback(BelrerixFaceSDKCallback<?> callback, String id) {
        SdkConfig.getInstance().putCallback(callback, id);
    }
}
