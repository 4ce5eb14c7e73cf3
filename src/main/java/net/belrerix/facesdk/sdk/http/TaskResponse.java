/*
 * Base reply whose contents carry only a task_id; the face compare, detect, identifier register
 * and ID card OCR replies extend it.
 */
package net.belrerix.facesdk.sdk.http;

import app.facesdk.config.BaseResponse;

public class TaskResponse extends BaseResponse {

    public Contents mContents;

    @Override
    public Contents getContents() {
        return mContents;
    }

    public void setContents(Contents contents) {
        mContents = contents;
    }

    /**
     * Not static, so creating a Contents needs an enclosing TaskResponse, as in response.new
     * Contents().
     */
    public class Contents extends BaseResponseContents{

        public String task_id;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }
    }
}
