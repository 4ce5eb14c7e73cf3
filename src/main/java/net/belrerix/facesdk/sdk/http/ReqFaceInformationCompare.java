/*
 * Holds a face image together with the person's type, ID number and name for the
 * face_information_compare path. getResourcePath returns that path for BaseRequest, and the
 * setters store values without checks.
 */
package net.belrerix.facesdk.sdk.http;

import java.io.File;

public class ReqFaceInformationCompare extends BaseRequest {

    public final String SOURCE_PATH = "netcafaceservice/api/face_information_compare";

    /**
     * A boxed Integer, so it is null until set; this class gives its values no meaning of its own.
     */
    public Integer type;

    public String id_number;

    public String name;

    public File face_image;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
