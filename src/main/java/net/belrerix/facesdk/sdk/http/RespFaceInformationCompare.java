/*
 * Models the information-compare reply, whose contents carry a task_id and auth_serial_number.
 * setContents stores the object both in BaseResponse and in mContents, and getContents returns the
 * typed object.
 */
package net.belrerix.facesdk.sdk.http;

import app.facesdk.config.BaseResponse;

import java.io.Serializable;

public class RespFaceInformationCompare extends BaseResponse implements Serializable {

    public Contents mContents;

    @Override
    public Contents getContents() {
        return mContents;
    }

    /**
     * Forwarding to super before assigning keeps both references on one object; writing mContents
     * directly would leave the base copy stale.
     */
    public void setContents(Contents contents) {
        super.setContents(contents);
        mContents = contents;
    }

    public static class Contents extends BaseResponseContents {

        public String task_id;

        public String auth_serial_number;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        /**
         * 获取授权流水号。
         */
        public String getAuthSerialNumber() {
            return auth_serial_number;
        }

        public void setAuth_serial_number(String auth_serial_number) {
            this.auth_serial_number = auth_serial_number;
        }

    }
}
