/*
 * Models the compare-then-register reply, whose contents return a task_id together with a
 * face_identifier. setContents hands the object to BaseResponse and also keeps it in mContents,
 * which the covariant getContents returns.
 */
package net.belrerix.facesdk.sdk.http;

import app.facesdk.config.BaseResponse;

import java.io.Serializable;

public class RespFaceInformationCompareThenRegister extends BaseResponse implements Serializable {

    public Contents mContents;

    @Override
    public Contents getContents() {
        return mContents;
    }

    public void setContents(Contents contents) {
        super.setContents(contents);
        mContents = contents;
    }

    public static class Contents extends BaseResponseContents {

        public String task_id;

        /**
         * Has the same name as the identifier field sent by the face identifier compare and
         * register requests in this package.
         */
        public String face_identifier;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getFace_identifier() {
            return face_identifier;
        }

        public void setFace_identifier(String face_identifier) {
            this.face_identifier = face_identifier;
        }

    }
}
