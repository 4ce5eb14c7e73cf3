/*
 * Carries one face image for the face_detect path that getResourcePath supplies; the setter stores
 * the File without checking it.
 */
package net.belrerix.facesdk.sdk.http;

import java.io.File;

public class ReqFaceDetect extends BaseRequest {

    public final String SOURCE_PATH = "netcafaceservice/api/face_detect";

    public File face_image;

    public File getFace_image() {
        return face_image;
    }

    public void setFace_image(File face_image) {
        this.face_image = face_image;
    }

    @Override
    public String getResourcePath() {
        return SOURCE_PATH;
    }

}
