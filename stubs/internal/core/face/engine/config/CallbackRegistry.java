// Stand-in for the face SDK's callback registry: reads the callbacks kept in the SDK's SdkConfig.
package internal.core.face.engine.config;

import net.belrerix.facesdk.BelrerixFaceSDKCallback;

public class CallbackRegistry {
    private static final CallbackRegistry instance = new CallbackRegistry();

    public static CallbackRegistry getInstance() {
        return instance;
    }

    public BelrerixFaceSDKCallback<?> get(String id) {
        return sdk.face.impl.module.config.SdkConfig.getInstance().getCallback(id);
    }

    public void remove(String id) {
        sdk.face.impl.module.config.SdkConfig.getInstance().removeCallback(id);
    }
}
