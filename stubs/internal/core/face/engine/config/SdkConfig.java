// Stand-in for the face SDK's capture settings: holds the signature of the last real-name registration.
package internal.core.face.engine.config;

public class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();
    private String signature;

    public static SdkConfig getInstance() {
        return instance;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
