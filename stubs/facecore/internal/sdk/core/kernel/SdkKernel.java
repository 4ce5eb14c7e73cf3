// Stand-in for the face SDK's kernel settings: hands each value to the SDK's SdkConfig.
package facecore.internal.sdk.core.kernel;

import sdk.face.impl.module.config.SdkConfig;

public class SdkKernel {
    private static final SdkKernel instance = new SdkKernel();

    public static void prepare() {
        SdkConfig.init();
    }

    public static SdkKernel getInstance() {
        return instance;
    }

    public void setAppId(String appId) {
        SdkConfig.getInstance().setHost(appId);
    }

    public void setExtId(int extId) {
        SdkConfig.getInstance().setPort(extId);
    }

    public void setEnabled(boolean enabled) {
        SdkConfig.getInstance().setHttps(enabled);
    }

    public void setCertAlias(String alias) {
        SdkConfig.getInstance().setKeyAlias(alias);
    }

    public void setRemoteServerUrl(String url) {
        SdkConfig.getInstance().setServerPath(url);
    }

    public void setCertificateRaid(String raid) {
        SdkConfig.getInstance().setKeyPassword(raid);
    }
}
