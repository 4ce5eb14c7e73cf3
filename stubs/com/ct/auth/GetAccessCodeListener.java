// Stand-in for the China Telecom one-key login SDK: the access-code callback.
package com.ct.auth;

public interface GetAccessCodeListener {
    void onGetAccessCodeSucc(String accessCode, String phoneNumber);

    void onGetAccessCodeFail();
}
