/*
 * Holds one face recognition result as public fields, each with a getter and a setter that read or
 * write it directly, with no validation or defaults. A new instance has null strings and rect, and
 * realNameAuth is false.
 */
package net.belrerix.facesdk;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * 人脸识别结果。
 */
public class BelrerixFaceResult implements Serializable {

    /**
     * 人脸任务ID。
     */
    public String taskId;

    /**
     * 人脸库分组标识。
     */
    public String identifier;

    /**
     * 是否为实名认证。
     * true：为实名认证，false：为普通认证。
     */
    public boolean realNameAuth;

    /**
     * 人脸坐标（像素）。
     */
    public Rect faceRect;

    /**
     * 人脸认证流水号。
     */
    public String authSerialNumber;

    public String getTaskId() {
        return taskId;
    }

    /**
     * 人脸库分组标识。
     *
     * @return 分组
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * 获取是否为实名认证。
     *
     * @return false表示未进行实名认证，true表示进行了实名认证
     */
    public boolean isRealNameAuthentication() {
        return realNameAuth;
    }

    /**
     * Returns the stored Rect instance itself rather than a copy, so a caller that mutates it
     * changes this result too.
     */
    public Rect getFaceRect() {
        return faceRect;
    }

    /**
     * 获取人脸认证流水号。
     *
     * @return 人脸认证流水号
     */
    public String getAuthSerialNumber() {
        return authSerialNumber;
    }

    public void setTaskId(final String taskId) {
        this.taskId = taskId;
    }

    public void setIdentifier(final String identifier) {
        this.identifier = identifier;
    }

    /**
     * Writes realNameAuth. The getter and setter pair uses the name realNameAuthentication, not
     * the field's name.
     */
    public void setRealNameAuthentication(final boolean realNameAuthentication) {
        this.realNameAuth = realNameAuthentication;
    }

    public void setFaceRect(final Rect faceRect) {
        // Keeps the caller's Rect reference, so later edits to that Rect show through getFaceRect.
        this.faceRect = faceRect;
    }

    /**
     * 设置人脸认证流水号。
     *
     * @param authSerialNumber 人脸认证流水号
     */
    public void setAuthSerialNumber(final String authSerialNumber) {
        this.authSerialNumber = authSerialNumber;
    }
}
