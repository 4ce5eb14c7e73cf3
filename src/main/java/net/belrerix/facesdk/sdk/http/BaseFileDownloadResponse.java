/*
 * A response type that additionally holds a reference to a local file, set and read through its
 * accessors.
 */
package net.belrerix.facesdk.sdk.http;

import app.facesdk.config.BaseResponse;

import java.io.File;

public abstract class BaseFileDownloadResponse extends BaseResponse {
    public File downloadFile;

    public File getDownloadFile() {
        return downloadFile;
    }

    public void setDownloadFile(File downloadFile) {
        this.downloadFile = downloadFile;
    }
}
