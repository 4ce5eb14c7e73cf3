// Stand-in for the face SDK's app settings: the server address and source id come from the SDK's SdkConfig.
package app.facesdk.core.common.config;

import sdk.face.impl.module.config.SdkConfig;

public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private int screenWidth;
    private int screenHeight;

    public static AppConfig getInstance() {
        return instance;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getBaseUrl() {
        return SdkConfig.getInstance().getBaseUrl();
    }

    public String getSourceId() {
        return SdkConfig.getInstance().getServerPath();
    }
}
