// Stand-in for the OkHttp copy repackaged inside the Huiyan face SDK: wraps the served OkHttp 3.
package com.tencent.cloud.huiyansdkface.okhttp3;

public class OkHttpClient {
    private final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

    public Call newCall(Request request) {
        return new Call(client.newCall(request.request));
    }
}
