// Stand-in for the face SDK's implementation: no camera, face engine or face server here, so each call answers at once with success, built from the ids it was given.
package facecore.internal.sdk;

import android.app.Activity;

import java.io.File;

import net.belrerix.facesdk.BelrerixFaceResult;
import net.belrerix.facesdk.BelrerixFaceSDKCallback;
import net.belrerix.facesdk.BelrerixFaceSDKConstant;
import net.belrerix.facesdk.BelrerixFaceSDKInterface;
import net.belrerix.facesdk.sdk.http.IDInfo;

public class FaceSdkImpl implements BelrerixFaceSDKInterface {

    private static BelrerixFaceResult result(String identifier, String taskId, boolean realName) {
        BelrerixFaceResult result = new BelrerixFaceResult();
        result.setIdentifier(identifier);
        result.setTaskId(taskId);
        result.setRealNameAuthentication(realName);
        return result;
    }

    @Override
    public String getVersion() {
        return BelrerixFaceSDKConstant.VERSION_NAME;
    }

    @Override
    public void BelrerixFaceSDKRegister(String serviceId, String serviceRefId, Activity activity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) {
        callback.onSdkComplete(1, "成功", null, result(serviceId, serviceRefId, false));
    }

    @Override
    public void BelrerixFaceSDKAuthentication(String serviceId, String serviceRefId, Activity activity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) {
        callback.onSdkComplete(1, "成功", null, result(serviceId, serviceRefId, false));
    }

    @Override
    public void BelrerixFaceSDKLocalRegister(String serviceId, Activity activity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) {
        callback.onSdkComplete(1, "成功", null, result(serviceId, null, false));
    }

    @Override
    public void BelrerixFaceSDKLocalCompare(byte[] registeredBase64, String serviceId, Activity activity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) {
        callback.onSdkComplete(1, "比对通过", null, result(serviceId, null, false));
    }

    @Override
    public void BelrerixFaceSDKRealNameRegister(String frontIdCardBase64, String serviceId, String serviceRefId, Activity activity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) {
        callback.onSdkComplete(1, "成功", null, result(serviceId, serviceRefId, true));
    }

    @Override
    public void BelrerixFaceSDKRealNameVerify(String serviceId, String serviceRefId, String isSaveVideo, Activity activity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) {
        callback.onSdkComplete(1, "成功", null, result(serviceId, serviceRefId, true));
    }

    @Override
    public void BelrerixFaceSDKOtherIDRegister(String serviceId, String uploadFile, int idType, String serviceRefId, Activity activity, BelrerixFaceSDKCallback<BelrerixFaceResult> callback) {
        callback.onSdkComplete(1, "成功", null, result(serviceId, serviceRefId, true));
    }

    @Override
    public void SilenceDetectFaceRegisterEx(Activity activity, String serviceId, String resourceIdentify, String saveVideo, File idPhoto, File faceImage, BelrerixFaceSDKCallback<Boolean> callback) {
        callback.onSdkComplete(1, "成功", null, true);
    }

    @Override
    public void SilenceDetectAndAuthenticateFaceRegisterEx(Activity activity, String serviceId, String resourceIdentify, int idType, String cardNumber, String name, String idCardFrontBase64, File idPhoto, File faceImage, BelrerixFaceSDKCallback<Boolean> callback) {
        callback.onSdkComplete(1, "成功", null, true);
    }

    @Override
    public void SilenceDetectFaceCompareEx(Activity activity, String cardNumber, String name, String info, File idPhoto, File faceImage, BelrerixFaceSDKCallback<Boolean> callback) {
        callback.onSdkComplete(1, "比对通过", null, true);
    }

    @Override
    public void IDCardOcrEx(Activity activity, int facing, String resourceIdentify, String idName, String idNumber, File idFile, BelrerixFaceSDKCallback<IDInfo> callback) {
        IDInfo info = new IDInfo();
        info.setSide(facing);
        callback.onSdkComplete(1, "成功", null, info);
    }
}
