/*
 * Bundles the inputs of a combined silent-detection and certified face registration: project,
 * account and device identifiers, the person's type, ID number and name, a version string and the
 * face image file. getResourcePath hands BaseRequest the matching service path. The setters only
 * assign the public fields and accept null.
 */
package net.belrerix.facesdk.sdk.http;

import java.io.File;

public class ReqExternalSilenceDetectAndCertificationFaceRegister extends BaseRequest {

    /**
     * A final instance field, so every object of this class holds this same path and none can
     * reassign it.
     */
    public final String SOURCE_PATH = "netcafaceservice/api/external/silence_detect_certification_face";

    public String project_id;

    public String project_name;

    public String account_id;

    public String device_id;

    /**
     * A boxed Integer, so it stays null until set, unlike the primitive side field of the OCR
     * request.
     */
    public Integer type;

    public String id_number;

    public String name;

    /**
     * A free-form string, since the setter checks no format.
     */
    public String version;

    public File base_img;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public File getBase_img() {
        return base_img;
    }

    public void setBase_img(File base_img) {
        this.base_img = base_img;
    }

    @Override
    public String getResourcePath() {
        return SOURCE_PATH;
    }

}
