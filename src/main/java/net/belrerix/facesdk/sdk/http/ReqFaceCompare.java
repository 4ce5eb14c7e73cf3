/*
 * Holds the two face images to compare, face_image_01 and face_image_02, and returns the
 * face_compare path for BaseRequest. Unlike the external variants, it carries no project, account
 * or device identifiers.
 */
package net.belrerix.facesdk.sdk.http;

import java.io.File;

public class ReqFaceCompare extends BaseRequest {

    public final String SOURCE_PATH = "netcafaceservice/api/face_compare";

    public File face_image_01;

    public File face_image_02;

    public File getFace_image_01() {
        return face_image_01;
    }

    public void setFace_image_01(File face_image_01) {
        this.face_image_01 = face_image_01;
    }

    public File getFace_image_02() {
        return face_image_02;
    }

    public void setFace_image_02(File face_image_02) {
        this.face_image_02 = face_image_02;
    }

    @Override
    public String getResourcePath() {
        return SOURCE_PATH;
    }

}
