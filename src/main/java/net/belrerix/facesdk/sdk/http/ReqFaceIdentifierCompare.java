/*
 * Pairs a face_identifier string with one face image for the face_identifier_compare path that
 * getResourcePath returns. The class enforces neither field: the setters assign without checks and
 * either field may stay null.
 */
package net.belrerix.facesdk.sdk.http;

import java.io.File;

public class ReqFaceIdentifierCompare extends BaseRequest {

    public final String SOURCE_PATH = "netcafaceservice/api/face_identifier_compare";

    public String face_identifier;

    public File face_image;

    public String getFace_identifier() {
        return face_identifier;
    }

    public void setFace_identifier(String face_identifier) {
        this.face_identifier = face_identifier;
    }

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
