// Stand-in for the face SDK's callback registry: reads the callbacks kept in the SDK's SdkConfig.
package app.facesdk.core.config.auth;

import net.belrerix.facesdk.BelrerixFaceSDKCallback;
import sdk.face.impl.module.config.SdkConfig;

public class CallbackRegistry {
    private static final CallbackRegistry instance = new CallbackRegistry();

    public static CallbackRegistry getInstance() {
        return instance;
    }

    public BelrerixFaceSDKCallback<?> take(String id) {
        return SdkConfig.getInstance().getCallback(id);
    }

    public void remove(String id) {
        SdkConfig.getInstance().removeCallback(id);
    }
}
