/*
 * Plain holder for a result code and result message from a response body; code is a boxed Integer
 * and stays null when the key is absent.
 */
package net.belrerix.facesdk.sdk.http;

public class BaseResponseContents {
    public Integer code;
    public String result_message;

    public Integer getCode() {
        return code;
    }

    public String getResult_message() {
        return result_message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setResult_message(String result_message) {
        this.result_message = result_message;
    }
}
