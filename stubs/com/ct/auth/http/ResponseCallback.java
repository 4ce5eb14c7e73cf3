// Stand-in for the China Telecom SDK's response callback.
package com.ct.auth.http;

public interface ResponseCallback {
    void onSuccess(Object body);

    void onFailure(String msg);
}
