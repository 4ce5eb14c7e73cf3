// Stand-in for the OkHttp copy repackaged inside the Huiyan face SDK: wraps the served OkHttp 3.
package com.tencent.cloud.huiyansdkface.okhttp3;

import okhttp3.ResponseBody;

public final class Response {
    private final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public ResponseBody body() {
        return response.body();
    }
}
