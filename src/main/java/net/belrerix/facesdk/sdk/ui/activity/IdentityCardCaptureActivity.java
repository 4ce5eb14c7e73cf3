/*
 * Runs one ID card capture and recognition round. onCreate reads the card side, output image path,
 * name, ID number, token and callback key from the intent, then opens the card camera for that
 * side. The captured photo is cropped into imageFile and uploaded for OCR. The reply yields a task
 * id, which is polled every two seconds for up to 30 seconds. Network replies arrive as messages
 * on a main-looper handler, and handleResult drives each step from them; most outcomes end in
 * finishWithResult, which hands code, message and any ID data to the callback registered under
 * callbackId and closes the activity.
 */
package net.belrerix.facesdk.sdk.ui.activity;

import app.facesdk.core.config.auth.CallbackRegistry;
import app.facesdk.core.config.auth.TokenManager;
import app.facesdk.letter.CropCallback;
import app.letter.LetterClient;
import app.letter.LetterManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.wildma.idcardcamera.camera.IdCardOcrCameraActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import net.belrerix.facesdk.BelrerixFaceSDKCallback;
import net.belrerix.facesdk.BelrerixFaceSDKConstant;
import net.belrerix.facesdk.sdk.http.IDInfo;
import net.belrerix.facesdk.sdk.http.BelrerixFaceHttpManager;
import net.belrerix.facesdk.sdk.http.RespGetTaskInfo;
import net.belrerix.facesdk.sdk.http.RespIdCardOcr;
import net.belrerix.utils.CommonUtils;

/**
 * Fields are public and filled from the intent in onCreate. taskId and startTime carry state from
 * the OCR reply across every later poll.
 */
public class IdentityCardCaptureActivity extends AppCompatActivity {
    /**
     * 图像类型  1：身份证正面；0：身份证反面
     */
    public static final String EXTRA_TAKE_TYPE = "10000001";
    /**
     * 图像路径
     */
    public static final String EXTRA_IMAGE_PATH = "10000002";
    /**
     * 姓名
     */
    public static final String EXTRA_NAME = "10000003";
    /**
     * 身份证号码
     */
    public static final String EXTRA_ID_NUMBER = "10000004";
    /**
     * token
     */
    public static final String EXTRA_TOKEN = "10000005";
    /**
     * 回调页面标识
     */
    public static final String EXTRA_CALLBACK_ID = "10000006";
    /**
     * 超时时间（轮询 获取ocr 接口返回结果时）
     */
    public static final int TIMEOUT_MS = 30 * 1000;

    public static final int MSG_CAMERA_RESULT = 0x801;
    /**
     * MSG_OCR and MSG_TASK_INFO are the codes handleResult switches on; each LetterClient is
     * started with one of them.
     */
    public static final int MSG_OCR = 0x900;
    public static final int MSG_TASK_INFO = 0x901;
    public int takeType;

    public String imagePath;

    public Handler handler;

    public String name;
    public String idNumber;
    public String token;
    public String callbackId;
    public File imageFile;

    /**
     * 进度条
     */
    public ProgressDialog progressDialog;
    /**
     * 任务ID，ocr接口会返回，通过此id获取ocr结果
     */
    public String taskId = null;
    /**
     * 记录轮询请求 ocr 接口起始时间 (轮询，timout)
     */
    public long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bound to the main looper so that handleResult runs on the main thread.
        handler = new MessageHandler(this.getMainLooper());
        Intent intent = this.getIntent();
        // The default of -1 matches neither side constant below, so no camera opens and the
        // activity stays open.
        takeType = intent.getIntExtra(EXTRA_TAKE_TYPE, -1);
        imagePath = intent.getStringExtra(EXTRA_IMAGE_PATH);
        name = intent.getStringExtra(EXTRA_NAME);
        idNumber = intent.getStringExtra(EXTRA_ID_NUMBER);
        token = intent.getStringExtra(EXTRA_TOKEN);
        callbackId = intent.getStringExtra(EXTRA_CALLBACK_ID);

        // imageFile is where the crop writes and is also the file sent to OCR; without a path it
        // stays null.
        if (imagePath != null) {
            imageFile = new File(Objects.requireNonNull(imagePath));
        }

        if (takeType == BelrerixFaceSDKConstant.ID_CARD_SIDE_FRONT) {
            // The camera takes 1 for front and 2 for back, and the same number is used as the
            // request code.
            startCameraCapture(1);
        } else if (takeType == BelrerixFaceSDKConstant.ID_CARD_SIDE_BACK) {
            startCameraCapture(2);
        }
    }

    /**
     * 开启拍摄身份证正反面的页面
     *
     * @param type 1 正面 2 反面
     */
    private void startCameraCapture(int type) {
        Intent idCardCamera = new Intent(this, IdCardOcrCameraActivity.class);
        idCardCamera.putExtra("take_type", type);
        startActivityForResult(idCardCamera,type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            finishWithResult(-1, "用户退出", null, null);
            return;
        }
        // A result without extras is ignored, so nothing is reported and the activity stays open.
        if (data != null && data.getExtras() != null) {
            String s = data.getExtras().toString();
            String.format("IdentityCardActivity onActivityResult requestCode = %d, resultCode = %d ,extrasData = %s",
                    requestCode, resultCode, s);
            String filePath = null;
            // The request code is not consulted; the extra key is chosen from takeType, so any
            // side other than front reads the back path.
            if (takeType == BelrerixFaceSDKConstant.ID_CARD_SIDE_FRONT) {
                filePath = data.getStringExtra("image_path_front");
            } else {
                filePath = data.getStringExtra("image_path_back");
            }
            try {
                // The camera's file is cropped into imageFile and then deleted. Any failure here,
                // including a null filePath, reports code 0.
                FileInputStream fis = new FileInputStream(filePath);
                CropCallback.crop(fis, imageFile);

                CropCallback.deleteFile(new File(filePath));

                //调用身份证识别接口
                startIdCardOcr(takeType);
            } catch (Exception e) {
                e.printStackTrace();
                finishWithResult(0, "处理身份证底图文件失败", null, null);
            }
        }
    }

    /**
     * 开始 OCR 请求
     *
     * @param type 1 正面 0 反面
     */
    private void startIdCardOcr(int type) {
        LetterClient client = new LetterClient();
        // The client is started under MSG_OCR with this handler, and handleResult expects the
        // reply under that code.
        client.start(MSG_OCR, handler);

        BelrerixFaceHttpManager manager = new BelrerixFaceHttpManager();
        try {
            // Sends the side, cropped image, name, ID number, device SSAID, the stored SDK token
            // and the caller's token. The dialog is shown only if the call does not throw.
            manager.idcard_ocr(type, imageFile, name, idNumber, CommonUtils.getDeviceSSAID(this),
                    TokenManager.getInstance().getToken(), token, client, this);
            showProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            finishWithResult(0, "调用ocr接口失败", e, null);
        }
    }

    /**
     * 轮询获取 ocr 结果
     *
     * @param taskId 任务ID
     */
    private void requestTaskInfo(String taskId) {
        LetterClient client = new LetterClient();
        // Started under MSG_TASK_INFO, so replies take the polling branch of handleResult.
        client.start(MSG_TASK_INFO, handler);

        BelrerixFaceHttpManager manager = new BelrerixFaceHttpManager();
        try {
            // startTime is set only on the first poll and never reset, so the 30 s budget counts
            // from the first task-info request, not from each retry.
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            List<String> ids = new ArrayList<>();
            ids.add(taskId);
            manager.get_task_info(ids, client);
            // This method can run on a Timer thread, which is why showProgressDialog posts its
            // work through runOnUiThread.
            showProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();

            finishWithResult(0, "调用获取ocr结果接口失败", e, null);
        }
    }

    /**
     * 处理获取 ocr 结果数据
     *
     * @param msg
     */
    private void handleResult(Message msg) {
        // On paths that do not return early, these feed the single finishWithResult at the end;
        // they start as 0 and null.
        int state = 0;
        String msgInfo = null;
        IDInfo idInfo = null;
        switch (msg.what) {
            case MSG_OCR:
                try {
                    RespIdCardOcr ocrResponse = (RespIdCardOcr) LetterManager.getInstance().getObject(msg);
                    // Success needs HTTP 200, status 1, non-null contents and a content code of 1.
                    // The returned task_id is kept in the taskId field for every poll and for the
                    // matching loop.
                    if (ocrResponse.getHttpCode() == 200 && ocrResponse.getStatus() == 1 && ocrResponse.getContents() != null && ocrResponse.getContents().getCode() == 1) {
                        state = ocrResponse.getContents().getCode();
                        msgInfo = ocrResponse.getContents().getResult_message();
                        taskId = ocrResponse.getContents().getTask_id();
                        if (state == 1) {
                            requestTaskInfo(taskId);
                            return;
                        }
                    } else {
                        int code;
                        String message;

                        // The content code and message are preferred; the HTTP code and message
                        // are used only when contents is null.
                        if (ocrResponse.getContents() != null) {
                            code = ocrResponse.getContents().getCode();
                            message = ocrResponse.getContents().getResult_message();
                        } else {
                            code = ocrResponse.getHttpCode();
                            message = ocrResponse.getMessage();
                        }
                        reportFailure(code, message);
                        return;
                    }

                } catch (Exception e) {
                    // A failed cast or a null response lands here, and the break then finishes
                    // with state 0 and a null message.
                    e.printStackTrace();
                }
                break;
            case MSG_TASK_INFO:
                RespGetTaskInfo taskInfoResponse = (RespGetTaskInfo) LetterManager.getInstance().getObject(msg);
                // Unlike the OCR reply, a null status is accepted here.
                if (taskInfoResponse.getHttpCode() == 200 && (taskInfoResponse.getStatus() == null || taskInfoResponse.getStatus() == 1) && taskInfoResponse.getContents() != null && taskInfoResponse.getContents().getCode() == 1) {
                    RespGetTaskInfo.Contents contents = taskInfoResponse.getContents();
                    state = contents.getCode();
                    msgInfo = contents.getResult_message();
                    if (state == 1) {
                        List<RespGetTaskInfo.TaskInfo> task_infos = contents.getTask_infos();
                        RespGetTaskInfo.TaskInfo taskInfo = null;
                        // Scans the returned tasks for the one matching taskId. Its own content
                        // code, message and id_info replace the outer values.
                        for (RespGetTaskInfo.TaskInfo info : task_infos) {
                            if (taskId != null && taskId.equals(info.getTask_id())) {
                                taskInfo = info;
                                state = info.getContents().getCode();
                                msgInfo = info.getContents().getResult_message();
                                idInfo = info.getContents().getId_info();
                                break;
                            }
                        }
                        // A matched task with code 0 or below is a recognition failure. A positive
                        // code falls through to finish with that code and its id_info.
                        if (taskInfo != null && state <= 0) {
                            reportFailure(taskInfo.getContents().getCode(), taskInfo.getContents().getResult_message());
                            return;
                        }
                        // No matching task yet means the result is still pending. Example: the
                        // first poll starts at 0 ms, and each reply that lacks the task schedules
                        // a retry 2000 ms later. This repeats until a reply arrives 30000 ms or
                        // more after the first poll, which finishes with -4.
                        if (taskInfo == null) {
                            long endTime = System.currentTimeMillis();
                            if ((endTime - startTime) < TIMEOUT_MS) {
                                // Each retry uses a fresh one-shot Timer, whose thread is
                                // cancelled after it fires requestTaskInfo.
                                final Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        requestTaskInfo(taskId);
                                        timer.cancel();
                                    }
                                }, 2000);
                                return;
                            } else {
                                state = -4;
                                msgInfo = "轮询身份证OCR结果超时";
                            }
                        }
                    }
                } else {
                    // Uses the same code selection as the OCR failure path.
                    int code;
                    String message;

                    if (taskInfoResponse.getContents() != null) {
                        code = taskInfoResponse.getContents().getCode();
                        message = taskInfoResponse.getContents().getResult_message();
                    } else {
                        code = taskInfoResponse.getHttpCode();
                        message = taskInfoResponse.getMessage();
                    }
                    reportFailure(code, message);
                    return;
                }
        }
        // Reached by a matched task with a positive code, by the timeout, by the OCR catch path,
        // or by any other message code, which finishes with 0.
        finishWithResult(state, msgInfo, null, idInfo);
    }

    /**
     * 上报失败结果
     *
     * @param code    错误码
     * @param message 错误信息
     */
    private void reportFailure(int code, String message) {
        // Shifts every server or HTTP code down by 500. A content code of -2 becomes -502, and
        // HTTP 404 with no contents becomes -96.
        finishWithResult(code - 500, message, null, null);
    }

    /**
     * Forwards every message to handleResult on the looper it is given, which is the main looper
     * in onCreate.
     */
    public class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handleResult(msg);
        }
    }

    /**
     * 返回结果
     */
    public void finishWithResult(int code, String message, Exception e, IDInfo idInfo) {
        // The callback is looked up by callbackId. If none is registered, the result goes nowhere,
        // but the dialog is still dismissed and the activity still finishes.
        BelrerixFaceSDKCallback callbackUI = CallbackRegistry.getInstance().take(callbackId);
        if (callbackUI != null) {
            callbackUI.onSdkComplete(code, message, e, idInfo);
            CallbackRegistry.getInstance().remove(callbackId);
        }
        dismissProgressDialog();
        finish();
    }


    /**
     * 显示进度条
     */
    private void showProgressDialog() {
        // Posted to the UI thread because polls can start from a Timer thread. One dialog is
        // created and reused across the OCR call and every poll, and the isShowing check keeps it
        // from being shown twice.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(IdentityCardCaptureActivity.this);

                }

                progressDialog.setTitle("提示");
                progressDialog.setMessage("请稍候，正在进行后台处理...");

                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });
    }

    private void dismissProgressDialog() {
        // Also posted, so it works from whichever thread finishWithResult is called on; a dialog
        // that was never created is skipped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission closes the activity without calling finishWithResult, so no
        // callback is invoked.
        boolean isGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            //用户勾选了不再询问  或者权限被禁用时 进行提示
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {

                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                }
                isGranted = false;
            }
        }
        if (!isGranted) {
            //权限未全部通过 退出该activity
            finish();
        }
    }
}
