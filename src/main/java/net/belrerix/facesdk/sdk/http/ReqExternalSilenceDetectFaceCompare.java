/*
 * Describes a silent-detection comparison of two image files, base_img and compare_img, scoped by
 * project, account and device identifiers. getResourcePath returns the service path that
 * BaseRequest uses. Nothing in this class checks that either file is set or exists.
 */
package net.belrerix.facesdk.sdk.http;

import java.io.File;

public class ReqExternalSilenceDetectFaceCompare extends BaseRequest {

    public final String SOURCE_PATH = "netcafaceservice/api/external/silence_detect_face_compare";

    public String project_id;

    public String project_name;

    public String account_id;

    public String device_id;

    /**
     * The first of the two images, with compare_img as the second; a File only names a path, so
     * this object holds no image bytes itself.
     */
    public File base_img;

    public File compare_img;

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

    public File getBase_img() {
        return base_img;
    }

    public void setBase_img(File base_img) {
        this.base_img = base_img;
    }

    public File getCompare_img() {
        return compare_img;
    }

    public void setCompare_img(File compare_img) {
        this.compare_img = compare_img;
    }

    @Override
    public String getResourcePath() {
        return SOURCE_PATH;
    }

}
