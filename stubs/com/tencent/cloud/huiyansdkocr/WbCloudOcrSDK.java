// Stand-in for the Tencent Huiyan OCR SDK: login takes the input data as given; scanning an ID card needs a camera and the vendor service, so every scan ends with an error code.
package com.tencent.cloud.huiyansdkocr;

import android.content.Context;
import android.os.Bundle;

import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

import java.io.Serializable;

public class WbCloudOcrSDK {
    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();
    private EXIDCardResult resultReturn;

    public enum WBOCRTYPEMODE { WBOCRSDKTypeNormal, WBOCRSDKTypeFrontSide, WBOCRSDKTypeBackSide }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    /**
     * The listener is answered before init returns, and only the presence of "inputData" is
     * checked; the vendor SDK logs in to its service with those values and reports the outcome
     * later.
     */
    public void init(Context context, Bundle data, OcrLoginListener listener) {
        if (data.getSerializable("inputData") == null) {
            listener.onLoginFailed("-1", "inputData is missing");
        } else {
            listener.onLoginSuccess();
        }
    }

    /**
     * onFinish runs before this method returns and no activity is started, so getResultReturn then
     * gives null, where the vendor SDK reports after its scanning activity closes.
     */
    public void startActivityForOcr(Context context, IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        resultReturn = null;
        listener.onFinish("200101", "ID card scanning is not available: no camera or OCR service on this host");
    }

    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }

    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
        }
    }
}
