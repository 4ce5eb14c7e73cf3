// Stand-in for the OkHttp copy repackaged inside the Huiyan face SDK: wraps the served OkHttp 3.
package com.tencent.cloud.huiyansdkface.okhttp3;

import java.io.IOException;

public class Call {
    private final okhttp3.Call call;

    Call(okhttp3.Call call) {
        this.call = call;
    }

    public Response execute() throws IOException {
        return new Response(call.execute());
    }
}
