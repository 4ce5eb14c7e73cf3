package net.belrerix.facesdk.sdk.http;

import app.facesdk.config.BaseResponse;

import java.io.Serializable;

/**
 * 日志上传接口返回
 */

public class RespExternalLogAdd extends BaseResponse implements Serializable {
}
