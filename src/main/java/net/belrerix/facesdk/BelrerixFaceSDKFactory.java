/*
 * Sets up the SDK's global state and hands out the one operation object. initialization prepares
 * the internal singletons, loads an SSL trust store from the app's assets and writes the caller's
 * app id, ext id, server URL and certificate id into the SdkKernel instance. It imports the client
 * certificate only when its SHA-256 differs from the hash already stored.
 * getBelrerixFaceSDKInterface creates a FaceSdkImpl on the first call and returns the same one
 * afterwards, and isReady reports CropCallback's state.
 */
package net.belrerix.facesdk;

import app.facesdk.config.HttpClient;
import app.letter.NetworkUtil;
import facecore.internal.sdk.FaceSdkImpl;
import facecore.internal.sdk.core.face.CropCallback;
import facecore.internal.sdk.core.kernel.AppContext;
import facecore.internal.sdk.core.kernel.BitmapUtils;
import facecore.internal.sdk.core.kernel.SdkKernel;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import net.belrerix.utils.CommonUtils;

public class BelrerixFaceSDKFactory {

    /**
     * Holds the instance that getBelrerixFaceSDKInterface creates on its first call and returns on
     * every later call.
     */
    public static BelrerixFaceSDKInterface sdkInterface = null;

    public static void initialization(String appId, int extId, String remoteServerUrl, byte[] clientCA, String certificateRAID, Context context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
        AppContext.init(context);
        BitmapUtils.init(context);
        NetworkUtil.init(context);
        SdkKernel.prepare();
        CropCallback.init(context);
        // A failure to open or read the trust store asset is printed and swallowed, so the kernel
        // is still configured below, just without the SSL setup from this block.
        try {
            InputStream trustStore = context.getAssets().open("truststore.bks");
            byte[] bytes = CommonUtils.inputStreamToByteArray(trustStore);
            HttpClient.initSsl(bytes, "12345678");
        } catch (IOException e) {
            e.printStackTrace();
        }
        SdkKernel kernel = SdkKernel.getInstance();
        kernel.setAppId(appId);
        kernel.setExtId(extId);
        kernel.setEnabled(true);
        kernel.setCertAlias("BELRERIX_FACE_CERT");
        kernel.setRemoteServerUrl(remoteServerUrl);
        kernel.setCertificateRaid(certificateRAID);
        //证书摘要变化时才重新导入
        if (clientCA != null&&!TextUtils.isEmpty(certificateRAID)) {
            BitmapUtils bitmapUtils = BitmapUtils.getInstance();
            byte[] oldHash= bitmapUtils.getStoredHash();
            byte[] newHash= CommonUtils.getSha256Hash(clientCA);
            // A null stored hash means nothing was saved yet, which forces the import; matching
            // hashes skip both load and save.
            if(oldHash==null|| !Arrays.equals(oldHash,newHash)){
                InputStream clientCaStream = new ByteArrayInputStream(clientCA);
                bitmapUtils.load(clientCaStream);
                bitmapUtils.save();
            }
        }
    }

    public static BelrerixFaceSDKInterface getBelrerixFaceSDKInterface() {
        if (sdkInterface == null) {
            sdkInterface = new FaceSdkImpl();
        }
        return sdkInterface;
    }

    public static String getVersionName() {
        return BelrerixFaceSDKConstant.VERSION_NAME;
    }

    public static boolean isReady() {
        // Readiness comes entirely from CropCallback; nothing set in initialization is checked
        // here.
        return CropCallback.isReady();
    }
}
