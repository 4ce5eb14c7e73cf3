/*
 * Generic envelope that Gson fills from server replies of two shapes, because each field accepts
 * either naming convention ("code/msg/data" or "errorCode/errorMessage/resultData"). Callers check
 * isSuccess, then read the payload from getData, or from getData2 for replies that use resList.
 * create builds a failed envelope locally.
 */
package com.telravik.server.data.rx.apiBean;

import com.google.gson.annotations.SerializedName;

/**
 * 故意混杂混用还是为了统一code msg
 */
public class ApiResponseBean<T> implements IApiResponse {

    @SerializedName(value = "code", alternate = {"errorCode"})
    private int code;
    @SerializedName(value = "msg", alternate = {"errorMessage"})
    private String info;
    /**
     * Gson accepts any of the listed names; if a reply carries both data and resultData, the one
     * that appears later in the JSON is kept.
     */
    @SerializedName(value = "data", alternate = {"resultData"})
    private T data;
    @SerializedName(value = "resList")
    private T data2;

    @SerializedName(value = "resultStatus")
    private boolean resultStatus;


    public static ApiResponseBean create(String msg) {
        ApiResponseBean bean = new ApiResponseBean();
        bean.code = ApiErrorCode.ERROR_APP;
        bean.info = msg;
        return bean;
    }

    public static ApiResponseBean create(int code, String msg) {
        ApiResponseBean bean = new ApiResponseBean();
        bean.code = code;
        bean.info = msg;
        return bean;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getInfo() {
        return info;
    }

    @Override
    public void setInfo(String info) {
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData2() {
        return data2;
    }

    public void setData2(T data2) {
        this.data2 = data2;
    }

    @Override
    public boolean isSuccess() {
        // Either flag alone means success. Because an absent code stays 0, a reply like
        // {"resultStatus":false,"errorCode":5} fails, while a reply with no code field at all
        // still succeeds.
        return resultStatus || code == CODE_SUCCESS;
    }

    @Override
    public boolean hasPermission() {
        return true;
    }

    @Override
    public String toString() {
        return "ApiResponseBean{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
