/*
 * Same envelope as ApiResponseBean, except the payload under data/resultData or resList is parsed
 * as a ListData page, so list endpoints expose both items and paging numbers. Codes, messages and
 * the success check follow the same rules, and create builds a failed envelope with ERROR_APP or a
 * given code.
 */
package com.telravik.server.data.rx.apiBean;

import com.google.gson.annotations.SerializedName;

public class ApiResponseListBean<T> implements IApiResponse {

    @SerializedName(value = "code", alternate = {"errorCode"})
    private int code;
    @SerializedName(value = "msg", alternate = {"errorMessage"})
    private String info;
    @SerializedName(value = "data", alternate = {"resultData"})
    private ListData<T> data;
    /**
     * Filled only from a resList key. Callers whose endpoint uses that key must read getData2,
     * because getData stays null.
     */
    @SerializedName(value = "resList")
    private ListData<T> data2;

    @SerializedName(value = "resultStatus")
    private boolean resultStatus;


    public static ApiResponseListBean create(String msg) {
        ApiResponseListBean bean = new ApiResponseListBean();
        bean.code = ApiErrorCode.ERROR_APP;
        bean.info = msg;
        return bean;
    }

    public static ApiResponseListBean create(int code, String msg) {
        ApiResponseListBean bean = new ApiResponseListBean();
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

    public ListData<T> getData() {
        return data;
    }

    public void setData(ListData<T> data) {
        this.data = data;
    }

    public ListData<T> getData2() {
        return data2;
    }

    public void setData2(ListData<T> data2) {
        this.data2 = data2;
    }

    @Override
    public boolean isSuccess() {
        // As in ApiResponseBean: either flag alone is enough.
        return resultStatus || code == CODE_SUCCESS;
    }

    @Override
    public boolean hasPermission() {
        // Always true here; the no-permission check is carried by ApiErrorBean.
        return true;
    }
}
