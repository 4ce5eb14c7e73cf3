/*
 * Base class for API requests; it takes the server base URL from AppConfig and supplies the common
 * source id, timestamp and verify code. The timestamp is created on first read and the verify code
 * is a signature of it made on first read, so both stay fixed for one request object.
 */
package net.belrerix.facesdk.sdk.http;

import app.facesdk.core.common.config.AppConfig;
import app.facesdk.core.common.config.VerifyCodeSigner;
import app.facesdk.config.ApiEndpoint;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;

public abstract class BaseRequest extends ApiEndpoint {

    public String source_id;
    public String time_stamp;
    public String verify_code;
    public String mKey;
    public final String WEB_SERVER_VERSION = "V1.0"; //Web服务接口规范的版本号

    public BaseRequest() {
        super(AppConfig.getInstance().getBaseUrl());
    }

    public String genVerifyCode() throws Exception {
        // Signs the UTF-8 bytes of the timestamp, which getTime_stamp creates if it is still
        // unset; the result is stored so later reads reuse it.
        String verifyCode = VerifyCodeSigner.getInstance().sign(getTime_stamp().getBytes(StandardCharsets.UTF_8));
        setVerify_code(verifyCode);
        return verifyCode;
    }

    public String getKey() {
        return mKey;
    }

    public String getSource_id() {
        // Reads AppConfig on every call, so a value given to setSource_id is not what this
        // returns.
        return AppConfig.getInstance().getSourceId();
    }

    public String getTime_stamp() {
        if (time_stamp == null) {
            time_stamp = String.valueOf(System.currentTimeMillis());
        }
        return time_stamp;
    }

    public String getVerify_code() {
        try {
            if (verify_code == null) {
                verify_code = genVerifyCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verify_code;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    @Override
    public String toString() {
        // fastjson serializes through the getters, so printing a request can fill in the timestamp
        // and verify code as a side effect.
        return JSON.toJSONString(this);
    }
}
