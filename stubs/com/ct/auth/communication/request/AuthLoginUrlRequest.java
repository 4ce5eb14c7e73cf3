// Stand-in for the China Telecom SDK's auth-URL request body.
package com.ct.auth.communication.request;

public class AuthLoginUrlRequest {
    private String random;
    private String appId;

    public void setRandom(String random) {
        this.random = random;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
