/*
 * Models the identifier-compare reply, whose contents carry a task_id and an is_real_name_verify
 * flag; that flag is a primitive, so it reads false when never set.
 */
package net.belrerix.facesdk.sdk.http;

import app.facesdk.config.BaseResponse;

import java.io.Serializable;

public class RespFaceIdentifierCompare extends BaseResponse implements Serializable {

    public Contents mContents;

    /**
     * Narrows the return type to this class's Contents by reading mContents, not the state held in
     * the base class.
     */
    @Override
    public Contents getContents() {
        return mContents;
    }

    public void setContents(Contents contents) {
        // Passing the value up first means BaseResponse's copy and mContents point at the same
        // object; a later direct write to mContents would not reach the base copy.
        super.setContents(contents);
        mContents = contents;
    }

    public static class Contents extends BaseResponseContents {

        public String task_id;

        public boolean is_real_name_verify;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public boolean isIs_real_name_verify() {
            return is_real_name_verify;
        }

        public void setIs_real_name_verify(boolean is_real_name_verify) {
            this.is_real_name_verify = is_real_name_verify;
        }
    }
}
