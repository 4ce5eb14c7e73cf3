/*
 * Collects what the face_identifier_register path needs: an identifier string, one face image and
 * the real_name_verify switch. getResourcePath returns that path for BaseRequest, and the
 * accessors assign the fields directly.
 */
package net.belrerix.facesdk.sdk.http;

import java.io.File;

public class ReqFaceIdentifierRegister extends BaseRequest {

    public final String SOURCE_PATH = "netcafaceservice/api/face_identifier_register";

    /**
     * 是否需要自动核实实名信息
     */
    public String real_name_verify;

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

    /**
     * Kept as a String rather than a boolean, so no value is enforced here and it stays null if
     * never set.
     */
    public String getReal_name_verify() {
        return real_name_verify;
    }

    public void setReal_name_verify(String real_name_verify) {
        this.real_name_verify = real_name_verify;
    }

    @Override
    public String getResourcePath() {
        return SOURCE_PATH;
    }

}
