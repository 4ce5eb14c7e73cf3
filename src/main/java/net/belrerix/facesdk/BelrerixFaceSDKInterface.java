package net.belrerix.facesdk;

import android.app.Activity;

import java.io.File;

import net.belrerix.facesdk.sdk.http.IDInfo;

/**
 * Every operation takes the caller's Activity and reports through BelrerixFaceSDKCallback. The result
 * type varies by operation: BelrerixFaceResult for register, authenticate and compare, Boolean for
 * the Silence* methods, and IDInfo for ID card OCR. Any method may throw BelrerixFaceSDKException.
 * That type derives from Throwable, so callers must catch it by name. idType values are the
 * ID_TYPE_* constants, 1 to 7. isSaveVideo and saveVideo are Strings, not booleans. Image inputs
 * arrive either as Base64 strings or as File arguments, depending on the method.
 */
public interface BelrerixFaceSDKInterface {

    /**
     * 获取SDK当前版本
     *
     * @return 版本号
     */
    String getVersion();

    /**
     * 进行注册
     * @param serviceId 业务ID
     * @param serviceRefId 业务流水号
     */
    void BelrerixFaceSDKRegister(final String serviceId, final String serviceRefId, Activity mActivity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) throws BelrerixFaceSDKException;

    /**
     * 进行认证
     * @param serviceId 业务ID
     * @param serviceRefId 业务流水号
     */
    void BelrerixFaceSDKAuthentication(final String serviceId, final String serviceRefId, Activity mActivity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) throws BelrerixFaceSDKException;


    /**
     * 本地注册
     * @param serviceId 业务ID
     */
    void BelrerixFaceSDKLocalRegister(String serviceId, Activity mActivity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) throws BelrerixFaceSDKException;

    /**
     * 本地比对方式
     * @param registeredBase64 注册信息
     * @param serviceId 业务ID
     */
    void BelrerixFaceSDKLocalCompare(byte[] registeredBase64, String serviceId, Activity mActivity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) throws BelrerixFaceSDKException;

    /**
     * 实名注册，使用身份证图片信息完成实名注册、比对
     * @param frontIdCardBase64 身份证正面图片的BASE64形式
     * @param serviceId         业务ID
     * @param serviceRefId      业务流水号
     */
    void BelrerixFaceSDKRealNameRegister(String frontIdCardBase64, String serviceId, String serviceRefId, Activity mActivity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) throws BelrerixFaceSDKException;

    /**
     * 实名认证
     * @param serviceId 业务ID
     * @param serviceRefId 业务流水号
     */
    void BelrerixFaceSDKRealNameVerify(final String serviceId, final String serviceRefId, final String isSaveVideo, Activity mActivity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) throws BelrerixFaceSDKException;

    /**
     * 其他证件注册
     * @param serviceId serviceId
     * @param uploadFile uploadFileHash
     * @param idType 证件类型
     * @param serviceRefId 业务流水号
     */
    void BelrerixFaceSDKOtherIDRegister(final String serviceId, final String uploadFile, final int idType, String serviceRefId, Activity mActivity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) throws BelrerixFaceSDKException;

    /**
     * 静默方式注册
     * @param activity 当前Activity
     * @param serviceId 业务流水号
     * @param resourceIdentify 不为空时用于识别本次比对请求
     * @param saveVideo 是否保存视频
     * @param callback 回调函数
     */
    void SilenceDetectFaceRegisterEx(Activity activity, String serviceId, String resourceIdentify, String saveVideo, File idPhoto, File faceImage, BelrerixFaceSDKCallback<Boolean> callback) throws BelrerixFaceSDKException;

    /**
     * 静默方式证件认证并注册
     * @param activity 当前Activity
     * @param serviceId 业务流水号
     * @param resourceIdentify 不为空时用于识别本次比对请求
     * @param idType 证件类型，见 BelrerixFaceSDKConstant 中的 ID_TYPE_* 常量
     * @param cardNumber 证件号
     * @param name 姓名
     * @param idCardFrontBase64 base64后的证件照片正面图像
     * @param callback 回调函数
     */
    void SilenceDetectAndAuthenticateFaceRegisterEx(Activity activity, String serviceId, String resourceIdentify, int idType, String cardNumber, String name, String idCardFrontBase64, File idPhoto, File faceImage, BelrerixFaceSDKCallback<Boolean> callback) throws BelrerixFaceSDKException;

    /**
     * 静默方式进行比对
     * @param activity 当前Activity
     * @param cardNumber 证件号
     * @param name 姓名
     * @param info 信息
     * @param callback 回调函数
     */
    void SilenceDetectFaceCompareEx(Activity activity, String cardNumber, String name, String info, File idPhoto, File faceImage, BelrerixFaceSDKCallback<Boolean> callback) throws BelrerixFaceSDKException;

    /**
     * 身份证OCR扫描
     * @param activity 当前Activity
     * @param facing 本次扫描使用的摄像头
     * @param resourceIdentify 不为空时用于识别本次比对请求
     */
    void IDCardOcrEx(Activity activity, int facing, String resourceIdentify, String idName, String idNumber, File idFile, BelrerixFaceSDKCallback<IDInfo> callback) throws BelrerixFaceSDKException;
}
