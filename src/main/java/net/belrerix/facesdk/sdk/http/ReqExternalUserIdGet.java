/*
 * Sends only an account_id, and getResourcePath supplies the userid/get path that BaseRequest
 * calls.
 */
package net.belrerix.facesdk.sdk.http;

/**
 * 获取 user_id 接口请求类
 */

public class ReqExternalUserIdGet extends BaseRequest {

    public final String SOURCE_PATH = "netcafaceservice/api/external/userid/get";

    public String account_id;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    @Override
    public String getResourcePath() {
        return SOURCE_PATH;
    }
}
