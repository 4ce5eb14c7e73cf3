/*
 * Represents an error reply as an IApiResponse, so callers handle failures and normal responses
 * through one interface. isSuccess is always false, and create builds an instance locally from a
 * message.
 */
package com.telravik.server.data.rx.apiBean;

import android.text.TextUtils;

public class ApiErrorBean implements IApiResponse {

    public int status;
    public String error;
    public String detail;
    public String error_description;

    @Override
    public int getCode() {
        return status;
    }

    @Override
    public void setCode(int code) {
        status = code;
    }

    @Override
    public String getInfo() {
        // Prefers detail. error is used only when detail is empty and error is not, and
        // "invalid_grant" is replaced by a fixed user-facing message. Returns "" rather than null
        // when both are absent.
        if (TextUtils.isEmpty(detail) && !TextUtils.isEmpty(error)) {
            if (error.equals("invalid_grant")) {
                return "账号密码不对";
            }
            return error;
        } else {
            return detail == null ? "" : detail;
        }
    }

    @Override
    public void setInfo(String info) {
        detail = info;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public boolean hasPermission() {
        // Returns true only when status equals CODE_NO_PERMISSION; every other status, including
        // 0, gives false.
        return status == ApiErrorCode.CODE_NO_PERMISSION;
    }

    public static ApiErrorBean create(String msg) {
        ApiErrorBean errorBean = new ApiErrorBean();
        errorBean.status = ApiErrorCode.ERROR_APP;
        errorBean.detail = msg;
        return errorBean;
    }

    public static ApiErrorBean create(int code, String msg) {
        ApiErrorBean errorBean = new ApiErrorBean();
        errorBean.status = code;
        errorBean.detail = msg;
        return errorBean;
    }

}
