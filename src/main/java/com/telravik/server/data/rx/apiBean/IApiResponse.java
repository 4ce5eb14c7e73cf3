/*
 * Common contract over success envelopes and error beans, so callers can read a code and message
 * and test success or permission the same way.
 */
package com.telravik.server.data.rx.apiBean;

public interface IApiResponse {

    int CODE_SUCCESS = 0;

    int getCode();

    void setCode(int code);

    String getInfo();

    void setInfo(String s);

    boolean isSuccess();

    boolean hasPermission();
}
