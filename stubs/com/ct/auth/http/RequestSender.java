// Stand-in for the China Telecom SDK's sender: no carrier sign-in is available, so every request fails.
package com.ct.auth.http;

public class RequestSender {
    public static void send(String url, Object request, ResponseCallback callback) {
        callback.onFailure("carrier sign-in is not available");
    }
}
