// Stand-in for the face SDK's request signer: signs with the client certificate held by KeyStoreManager.
package app.facesdk.core.common.config;

import sdk.face.impl.module.config.KeyStoreManager;

public class VerifyCodeSigner {
    private static final VerifyCodeSigner instance = new VerifyCodeSigner();

    public static VerifyCodeSigner getInstance() {
        return instance;
    }

    public String sign(byte[] data) {
        return KeyStoreManager.getInstance().sign(data);
    }
}
