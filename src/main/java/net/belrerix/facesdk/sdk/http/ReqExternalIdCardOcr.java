/*
 * Holds the parameters of one ID card OCR request and gives BaseRequest the service path to call
 * through getResourcePath. Callers fill the public fields directly or through the setters, which
 * write the same fields with no checks and accept null. base_img holds the image file.
 */
package net.belrerix.facesdk.sdk.http;

import java.io.File;

public class ReqExternalIdCardOcr extends BaseRequest {

    /**
     * This is a final instance field, not a static one, so each request object carries its own
     * unchangeable copy of the path.
     */
    public final String SOURCE_PATH = "netcafaceservice/api/external/idcard_ocr";

    public String project_id;

    public String project_name;

    public String user_id;

    public String account_id;

    public String device_id;

    /**
     * A primitive int, so it reads as 0 if never set, while the Integer type fields of sibling
     * requests stay null.
     */
    public int side;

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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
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
