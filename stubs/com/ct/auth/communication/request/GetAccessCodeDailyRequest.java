// Stand-in for the China Telecom SDK's failure-report body.
package com.ct.auth.communication.request;

public class GetAccessCodeDailyRequest {
    private String simInfo;
    private String deviceInfo;
    private String message;
    private String url;

    public void setSimInfo(String simInfo) {
        this.simInfo = simInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
