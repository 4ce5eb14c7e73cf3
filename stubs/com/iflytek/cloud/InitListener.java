// Stand-in for iFlytek MSC: engine initialisation callback.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
