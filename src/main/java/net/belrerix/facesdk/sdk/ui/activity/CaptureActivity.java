/*
 * Runs one face-capture session: it reads the caller's settings from the launching Intent, picks a
 * capture callback by the integer mode, and hosts a CropCallback fragment that delivers the
 * cropped face. Each callback saves the captured bitmap to the shared tempFile, then either starts
 * an HTTP request or posts data locally through a LetterClient bound to a MSG_* code and the
 * main-looper handler. The reply comes back as a Message that dispatchResponse decodes per code.
 * Every outcome ends in finishWithCallback, which hands the result to the BelrerixFaceSDKCallback
 * registered under tag, removes it, and closes the activity. Fields such as tempFile,
 * faceIdentifier and captureSession are shared between the lifecycle methods and the callbacks, so
 * onCreate must fill them before onStart builds a callback and onResume must run before a crop
 * arrives.
 */
package net.belrerix.facesdk.sdk.ui.activity;

import internal.core.face.engine.capture.CropCallback;
import internal.core.face.engine.config.CallbackRegistry;
import internal.core.face.engine.config.SdkConfig;
import internal.core.ui.SessionHelper;
import internal.core.util.ImageFileUtil;
import app.letter.LetterClient;
import app.letter.LetterManager;
import app.letter.PermissionUtil;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import net.belrerix.facesdk.BelrerixFaceResult;
import net.belrerix.facesdk.BelrerixFaceSDKCallback;
import net.belrerix.facesdk.BelrerixFaceSDKConstant;
import net.belrerix.facesdk.sdk.R;
import net.belrerix.facesdk.sdk.http.BelrerixFaceHttpManager;
import net.belrerix.facesdk.sdk.http.RespExternalLogAdd;
import net.belrerix.facesdk.sdk.http.RespFaceIdentifierCompare;
import net.belrerix.facesdk.sdk.http.RespFaceIdentifierRegistered;
import net.belrerix.facesdk.sdk.http.RespFaceInformationCompare;
import net.belrerix.facesdk.sdk.http.RespFaceInformationCompareThenRegister;
import net.belrerix.facesdk.sdk.http.RespGetTaskInfo;
import net.belrerix.utils.CommonUtils;
import net.belrerix.utils.LogUtil;

import org.opencv.android.OpenCVLoader;

/**
 *
 * 人脸验证回调Activity
 *
 */

public class CaptureActivity extends AppCompatActivity {
    /**
     * Intent extra key kept alongside the other NFE/NEF keys; onCreate reads the other keys into
     * the fields declared below.
     */
    public static final String EXTRA_NFE00000001 = "NFE00000001";
    /**
     * 工作流模式
     */
    public static final String EXTRA_MODE = "NFE00000002";
    /**
     * 应用ID
     */
    public static final String EXTRA_APP_ID = "NFE00000003";
    /**
     * APP密钥
     */
    public static final String EXTRA_APP_SECRET = "NFE00000004";
    /**
     * 视频存储地址
     */
    public static final String EXTRA_VIDEO_STORE_PATH = "NEF00000005";
    /**
     * 该应用下业务标识
     */
    public static final String EXTRA_FACE_IDENTIFIER = "NEF00000006";
    /**
     * 场景码
     */
    public static final String EXTRA_SCENE_CODE = "NEF00000007";
    /**
     * 用于比对的参考图像文件
     */
    public static final String EXTRA_REFERENCE_IMAGE = "NEF00000008";
    /**
     * 临时文件路径
     */
    public static final String EXTRA_TEMP_FILE = "NEF00000009";
    /**
     * 授权流水号
     */
    public static final String EXTRA_AUTH_ID = "NEF00000010";
    /**
     * 用户ID
     */
    public static final String EXTRA_USER_ID = "NEF00000011";
    /**
     * 渠道号
     */
    public static final String EXTRA_CHANNEL = "NEF00000012";
    /**
     * 标签
     */
    public static final String EXTRA_TAG = "NEF00000013";
    /**
     * 服务端，刷脸实名注册
     */
    public static final int MODE_REAL_NAME_REGISTER = 0x0600;
    /**
     * 服务端，刷脸注册
     */
    public static final int MODE_FACE_REGISTER = 0x0601;
    /**
     * 服务端，其他证件注册人脸
     */
    public static final int MODE_CERTIFICATE_REGISTER = 0x0602;
    /**
     * 服务端，刷脸身份验证
     */
    public static final int MODE_IDENTITY_VERIFY = 0x0603;
    /**
     * 本地人脸注册
     */
    public static final int MODE_LOCAL_REGISTER = 0x0604;
    /**
     * 本地人脸比对
     */
    public static final int MODE_LOCAL_COMPARE = 0x0605;
    /**
     * 服务端，实名信息人证合一核验
     */
    public static final int MODE_INFORMATION_COMPARE = 0x0606;
    /**
     * 第三方人像静态活体人脸注册
     */
    public static final int MODE_SILENT_REGISTER = 0x0607;
    /**
     * 第三方人像静态活体人脸和人证合一比对注册
     */
    public static final int MODE_SILENT_CERTIFICATION_REGISTER = 0x0608;
    /**
     * 第三方人像静态活体和比对
     */
    public static final int MODE_SILENT_COMPARE = 0x0609;
    /**
     * 刷脸实名注册回调handler
     */
    public static final int MSG_REAL_NAME_REGISTER = 0x0700;
    /**
     * 刷脸注册回调handler
     */
    public static final int MSG_FACE_REGISTER = 0x0701;
    /**
     * 其他证件注册人脸回调handler
     */
    public static final int MSG_CERTIFICATE_REGISTER = 0x0702;
    /**
     * 刷脸身份验证回调handler
     */
    public static final int MSG_IDENTITY_VERIFY = 0x0703;
    /**
     * 本地人脸注册回调handler
     */
    public static final int MSG_LOCAL_REGISTER = 0x0704;
    /**
     * 本地人脸比对回调handler
     */
    public static final int MSG_LOCAL_COMPARE = 0x0705;
    /**
     * 实名信息人证合一核验回调handler
     */
    public static final int MSG_INFORMATION_COMPARE = 0x0706;
    /**
     * 第三方人像静态活体人脸注册回调handler
     */
    public static final int MSG_SILENT_REGISTER = 0x0707;
    /**
     * 第三方人像静态活体人脸和人证合一比对注册回调handler
     */
    public static final int MSG_SILENT_CERTIFICATION_REGISTER = 0x0708;
    /**
     * 第三方人像静态活体和比对回调handler
     */
    public static final int MSG_SILENT_COMPARE = 0x0709;
    /**
     * 日志上传回调handler
     */
    public static final int MSG_LOG_UPLOAD = 0x0710;

    /**
     * 访问权限请求code
     */
    public final int requestCode = 0x8889;
    /**
     * SDK标签
     */
    public String tag;
    /**
     * 当前工作流模式
     */
    public int mode;
    /**
     * 当前采集模块
     */
    public CropCallback captureFragment;
    /**
     * 回调Handler
     */
    public Handler handler;
    /**
     * 提示框
     */
    public AlertDialog dialog;
    /**
     * 人脸识别参考图像路径
     */
    public String referenceImagePath;
    /**
     * 人脸识别参考图像
     */
    public byte[] referenceBytes;
    /**
     * 应用的id
     */
    public String appId;
    /**
     * 应用的密钥
     */
    public String appSecret;
    /**
     * 视频存储地址
     */
    public String videoStorePath;
    /**
     * 业务标识
     */
    public String faceIdentifier;
    /**
     * 临时文件
     */
    public File tempFile;
    /**
     * 授权流水号
     */
    public String authId;
    /**
     * 用户ID
     */
    public String userId;
    /**
     * 渠道号
     */
    public String channel;
    /**
     * 场景码
     */
    public Integer sceneCode;
    /**
     * Session控制
     */
    public SessionHelper captureSession;
    /**
     * 业务标题，用于日志上传
     */
    public String title;


    /**
     * On API levels below 23 (M) it returns at once, because runtime permissions do not exist
     * there. It checks storage-write, camera and audio-record permission. If any is missing, it
     * ends the session with code 0 and a message that names each missing one. It does not ask for
     * them itself. It is called from both onStart and onResume.
     */
    private void checkPermissions() {
        // Gets one label per missing permission, each followed by a space. For example, with
        // camera and audio missing the text is "未取得摄像头权限 未取得录音权限 ".
        String txt = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> appPermission = new ArrayList<>();

        if (!PermissionUtil.hasStoragePermission(this)) {
            txt += "未取得存储写权限 ";
            appPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!PermissionUtil.hasCameraPermission(this)) {
            txt += "未取得摄像头权限 ";
            appPermission.add(Manifest.permission.CAMERA);
        }
        if (!PermissionUtil.hasAudioPermission(this)) {
            txt += "未取得录音权限 ";
            appPermission.add(Manifest.permission.RECORD_AUDIO);
        }
        // The list is only used to count missing permissions; any count above zero finishes with
        // code 0, which finishWithCallback labels 验证失败 in the uploaded log.
        if (appPermission.size() > 0) {
            finishWithCallback(0, "未取得足够权限，" + txt, null, null);
        }
    }

    /**
     * Handles the result of a runtime permission request without checking the request code. A
     * grant result other than 0 (PERMISSION_GRANTED) adds a hint telling the user to enable that
     * permission by hand. The hints are logged and shown together in one long toast. The session
     * is not finished here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String info = "";
        // permissions and grantResults are parallel arrays, so index i pairs each permission with
        // its own result.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[i] != 0) {
                LogUtil.getInstance().e("请手动开启读写存储卡权限\n");
                info += "请手动开启读写存储卡权限\n";
            }
            if (permissions[i].equals(Manifest.permission.CAMERA) && grantResults[i] != 0) {
                LogUtil.getInstance().e("请手动开启摄像头使用权限\n");
                info += "请手动开启摄像头使用权限\n";
            }
            if (permissions[i].equals(Manifest.permission.RECORD_AUDIO) && grantResults[i] != 0) {
                LogUtil.getInstance().e("请手动开启音频录制权限\n");
                info += "请手动开启音频录制权限\n";
            }
        }
        // No toast is shown when every listed permission was granted, or when the arrays are
        // empty.
        if (!TextUtils.isEmpty(info)) {
            Toast.makeText(this, info, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 服务端错误码换算后结束并通知
     * @param code 任务中的错误码
     * @param message 错误信息
     */
    private void reportError(int code, String message) {
        // Moves the server code into the negative range that finishWithCallback maps to a label.
        // For example, 497 becomes -3 (无效调用), and an HTTP code of 500 passed on a null-contents
        // reply becomes 0 (验证失败). The Boolean false is passed as the result, so the code-1
        // delayed-finish path is never taken from here.
        finishWithCallback(code - 500, message, null, false);
    }

    /**
     * Runs on the main thread through CaptureHandler and turns each reply into exactly one
     * finishWithCallback call, except for log uploads. A server reply counts as success only when
     * the HTTP code is 200, status is 1, contents is non-null and the contents code is 1. Success
     * branches fill action, strMsg and result and break to the tail. Failure branches call
     * reportError and return. The silent-liveness branches finish inline and return.
     */
    private void dispatchResponse(Message message) {
        String strMsg = null;
        Integer action = null;
        BelrerixFaceResult result = null;
        // message.what is matched against the MSG_* codes that each callback factory passes to
        // LetterClient.start together with this activity's handler.
        int code = message.what;
        // The payload is taken out of the Message through LetterManager and cast per case. The
        // cast therefore depends on each MSG_* code being started with the matching LetterClient
        // type parameter.
        LetterManager manager = LetterManager.getInstance();
        RespGetTaskInfo.TaskInfo taskInfo;
        LogUtil.getInstance().debug("receive message");
        switch (code) {
            case MSG_REAL_NAME_REGISTER:
                RespFaceInformationCompareThenRegister compareThenRegisterResponse = (RespFaceInformationCompareThenRegister) manager.getObject(message);
                if (compareThenRegisterResponse.getHttpCode() == 200 && compareThenRegisterResponse.getStatus() == 1 && compareThenRegisterResponse.getContents() != null && compareThenRegisterResponse.getContents().getCode() == 1) {
                    // action is always 1 on this path, because the condition above requires the
                    // contents code to be 1.
                    action = compareThenRegisterResponse.getContents().getCode();
                    strMsg = compareThenRegisterResponse.getContents().getResult_message();

                    result = new BelrerixFaceResult();
                    // For real-name registration the identifier comes from the server reply. The
                    // other register branches copy the faceIdentifier field instead.
                    result.setIdentifier(compareThenRegisterResponse.getContents().getFace_identifier());
                    result.setTaskId(compareThenRegisterResponse.getContents().getTask_id());
                    result.setRealNameAuthentication(true);
                } else {
                    // When contents is present its code and message are reported. Otherwise the
                    // HTTP code and the top-level message are reported, and reportError shifts
                    // either one by 500.
                    if (compareThenRegisterResponse.getContents() != null) {
                        reportError(compareThenRegisterResponse.getContents().getCode(), compareThenRegisterResponse.getContents().getResult_message());
                    } else {
                        reportError(compareThenRegisterResponse.getHttpCode(), compareThenRegisterResponse.getMessage());
                    }
                    return;
                }
                break;
            // Both register modes share one reply type. For MSG_CERTIFICATE_REGISTER,
            // faceIdentifier was derived as a SHA-256 hex in createIdentifierRegisterCallback. For
            // MSG_FACE_REGISTER it is the value from EXTRA_FACE_IDENTIFIER.
            case MSG_FACE_REGISTER:
            case MSG_CERTIFICATE_REGISTER:
                RespFaceIdentifierRegistered registeredResponse = (RespFaceIdentifierRegistered) manager.getObject(message);
                if (registeredResponse.getHttpCode() == 200 && registeredResponse.getStatus() == 1 && registeredResponse.getContents() != null && registeredResponse.getContents().getCode() == 1) {
                    action = registeredResponse.getContents().getCode();
                    strMsg = registeredResponse.getContents().getResult_message();
                    result = new BelrerixFaceResult();
                    result.setIdentifier(faceIdentifier);
                    result.setTaskId(registeredResponse.getContents().getTask_id());
                    // Plain face registration reports realNameAuthentication as false, whatever
                    // the server returns.
                    result.setRealNameAuthentication(false);
                } else {
                    if (registeredResponse.getContents() != null) {
                        reportError(registeredResponse.getContents().getCode(), registeredResponse.getContents().getResult_message());
                    } else {
                        reportError(registeredResponse.getHttpCode(), registeredResponse.getMessage());
                    }
                    return;
                }
                break;
            case MSG_IDENTITY_VERIFY:
                RespFaceIdentifierCompare identifierCompareResponse = (RespFaceIdentifierCompare) manager.getObject(message);
                if (identifierCompareResponse.getHttpCode() == 200 && identifierCompareResponse.getStatus() == 1 && identifierCompareResponse.getContents() != null && identifierCompareResponse.getContents().getCode() == 1) {
                    action = identifierCompareResponse.getContents().getCode();
                    strMsg = identifierCompareResponse.getContents().getResult_message();
                    result = new BelrerixFaceResult();
                    result.setIdentifier(faceIdentifier);
                    // The real-name flag is taken from the server's compare contents rather than
                    // fixed, unlike the register branches.
                    result.setRealNameAuthentication(identifierCompareResponse.getContents().isIs_real_name_verify());
                    result.setTaskId(identifierCompareResponse.getContents().getTask_id());
                } else {
                    if (identifierCompareResponse.getContents() != null) {
                        reportError(identifierCompareResponse.getContents().getCode(), identifierCompareResponse.getContents().getResult_message());
                    } else {
                        reportError(identifierCompareResponse.getHttpCode(), identifierCompareResponse.getMessage());
                    }
                    return;
                }
                break;
            // Local registration has no server reply. The payload is the CaptureData posted by
            // createFaceCompareCallback, and success means the saved image file exists.
            case MSG_LOCAL_REGISTER:
                CaptureData responseData = (CaptureData) manager.getObject(message);
                result = new BelrerixFaceResult();
                // The face rectangle from the crop is passed to the caller whether or not the file
                // exists.
                result.setFaceRect(responseData.faceRect);
                // If the file is missing, action stays null, so the tail below skips
                // finishWithCallback and no callback fires for this message.
                if (responseData.file.exists()) {
                    action = 1;
                    strMsg = "成功";
                }
                break;
            case MSG_LOCAL_COMPARE:
                // The Boolean payload comes from createCompareCallback.onDone; the cast below
                // unboxes it.
                result = new BelrerixFaceResult();
                // true maps to action 1 and false to action 2; both finish with an empty
                // BelrerixFaceResult.
                boolean compareResult = (boolean) manager.getObject(message);
                if (compareResult) {
                    action = 1;
                    strMsg = "比对通过";
                } else {
                    action = 2;
                    strMsg = "比对不通过";
                }
                break;
            // Information compare returns an authorization serial number and a task id, but no
            // identifier.
            case MSG_INFORMATION_COMPARE:
                RespFaceInformationCompare informationCompareResponse = (RespFaceInformationCompare) manager.getObject(message);
                if (informationCompareResponse.getHttpCode() == 200 && informationCompareResponse.getStatus() == 1 && informationCompareResponse.getContents() != null && informationCompareResponse.getContents().getCode() == 1) {
                    action = informationCompareResponse.getContents().getCode();
                    strMsg = informationCompareResponse.getContents().getResult_message();
                    result = new BelrerixFaceResult();
                    result.setAuthSerialNumber(informationCompareResponse.getContents().getAuthSerialNumber());
                    result.setTaskId(informationCompareResponse.getContents().getTask_id());
                } else {
                    if (informationCompareResponse.getContents() != null) {
                        reportError(informationCompareResponse.getContents().getCode(), informationCompareResponse.getContents().getResult_message());
                    } else {
                        reportError(informationCompareResponse.getHttpCode(), informationCompareResponse.getMessage());
                    }
                    return;
                }
                break;
            // Register and compare via silent liveness share one decoding. After the top-level
            // success check, only the first task info decides the outcome. Callers of these modes
            // receive a Boolean as the result, which is true only for task code 1.
            case MSG_SILENT_REGISTER:
            case MSG_SILENT_COMPARE:
                RespGetTaskInfo silentTaskResponse = (RespGetTaskInfo) manager.getObject(message);
                boolean resultGetTask = false;
                if (silentTaskResponse.getHttpCode() == 200 && silentTaskResponse.getStatus() == 1 && silentTaskResponse.getContents() != null && silentTaskResponse.getContents().getCode() == 1) {
                    action = silentTaskResponse.getContents().getCode();
                    strMsg = silentTaskResponse.getContents().getResult_message();
                    result = new BelrerixFaceResult();
                    result.setIdentifier(faceIdentifier);
                    // An empty task list skips this block and finishes with the top-level action 1
                    // and result false.
                    if (silentTaskResponse.getContents().getTask_infos().size() > 0) {
                        taskInfo = silentTaskResponse.getContents().getTask_infos().get(0);
                        result.setTaskId(taskInfo.getTask_id());
                        action = taskInfo.getContents().getCode();
                        strMsg = taskInfo.getContents().getResult_message();
                        // A positive task code finishes as is: 1 gives true and 2 gives false. A
                        // code of 0 or below goes through reportError. For example, 0 becomes
                        // -500, which is labelled 未知错误情况.
                        if (action > 0) {
                            resultGetTask = action == 1;
                            finishWithCallback(action, strMsg, null, resultGetTask);
                            return;
                        } else {
                            reportError(action, strMsg);
                            return;
                        }
                    }
                    // Reached only when task_infos is empty. action is still 1 here, but
                    // resultGetTask stays false.
                    finishWithCallback(action, strMsg, null, resultGetTask);
                    return;
                } else {
                    if (silentTaskResponse.getContents() != null) {
                        reportError(silentTaskResponse.getContents().getCode(), silentTaskResponse.getContents().getResult_message());
                    } else {
                        reportError(silentTaskResponse.getHttpCode(), silentTaskResponse.getMessage());
                    }
                }
                // Every silent-mode path has already finished or reported by this point, so the
                // tail below is never reached for these codes.
                return;
            // Same decoding as the silent branches above. On task code 1 it also stores an HMAC
            // signature in SdkConfig before finishing, so that a later silent registration can
            // send it.
            case MSG_SILENT_CERTIFICATION_REGISTER:
                RespGetTaskInfo certificationTaskResponse = (RespGetTaskInfo) manager.getObject(message);
                boolean certificationPassed = false;
                if (certificationTaskResponse.getHttpCode() == 200 && certificationTaskResponse.getStatus() == 1 && certificationTaskResponse.getContents() != null && certificationTaskResponse.getContents().getCode() == 1) {
                    action = certificationTaskResponse.getContents().getCode();
                    strMsg = certificationTaskResponse.getContents().getResult_message();
                    result = new BelrerixFaceResult();
                    result.setIdentifier(faceIdentifier);
                    if (certificationTaskResponse.getContents().getTask_infos().size() > 0) {
                        taskInfo = certificationTaskResponse.getContents().getTask_infos().get(0);
                        result.setTaskId(taskInfo.getTask_id());
                        action = taskInfo.getContents().getCode();
                        strMsg = taskInfo.getContents().getResult_message();
                        // The real-name flag mirrors the task code, but this branch hands the
                        // caller the Boolean certificationPassed.
                        result.setRealNameAuthentication(taskInfo.getContents().getCode() == 1);
                        if (action > 0) {
                            certificationPassed = action == 1;
                            if (certificationPassed) {
                                // On task code 1, an HMAC of appSecret keyed with ID_CARD_HMAC_KEY
                                // is stored in SdkConfig, and createFaceRegisterCallback later sends that
                                // stored signature. A key or algorithm failure is only printed,
                                // and the activity still finishes below.
                                try {
                                    String signature = CommonUtils.generateHmac256(appSecret, BelrerixFaceSDKConstant.ID_CARD_HMAC_KEY.getBytes(StandardCharsets.UTF_8));
                                    SdkConfig.getInstance().setSignature(signature);
                                } catch (InvalidKeyException | NoSuchAlgorithmException e) {
                                    e.printStackTrace();
                                }
                            }
                            finishWithCallback(action, strMsg, null, certificationPassed);
                            return;
                        } else {
                            reportError(action, strMsg);
                            return;
                        }
                    }
                    // Empty task list: finishes with action 1 and result false, and no signature
                    // is stored.
                    finishWithCallback(action, strMsg, null, certificationPassed);
                    return;
                } else {
                    if (certificationTaskResponse.getContents() != null) {
                        reportError(certificationTaskResponse.getContents().getCode(), certificationTaskResponse.getContents().getResult_message());
                    } else {
                        reportError(certificationTaskResponse.getHttpCode(), certificationTaskResponse.getMessage());
                    }
                }
                return;
            // Replies to the log upload started in finishWithCallback. Failures are only logged.
            // It returns without calling finishWithCallback again, because the session has already
            // finished by the time this reply is handled.
            case MSG_LOG_UPLOAD:
                RespExternalLogAdd logAddResponse = (RespExternalLogAdd) manager.getObject(message);
                if (logAddResponse.getHttpCode() != 200 || logAddResponse.getStatus() != 1 || logAddResponse.getContents() == null || logAddResponse.getContents().getCode() != 1) {
                    LogUtil.getInstance().debug("日志信息上传失败：" + logAddResponse.getMessage());
                }
                return;
        }
        // Only the successful server branches and the two local modes reach this point with a
        // non-null action.
        if (action != null) {
            finishWithCallback(action, strMsg, null, result);
        }
    }

    /**
     * Posts a log entry under the current mode title. It sends the outcome label, the message and
     * the encoded tempFile image, and routes the reply to MSG_LOG_UPLOAD. The upload is attempted
     * only on API 26 (O) and above. Any exception is printed and swallowed, so finishWithCallback
     * still goes on to finish the activity.
     */
    private void uploadExternalLog(String txt, String strMsg) {
        LetterClient<RespExternalLogAdd> tmp = new LetterClient<>();
        tmp.start(MSG_LOG_UPLOAD, handler);
        BelrerixFaceHttpManager httpManager = new BelrerixFaceHttpManager();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                httpManager.ex_log_add(title, txt, strMsg, ImageFileUtil.encodeFile(tempFile), tmp);
            }
        } catch (Exception tmpExc) {
            tmpExc.printStackTrace();
            tmpExc.getMessage();
        }
    }


    /**
     * Bound to the main looper in onCreate, so dispatchResponse, and the finishWithCallback calls
     * it makes, run on the UI thread.
     */
    public class CaptureHandler extends Handler {

        public CaptureHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            dispatchResponse(msg);
        }
    }

    /**
     * 人证比对并注册人脸Callback实现
     */
    private CropCallback.Callback createInformationRegisterCallback() {
        // The client is created and started when the callback is built, so the reply is routed to
        // MSG_REAL_NAME_REGISTER. The factory runs on each onStart, which creates a new client
        // each time.
        LetterClient<RespFaceInformationCompareThenRegister> tmp = new LetterClient<>();
        tmp.start(MSG_REAL_NAME_REGISTER, handler);
        return new CropCallback.Callback() {
            @Override
            public void onCrop(Bitmap bitmap, Rect rect) {
                BelrerixFaceHttpManager httpManager = new BelrerixFaceHttpManager();
                // Keeps a tempFile set by EXTRA_TEMP_FILE or an earlier capture. Otherwise it
                // makes a cache file named by the current time in milliseconds, for example
                // temp_1700000000000.jpg.
                if (tempFile == null) {
                    tempFile = new File(getCacheDir().getPath() + "/temp_" + System.currentTimeMillis() + ".jpg");
                }
                try {
                    // A null or recycled bitmap cannot be saved. The exception jumps to the catch
                    // block, which calls onError and ends the session with code 0.
                    if (bitmap == null || bitmap.isRecycled()) {
                        throw new Exception("未能完成人脸抓抓拍");
                    }
                    ImageFileUtil.saveBitmap(bitmap, tempFile);
                    // The request is issued before the waiting UI appears. captureSession must
                    // already exist, and onResume creates it.
                    httpManager.face_information_compare_then_register(appId, appSecret, 1, tempFile, tmp);
                    captureSession.showMessage("请稍候", "请稍候正在进行后台处理...");
                    captureSession.setLoading(true);
                    captureSession.setProgress(0, 0, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("发生错误情况", e);
                }
            }

            @Override
            public void onError(String message, Exception e) {
                // An empty BelrerixFaceResult with code 0 is handed to the caller. Code 0 skips
                // the delayed-finish path, so the log is uploaded and the activity closes at once.
                finishWithCallback(0, message, e, new BelrerixFaceResult());
            }
        };
    }

    /**
     * 其他证件注册人脸Callback实现
     */
    private CropCallback.Callback createIdentifierRegisterCallback() {
        // Routes replies to MSG_CERTIFICATE_REGISTER. The identifier is computed once, when the
        // callback is built, not per capture.
        LetterClient<RespFaceIdentifierRegistered> tmp = new LetterClient<>();
        tmp.start(MSG_CERTIFICATE_REGISTER, handler);
        // faceIdentifier is the hex SHA-256 of the UTF-8 bytes of appId, then appSecret, then
        // sceneCode in decimal. For example, appId "a", appSecret "b" and sceneCode 7 hash the
        // three bytes "ab7". A missing scene code hashes "-1".
        try {
            ByteArrayOutputStream tempStream = new ByteArrayOutputStream();
            tempStream.write(appId.getBytes(StandardCharsets.UTF_8));
            tempStream.write(appSecret.getBytes(StandardCharsets.UTF_8));
            tempStream.write(sceneCode.toString().getBytes(StandardCharsets.UTF_8));
            byte[] tempBytes = CommonUtils.getSha256Hash(tempStream.toByteArray());
            faceIdentifier = CommonUtils.byteArrayToHEX(tempBytes);
        } catch (Exception e) {
            e.printStackTrace();
            finishWithCallback(0, e.getMessage(), e, null);
            return null;
        }
        return new CropCallback.Callback() {
            @Override
            public void onCrop(Bitmap bitmap, Rect rect) {
                BelrerixFaceHttpManager httpManager = new BelrerixFaceHttpManager();
                // Always makes a new cache file, even if EXTRA_TEMP_FILE supplied a path.
                tempFile = new File(getCacheDir().getPath() + "/temp_" + System.currentTimeMillis() + ".jpg");
                try {
                    if (bitmap == null || bitmap.isRecycled()) {
                        throw new Exception("未能完成人脸抓抓拍");
                    }
                    ImageFileUtil.saveBitmap(bitmap, tempFile);
                    httpManager.face_identifier_registered(faceIdentifier, tempFile, false, tmp);
                    captureSession.showMessage("请稍候", "请稍候正在进行后台处理...");
                    captureSession.setLoading(true);
                    captureSession.setProgress(0, 0, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("发生错误情况", e);
                }
            }

            @Override
            public void onError(String message, Exception e) {
                finishWithCallback(0, message, e, new BelrerixFaceResult());
            }
        };
    }
    /**
     * 刷脸注册Callback实现
     */
    private CropCallback.Callback createIdentifierRegisteredCallback() {
        // Plain face registration. It sends the same request as certificate registration, but uses
        // faceIdentifier exactly as given in EXTRA_FACE_IDENTIFIER and routes the reply to
        // MSG_FACE_REGISTER.
        LetterClient<RespFaceIdentifierRegistered> tmp = new LetterClient<>();
        tmp.start(MSG_FACE_REGISTER, handler);
        return new CropCallback.Callback() {
            @Override
            public void onCrop(Bitmap bitmap, Rect rect) {
                BelrerixFaceHttpManager httpManager = new BelrerixFaceHttpManager();
                // Each crop gets a new cache file, replacing any tempFile set earlier.
                tempFile = new File(getCacheDir().getPath() + "/temp_" + System.currentTimeMillis() + ".jpg");
                try {
                    if (bitmap == null || bitmap.isRecycled()) {
                        throw new Exception("未能完成人脸抓抓拍");
                    }
                    ImageFileUtil.saveBitmap(bitmap, tempFile);
                    httpManager.face_identifier_registered(faceIdentifier, tempFile, false, tmp);
                    captureSession.showMessage("请稍候", "请稍候正在进行后台处理...");
                    captureSession.setLoading(true);
                    captureSession.setProgress(0, 0, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("发生错误情况", e);
                }
            }

            @Override
            public void onError(String message, Exception e) {
                LogUtil.getInstance().debug("Error Occurs");
                finishWithCallback(0, message, e, new BelrerixFaceResult());
            }
        };
    }
    /**
     * 刷脸身份验证Callback实现
     */
    private CropCallback.Callback createIdentifierCompareCallback() {
        // Identity verification routes replies to MSG_IDENTITY_VERIFY. It compares each new
        // capture against the identifier given in the Intent.
        LetterClient<RespFaceIdentifierCompare> tmp = new LetterClient<>();
        tmp.start(MSG_IDENTITY_VERIFY, handler);
        return new CropCallback.Callback() {
            @Override
            public void onCrop(Bitmap bitmap, Rect rect) {
                BelrerixFaceHttpManager httpManager = new BelrerixFaceHttpManager();
                tempFile = new File(getCacheDir().getPath() + "/temp_" + System.currentTimeMillis() + ".jpg");
                try {
                    if (bitmap == null || bitmap.isRecycled()) {
                        throw new Exception("未能完成人脸抓抓拍");
                    }
                    ImageFileUtil.saveBitmap(bitmap, tempFile);
                    // Sends the identifier and the freshly saved image. The reply carries the
                    // server's real-name flag, which dispatchResponse copies into the result.
                    httpManager.face_identifier_compare(faceIdentifier, tempFile, tmp);
                    captureSession.showMessage("请稍候", "请稍候正在进行后台处理...");
                    captureSession.setLoading(true);
                    captureSession.setProgress(0, 0, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("发生错误情况", e);
                }
            }

            @Override
            public void onError(String message, Exception e) {
                finishWithCallback(0, message, e, new BelrerixFaceResult());
            }
        };
    }
    /**
     * 人证比对Callback实现
     */
    private CropCallback.Callback createInformationCompareCallback() {
        // Information compare routes replies to MSG_INFORMATION_COMPARE, and reuses tempFile when
        // it is already set.
        LetterClient<RespFaceInformationCompare> tmp = new LetterClient<>();
        tmp.start(MSG_INFORMATION_COMPARE, handler);
        return new CropCallback.Callback() {
            @Override
            public void onCrop(Bitmap bitmap, Rect rect) {
                BelrerixFaceHttpManager httpManager = new BelrerixFaceHttpManager();
                if (tempFile == null) {
                    tempFile = new File(getCacheDir().getPath() + "/temp_" + System.currentTimeMillis() + ".jpg");
                }
                try {
                    if (bitmap == null || bitmap.isRecycled()) {
                        throw new Exception("未能完成人脸抓抓拍");
                    }
                    ImageFileUtil.saveBitmap(bitmap, tempFile);
                    // Uses the app credentials and the same mode flag 1 as real-name registration,
                    // but calls the compare-only request.
                    httpManager.face_information_compare(appId, appSecret, 1, tempFile, tmp);
                    captureSession.showMessage("请稍候", "请稍候正在进行后台处理...");
                    captureSession.setLoading(true);
                    captureSession.setProgress(0, 0, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("发生错误情况", e);
                }
            }

            @Override
            public void onError(String message, Exception e) {
                // This mode reports errors with a null result, unlike the BelrerixFaceResult passed
                // by the register modes.
                finishWithCallback(0, message, e, null);
            }
        };
    }
    /**
     * 第三方人像静态活体人脸注册Callback实现
     */
    private CropCallback.Callback createFaceRegisterCallback() {
        // Silent-liveness registration routes replies to MSG_SILENT_REGISTER. It reuses tempFile
        // when one is already set.
        LetterClient<RespGetTaskInfo> tmp = new LetterClient<>();
        tmp.start(MSG_SILENT_REGISTER, handler);
        return new CropCallback.Callback() {
            @Override
            public void onCrop(Bitmap bitmap, Rect rect) {
                BelrerixFaceHttpManager httpManager = new BelrerixFaceHttpManager();
                if (tempFile == null) {
                    tempFile = new File(getCacheDir().getPath() + "/temp_" + System.currentTimeMillis() + ".jpg");
                }
                try {
                    if (bitmap == null || bitmap.isRecycled()) {
                        throw new Exception("未能完成人脸抓抓拍");
                    }
                    ImageFileUtil.saveBitmap(bitmap, tempFile);
                    LogUtil.getInstance().debug("tmp file size =" + tempFile.length());
                    // Sends the device SSAID and the signature held in SdkConfig, which a
                    // successful certification registration stores. It also passes this activity
                    // to the HTTP manager.
                    httpManager.ex_silence_detect_face_register(tempFile, authId, userId, CommonUtils.getDeviceSSAID(CaptureActivity.this), SdkConfig.getInstance().getSignature(), channel, tmp, CaptureActivity.this);
                    captureSession.showMessage("请稍候", "请稍候正在进行后台处理...");
                    captureSession.setLoading(true);
                    captureSession.setProgress(0, 0, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("发生错误情况", e);
                }
            }

            @Override
            public void onError(String message, Exception e) {
                LogUtil.getInstance().debug("Error Occurs");
                // Errors in silent modes hand the caller a Boolean false, which matches the
                // Boolean results of the success path.
                finishWithCallback(0, message, e, false);
            }
        };
    }
    /**
     * 本地人脸注册Callback实现
     */
    private CropCallback.Callback createFaceCompareCallback() {
        // Local registration makes no network call. The saved file and face rectangle are posted
        // through the client to MSG_LOCAL_REGISTER, so dispatchResponse reports them on the main
        // thread.
        LetterClient<CaptureData> tmp = new LetterClient<>();
        tmp.start(MSG_LOCAL_REGISTER, handler);
        return new CropCallback.Callback() {
            @Override
            public void onCrop(Bitmap bitmap, Rect rect) {
                try {
                    // This mode writes only to a path given by EXTRA_TEMP_FILE. Without one, the
                    // first crop fails with 参数异常 and finishes with code 0.
                    if (tempFile == null) {
                        throw new Exception("参数异常");
                    }
                    if (bitmap == null || bitmap.isRecycled()) {
                        throw new Exception("未能完成人脸抓抓拍");
                    }
                    ImageFileUtil.saveBitmap(bitmap, tempFile);
                    captureSession.showMessage("请稍候", "请稍候正在进行后台处理...");
                    captureSession.setLoading(true);
                    captureSession.setProgress(0, 0, true);
                    // The payload carries both the file, which dispatchResponse checks for
                    // existence, and the crop rectangle, which is returned to the caller.
                    CaptureData data = new CaptureData();
                    data.file = tempFile;
                    data.faceRect = rect;
                    tmp.send(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("发生错误情况", e);
                }
            }

            @Override
            public void onError(String message, Exception e) {
                LogUtil.getInstance().debug("Error Occurs");
                finishWithCallback(0, message, e, new BelrerixFaceResult());
            }
        };
    }

    /**
     * 使用参考图片的本地人脸比对
     */
    private CropCallback.Callback createCompareCallback() {
        // Local compare against the reference image. onStart passes FACE_REFERENCE and
        // NEED_COMPARE to the fragment for this mode. The fragment reports the verdict through
        // onDone, not onCrop.
        LetterClient<Boolean> tmp = new LetterClient<>();
        tmp.start(MSG_LOCAL_COMPARE, handler);
        return new CropCallback.Callback() {
            @Override
            public void onCrop(Bitmap bitmap, Rect rect) {

            }

            @Override
            public void onError(String message, Exception e) {
                LogUtil.getInstance().debug("Error Occurs");
                finishWithCallback(0, message, e, null);
            }

            @Override
            public void onDone(boolean result) {
                LogUtil.getInstance().debug("compare done");
                try {
                    // Posting the Boolean through the client moves the result onto the handler
                    // thread. dispatchResponse then maps true to action 1 and false to action 2.
                    tmp.send(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 结束并通知回调
     * @param code 错误码
     * @param message 错误信息
     * @param e 异常实例
     * @param result 返回结果类型
     * @param <T> 泛型
     */
    public <T> void finishWithCallback(int code, String message, Exception e, T result) {
        // Ends the session. It notifies the caller's callback at most once, then either schedules
        // a delayed close or uploads a log entry and closes at once.
        LogUtil.getInstance().debug("finishAndInvokeCallBack");
        // The callback registered under tag is removed after its first call. A later
        // finishWithCallback, for example from a second permission check, finds nothing and skips
        // the notification.
        BelrerixFaceSDKCallback callback = CallbackRegistry.getInstance().get(tag);
        if (callback != null) {
            callback.onSdkComplete(code, message, e, result);
            CallbackRegistry.getInstance().remove(tag);
        }
        // Only a success (code 1) with a non-null result and a video store path takes this path.
        // It closes the activity one second later and skips the log upload.
        if (code == 1 && result != null) {
            if (videoStorePath != null){
                Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {

                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so finish is posted back to
                        // the UI thread.
                        runOnUiThread(() -> finish());
                    }
                };
                // 一秒后执行
                timer.schedule(timerTask, 1000);
                return;
            }
        }
        String ex_msg_txt;
        // Maps the result code to a log label. For example, 0 gives 验证失败, -1 gives 用户退出 and -3
        // gives 无效调用. Any other code, including a success of 1 without a video path and the
        // shifted server codes such as -500, is labelled 未知错误情况.
        switch (code) {
            case 0:
                ex_msg_txt = "验证失败";
                break;
            case -1:
                ex_msg_txt = "用户退出";
                break;
            case -2:
                ex_msg_txt = "服务端处理失败";
                break;
            case -3:
                ex_msg_txt = "无效调用";
                break;
            case -4:
                ex_msg_txt = "检索业务记录超时";
                break;
            case -5:
                ex_msg_txt = "操作被中断";
                break;
            default:
                ex_msg_txt = "未知错误情况";
                break;
        }
        uploadExternalLog(ex_msg_txt, message);
        finish();
        finish();
    }

    /**
     * Back does not close the activity at once. It shows a confirmation dialog, which is built
     * once and then reused.
     */
    @Override
    public void onBackPressed() {
        if (this.dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("注意");
            builder.setMessage("请确认是否退出");
            builder.setCancelable(false);
            // The positive button (关闭) only dismisses the dialog, and capture continues.
            builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            // The negative button (确认) ends the session with code -1, which is labelled 用户退出 in
            // the uploaded log.
            builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finishWithCallback(-1, "用户退出", null, null);
                }
            });
            dialog = builder.create();
        }
        // Prevents showing the same dialog twice when back is pressed repeatedly.
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the OpenCV native libraries before the capture fragment is created and added.
        OpenCVLoader.initDebug();
        setContentView(R.layout.face_capture_activity_main);
        captureFragment = new CropCallback();
        // The handler must exist before onStart, because every callback factory binds its
        // LetterClient to it.
        handler = new CaptureHandler(getMainLooper());

        Intent intent = getIntent();

        appId = intent.getStringExtra(EXTRA_APP_ID);
        appSecret = intent.getStringExtra(EXTRA_APP_SECRET);
        videoStorePath = intent.getStringExtra(EXTRA_VIDEO_STORE_PATH);
        authId = intent.getStringExtra(EXTRA_AUTH_ID);
        userId = intent.getStringExtra(EXTRA_USER_ID);
        tag = intent.getStringExtra(EXTRA_TAG);
        // An absent scene code becomes -1. sceneCode is therefore never null after this line, and
        // certificate registration hashes "-1" in that case.
        sceneCode = intent.getIntExtra(EXTRA_SCENE_CODE, -1);

        faceIdentifier = intent.getStringExtra(EXTRA_FACE_IDENTIFIER);

        referenceImagePath = intent.getStringExtra(EXTRA_REFERENCE_IMAGE);
        // The reference image is read only when a path is given. Silent compare needs
        // referenceBytes, and a null value makes its write fail.
        if (!TextUtils.isEmpty(referenceImagePath)) {
            referenceBytes = ImageFileUtil.readBytes(new File(referenceImagePath));
        }
        // An absent or unknown mode falls through to the default case in onStart, which finishes
        // with code -3 (无效调用).
        mode = intent.getIntExtra(EXTRA_MODE, -1);
        channel = intent.getStringExtra(EXTRA_CHANNEL);
        //使用传入的临时文件路径
        if (intent.getStringExtra(EXTRA_TEMP_FILE) != null) {
            // A caller-supplied temp path is kept by the modes that reuse tempFile. It is required
            // by local registration.
            tempFile = new File(Objects.requireNonNull(intent.getStringExtra(EXTRA_TEMP_FILE)));
        }
    }

    /**
     * Builds the fragment arguments and selects one capture callback by mode. It attaches the
     * callback and adds the fragment on every start. onStop removes the fragment, so the next
     * start creates new callbacks and LetterClients.
     */
    @Override
    public void onStart() {
        super.onStart();
        // A missing permission finishes the session here, but the rest of onStart still runs.
        checkPermissions();
        // The log file goes into the app-specific external files directory.
        File logFile = new File(getExternalFilesDir(null).getAbsolutePath() + "/log.txt");
        LogUtil.getInstance().setLogFile(logFile);
        //设定参数，准备启动
        Bundle arg = new Bundle();
        arg.putString("VIDEO_STORE_PATH", videoStorePath);
        // Local compare tells the fragment to run the comparison itself, using the reference image
        // path.
        if (mode == MODE_LOCAL_COMPARE) {
            arg.putBoolean("NEED_COMPARE", true);
            arg.putString("FACE_REFERENCE", referenceImagePath);
        }
        // Local registration asks the fragment for anti-spoofing checking, because no server check
        // follows.
        if (mode == MODE_LOCAL_REGISTER) {
            arg.putBoolean("ARGUMENT_NEED_ANTI_SPOOFING", true);
        }
        captureFragment.setArguments(arg);
        //判断模式，选择对应的回调
        CropCallback.Callback cb;
        switch (mode) {
            case MODE_REAL_NAME_REGISTER:
                cb = createInformationRegisterCallback();
                title = "服务端，刷脸实名注册";
                break;
            case MODE_FACE_REGISTER:
                cb = createIdentifierRegisteredCallback();
                title = "服务端，刷脸注册";
                break;
            case MODE_CERTIFICATE_REGISTER:
                cb = createIdentifierRegisterCallback();
                title = "服务端，其他证件注册人脸";
                break;
            case MODE_IDENTITY_VERIFY:
                cb = createIdentifierCompareCallback();
                title = "服务端，刷脸身份验证";
                break;
            case MODE_LOCAL_REGISTER:
                cb = createFaceCompareCallback();
                title = "本地，人脸注册";
                break;
            case MODE_LOCAL_COMPARE:
                cb = createCompareCallback();
                title = "本地，人脸比对";
                break;
            case MODE_INFORMATION_COMPARE:
                cb = createInformationCompareCallback();
                title = "服务端，实名信息人证合一核验";
                break;
            case MODE_SILENT_REGISTER:
                cb = createFaceRegisterCallback();
                title = "第三方人像静态活体人脸注册";
                break;
            case MODE_SILENT_CERTIFICATION_REGISTER:
                cb = createSilenceRegisterCallback();
                title = "第三方人像静态活体人脸和人证合一比对注册";
                break;
            case MODE_SILENT_COMPARE:
                cb = createSilenceCompareCallback();
                title = "第三方人像静态活体和比对";
                break;
            default:
                // Unknown modes never add the fragment.
                finishWithCallback(-3, "无效调用", null, null);
                return;
        }
        // cb is null only when createIdentifierRegisterCallback failed and has already finished
        // the session.
        if (cb != null) {
            captureFragment.setCallback(cb);
            // The platform FragmentManager places the capture fragment into the R.id.content
            // container of the activity layout.
            getFragmentManager().beginTransaction().add(R.id.content, captureFragment).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkPermissions();
        // A new SessionHelper is made on each resume. The callbacks use it to show the waiting
        // message and loading state, and onStop dismisses it.
        captureSession = SessionHelper.create(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.getInstance().debug("On Pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.getInstance().debug("On Stop");
        // captureSession and dialog are dismissed so that no window outlives the stopped activity.
        if (captureSession != null) {
            captureSession.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (captureFragment != null) {
            // commitAllowingStateLoss lets the removal go ahead after the activity state may
            // already have been saved during stop.
            getFragmentManager().beginTransaction().remove(captureFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Payload posted from createFaceCompareCallback to dispatchResponse for local registration. It
     * holds the saved image file and the crop rectangle of the face.
     */
    public class CaptureData implements Serializable {
        public File file;
        public Rect faceRect;
    }

    /**
     * 第三方人像静态活体人脸和人证合一比对注册实现
     */
    private CropCallback.Callback createSilenceRegisterCallback() {
        // Certification registration via silent liveness routes replies to
        // MSG_SILENT_CERTIFICATION_REGISTER. A task code of 1 in the reply stores the signature
        // that silent registration later sends.
        LetterClient<RespGetTaskInfo> tmp = new LetterClient<>();
        tmp.start(MSG_SILENT_CERTIFICATION_REGISTER, handler);
        return new CropCallback.Callback() {
            @Override
            public void onCrop(Bitmap bitmap, Rect rect) {
                BelrerixFaceHttpManager httpManager = new BelrerixFaceHttpManager();
                if (tempFile == null) {
                    tempFile = new File(getCacheDir().getPath() + "/temp_" + System.currentTimeMillis() + ".jpg");
                }
                try {
                    ImageFileUtil.saveBitmap(bitmap, tempFile);
                    // Besides the image, it sends the app credentials, auth and user ids, the
                    // device SSAID, the channel and the scene code, plus this activity.
                    httpManager.ex_silence_detect_certification_face_register(tempFile, appId, appSecret, authId, userId,
                            CommonUtils.getDeviceSSAID(CaptureActivity.this), channel, sceneCode, tmp, CaptureActivity.this);
                    captureSession.showMessage("请稍候", "请稍候正在进行后台处理...");
                    captureSession.setLoading(true);
                    captureSession.setProgress(0, 0, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("发生错误情况", e);
                }
            }

            @Override
            public void onError(String message, Exception e) {
                LogUtil.getInstance().debug("Error Occurs");
                finishWithCallback(0, message, e, false);
            }
        };
    }
    /**
     * 第三方人像静态活体和比对实现
     */
    private CropCallback.Callback createSilenceCompareCallback() {
        // Silent compare routes replies to MSG_SILENT_COMPARE. It uploads the reference image and
        // the fresh capture together.
        LetterClient<RespGetTaskInfo> tmp = new LetterClient<>();
        tmp.start(MSG_SILENT_COMPARE, handler);
        return new CropCallback.Callback() {
            @Override
            public void onCrop(Bitmap bitmap, Rect rect) {
                BelrerixFaceHttpManager httpManager = new BelrerixFaceHttpManager();
                if (tempFile == null) {
                    tempFile = new File(getCacheDir().getPath() + "/temp_" + System.currentTimeMillis() + ".jpg");
                }
                // The reference bytes go to a separate cache file named with temp_ref_ and the
                // current time, with no extension. This keeps them apart from the capture file.
                File tmpFile = new File(getCacheDir().getPath() + "/temp_ref_" + System.currentTimeMillis());
                try {
                    if (bitmap == null || bitmap.isRecycled()) {
                        throw new Exception("未能完成人脸抓抓拍");
                    }
                    // try-with-resources closes the stream before the upload reads the file. If
                    // referenceBytes is null, write throws, and onError ends the session with
                    // false.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(tmpFile)) {
                        fileOutputStream.write(referenceBytes);
                    }
                    ImageFileUtil.saveBitmap(bitmap, tempFile);
                    LogUtil.getInstance().debug("tmp file size =" + tempFile.length());
                    // The reference file is sent first and the captured face second, along with
                    // the auth and user ids, the SSAID and the channel.
                    httpManager.ex_silence_detect_face_compare(tmpFile, tempFile, authId, userId, CommonUtils.getDeviceSSAID(CaptureActivity.this), channel, tmp, CaptureActivity.this);
                    captureSession.showMessage("请稍候", "请稍候正在进行后台处理...");
                    captureSession.setLoading(true);
                    captureSession.setProgress(0, 0, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("发生错误情况", e);
                }
            }

            @Override
            public void onError(String message, Exception e) {
                LogUtil.getInstance().debug("Error Occurs");
                finishWithCallback(0, message, e, false);
            }
        };
    }
}
