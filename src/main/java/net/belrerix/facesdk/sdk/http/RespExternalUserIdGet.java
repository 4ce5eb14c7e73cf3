/*
 * getContents overrides the base method with the narrower Contents type, so callers read user_id
 * without a cast. The public fields and the setters both allow a mapper to fill it.
 */
package net.belrerix.facesdk.sdk.http;

import app.facesdk.config.BaseResponse;

import java.io.Serializable;

/**
 * 获取 user_id 接口返回
 */
public class RespExternalUserIdGet extends BaseResponse implements Serializable {

    public Contents contents;

    @Override
    public Contents getContents() {
        return contents;
    }

    public void setContents(Contents contents) {
        this.contents = contents;
    }

    public static class Contents extends BaseResponseContents {

        public String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
