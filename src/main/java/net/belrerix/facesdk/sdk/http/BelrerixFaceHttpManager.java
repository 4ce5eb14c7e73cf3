/*
 * Builds a typed request object for each face, ID card, logging and task call and runs it on a
 * shared background executor, handing one response object to the given listener. Every public call
 * returns once the job is submitted, and the listener runs on the executor thread. Single-step
 * calls make one request and turn a thrown error into a response with HTTP code -1. The
 * silence-detect calls submit a server task, check its acknowledgement, then poll the task status
 * every two seconds until results appear, the task code leaves 1, or the poll limit is reached.
 */
package net.belrerix.facesdk.sdk.http;

import app.facesdk.core.common.config.LogContent;
import app.facesdk.core.common.log.entry.LogRequest;
import app.facesdk.config.BaseResponse;
import app.facesdk.config.HttpClient;
import app.letter.ExecutorUtil;
import app.letter.JsonUtils;
import app.letter.LetterClient;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.belrerix.facesdk.BelrerixFaceSDKConstant;
import net.belrerix.utils.LogUtil;

public class BelrerixFaceHttpManager {
    /**
     * Together with the interval in milliseconds below, this lets one task see up to 31 status
     * requests and about 62 seconds of sleeping before it is reported as timed out.
     */
    public final int MAX_POLLING_TIMES = 30;
    public final int POLLING_INTERVAL = 2000;

    public void ex_log_add(String priority, String tag, String message, String extra, LetterClient<RespExternalLogAdd> listener) throws Exception {
        LogRequest log = new LogRequest();
        // The log entry carries a JSON payload and is itself sent as a JSON string field, so the
        // server receives JSON nested inside JSON.
        log.setPayload(JsonUtils.toJson(LogContent.build()));
        log.setLevel(priority);
        log.setMessage(message);
        log.setTag(tag);
        log.setExtra(extra);
        log.setVersion("face_sdk:2.4.8");

        ReqExternalLogAdd req = new ReqExternalLogAdd();
        req.setLog_content(JsonUtils.toJson(log));
        executePostRequestForJson(listener, req, RespExternalLogAdd.class);
    }

    public void ex_silence_detect_certification_face_register(File file, String name, String identifier, String projectId, String projectName, String deviceId, String openAccountId, Integer type, LetterClient<RespGetTaskInfo> listener, Context context) throws Exception {
        ReqExternalSilenceDetectAndCertificationFaceRegister req = new ReqExternalSilenceDetectAndCertificationFaceRegister();
        req.setBase_img(file);
        req.setId_number(identifier);
        req.setName(name);
        req.setType(type);
        req.setVersion("V1");
        req.setDevice_id(deviceId);
        req.setAccount_id(openAccountId);
        req.setProject_id(projectId);
        req.setProject_name(projectName);
        // The listener receives the task status found by polling, not the acknowledgement of the
        // first request.
        executePostRequestForJsonThenPollTaskResult(listener, req, RespGetTaskInfo.class);
    }

    public void ex_silence_detect_face_compare(File file_01, File file_02, String projectId, String projectName, String deviceId, String openAccountId, LetterClient<RespGetTaskInfo> listener, Context context) throws Exception {
        ReqExternalSilenceDetectFaceCompare req = new ReqExternalSilenceDetectFaceCompare();
        req.setBase_img(file_01);
        req.setCompare_img(file_02);
        req.setDevice_id(deviceId);
        req.setAccount_id(openAccountId);
        req.setProject_id(projectId);
        req.setProject_name(projectName);
        executePostRequestForJsonThenPollTaskResult(listener, req, RespGetTaskInfo.class);
    }

    public void ex_silence_detect_face_register(File file, String projectId, String projectName, String deviceId, String userId, String openAccountId, LetterClient<RespGetTaskInfo> listener, Context context) throws Exception {
        ReqExternalSilenceDetectFaceRegister req = new ReqExternalSilenceDetectFaceRegister();
        req.setBase_img(file);
        req.setDevice_id(deviceId);
        req.setUser_id(userId);
        req.setAccount_id(openAccountId);
        req.setProject_id(projectId);
        req.setProject_name(projectName);
        executePostRequestForJsonThenPollTaskResult(listener, req, RespGetTaskInfo.class);
    }

    public void ex_user_id_get(String identifier, LetterClient<RespExternalUserIdGet> listener) throws Exception {
        ReqExternalUserIdGet req = new ReqExternalUserIdGet();
        req.setAccount_id(identifier);
        executePostRequestForJson(listener, req, RespExternalUserIdGet.class);
    }

    public void face_compare(File file_01, File file_02, LetterClient<RespFaceCompare> listener) throws Exception {
        ReqFaceCompare req = new ReqFaceCompare();
        req.setFace_image_01(file_01);
        req.setFace_image_02(file_02);
        executePostRequestForJson(listener, req, RespFaceCompare.class);
    }

    public void face_detect(File file, LetterClient<RespFaceDetect> listener) throws Exception {
        ReqFaceDetect req = new ReqFaceDetect();
        req.setFace_image(file);

        executePostRequestForJson(listener, req, RespFaceDetect.class);
    }

    public void face_identifier_compare(String identifier, File faceImg, LetterClient<RespFaceIdentifierCompare> listener) throws Exception {
        ReqFaceIdentifierCompare req = new ReqFaceIdentifierCompare();
        req.setFace_identifier(identifier);
        req.setFace_image(faceImg);
        executePostRequestForJson(listener, req, RespFaceIdentifierCompare.class);
    }

    public void face_identifier_registered(String identifier, File faceImg, boolean isRealNameVerify, LetterClient<RespFaceIdentifierRegistered> listener) throws Exception {
        ReqFaceIdentifierRegister req = new ReqFaceIdentifierRegister();
        req.setFace_identifier(identifier);
        req.setFace_image(faceImg);
        // The flag is sent as the string "true" or "false".
        req.setReal_name_verify(String.valueOf(isRealNameVerify));
        executePostRequestForJson(listener, req, RespFaceIdentifierRegistered.class);
    }

    public void face_information_compare(String userName, String identifier, int type, File face_img, LetterClient<RespFaceInformationCompare> listener) throws Exception {
        ReqFaceInformationCompare req = new ReqFaceInformationCompare();
        req.setFace_image(face_img);
        req.setId_number(identifier);
        req.setType(type);
        req.setName(userName);

        executePostRequestForJson(listener, req, RespFaceInformationCompare.class);
    }

    public void face_information_compare_then_register(String userName, String identifier, int type, File face_img, LetterClient<RespFaceInformationCompareThenRegister> listener) throws Exception {
        ReqFaceInformationCompareThenRegister req = new ReqFaceInformationCompareThenRegister();
        req.setFace_image(face_img);
        req.setId_number(identifier);
        req.setType(type);
        req.setName(userName);

        executePostRequestForJson(listener, req, RespFaceInformationCompareThenRegister.class);
    }

    /**
     * A single status query with no polling; several task ids can be asked about at once.
     */
    public void get_task_info(List<String> taskId, LetterClient<RespGetTaskInfo> listener) throws Exception {
        ReqGetTaskInfo req = new ReqGetTaskInfo();
        req.setTask_id(taskId);

        executePostRequestForJson(listener, req, RespGetTaskInfo.class);
    }

    public void idcard_ocr(int side, File ocr_image, String projectId, String projectName, String deviceId, String userId, String openAccountId, LetterClient<RespIdCardOcr> listener, Context context) throws Exception {
        ReqExternalIdCardOcr req = new ReqExternalIdCardOcr();
        req.setSide(side);
        req.setBase_img(ocr_image);
        req.setDevice_id(deviceId);
        req.setUser_id(userId);
        req.setAccount_id(openAccountId);
        req.setProject_id(projectId);
        req.setProject_name(projectName);
        req.setAccount_id(openAccountId);
        executePostRequestForJson(listener, req, RespIdCardOcr.class);
    }


    /**
     * Runs the request on the executor. If the client throws, a fresh instance of the response
     * class carries HTTP code -1 and the exception text; if that class cannot be created
     * reflectively, the listener receives null.
     */
    private <T extends BaseResponse> void executePostRequestForJson(LetterClient<T> listener, BaseRequest req, Class<T> myClass) throws Exception {
        LogUtil.getInstance().logInfo("request Send");
        ExecutorUtil.getExecutor().submit(() -> {
            T respObject = null;
            HttpClient httpClient = new HttpClient();
            try {
                respObject = httpClient.request(req, myClass);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    respObject = myClass.newInstance();
                    respObject.setHttpCode(-1);
                    respObject.setMessage(e.getMessage());
                } catch (IllegalAccessException | InstantiationException ex) {
                    ex.printStackTrace();
                }
            }

            // Listener errors are printed and swallowed so they do not escape into the executor
            // task.
            try {
                listener.send(respObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Two stages share one HttpClient: submit a job, then poll for its result. A failure in either
     * stage reaches the single catch block, which replaces the result with a status-0 response.
     */
    private <T extends BaseResponse> void executePostRequestForJsonThenPollTaskResult(LetterClient<RespGetTaskInfo> listener, BaseRequest req, Class<RespGetTaskInfo> myClass) throws Exception {
        LogUtil.getInstance().logInfo("request Send");
        ExecutorUtil.getExecutor().submit(() -> {
            RespGetTaskInfo respObject = null;
            TaskResponse taskResponse = null;
            HttpClient httpClient = new HttpClient();
            try {
                // The acknowledgement must pass five checks in order: HTTP 200, status 1, contents
                // present, contents code 1, and a non-empty task id. Each failed check throws with
                // its own message.
                taskResponse = httpClient.request(req, TaskResponse.class);
                if (taskResponse.getHttpCode() != 200) {
                    throw new Exception("服务端HTTP响应码异常");
                }
                if (taskResponse.getStatus() != 1) {
                    throw new Exception("服务端处理遇到错误请况");
                }
                if (taskResponse.getContents() == null) {
                    throw new Exception("非预期的错误，响应缺少Contents");
                }
                if (taskResponse.getContents().getCode() != 1) {
                    throw new Exception("服务端处理业务失败");
                }
                if (TextUtils.isEmpty(taskResponse.getContents().getTask_id())) {
                    throw new Exception("服务端未提供任务标识");
                }

                int pollCount = 0;
                // Keeps polling while there is no usable status or the task code is still 1; a
                // poll that returns any other non-null code ends the loop and passes that response
                // on unchanged.
                while (respObject == null || respObject.getContents() == null || respObject.getContents().getCode() == 1) {
                    ReqGetTaskInfo taskReq = new ReqGetTaskInfo();
                    List<String> taskIdList = new ArrayList<>();
                    taskIdList.add(taskResponse.getContents().getTask_id());
                    taskReq.setTask_id(taskIdList);

                    respObject = httpClient.request(taskReq, RespGetTaskInfo.class);
                    // A non-empty task_infos list means results are ready, so polling stops before
                    // any sleep.
                    if (respObject.getContents() != null && respObject.getContents().getTask_infos() != null && respObject.getContents().getTask_infos().size() > 0) {
                        break;
                    }
                    LogUtil.getInstance().logInfo("POLLING");
                    Thread.sleep(POLLING_INTERVAL);

                    // The check runs after the sleep and before the increment, so polls happen at
                    // counts 0 through 30. The 31st empty answer is rewritten as a timeout with
                    // contents code -12 and status -1.
                    if (pollCount >= MAX_POLLING_TIMES) {
                        RespGetTaskInfo.Contents contents = new RespGetTaskInfo.Contents();
                        contents.setCode(-12);
                        contents.setResult_message("操作超时");
                        respObject.setStatus(-1);
                        respObject.setMessage("操作超时");
                        respObject.setContents(contents);
                        break;
                    }

                    pollCount++;
                }

            } catch (Exception e) {
                e.printStackTrace();
                Integer httpCode = -1;
                String message = e.getMessage();

                // If the acknowledgement arrived, its HTTP code and messages are kept even when
                // the failure happened later, during polling; otherwise the code stays -1. An
                // interrupt during the sleep also ends up here.
                if (taskResponse != null) {
                    httpCode = taskResponse.getHttpCode();
                    message = message + ',' + taskResponse.getMessage();
                    if (taskResponse.getContents() != null) {
                        message = message + "result_message = " + taskResponse.getContents().getResult_message() + "code = " + taskResponse.getContents().getCode();
                    }
                }
                respObject = new RespGetTaskInfo();
                respObject.setHttpCode(httpCode);
                respObject.setMessage(message);
                respObject.setStatus(0);
            }

            try {
                listener.send(respObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Maps an HTTP outcome to a response. An exception, a non-200 code, or a 200 with an empty
     * body each produce a blank instance with status -999; a 200 with a body is parsed by
     * fastjson. The given HTTP code is set in every branch.
     */
    private <T extends BaseResponse> T getJsonResponse(Exception e, int httpCode, String body, Class<T> myClass) throws IllegalAccessException, InstantiationException {
        T respObject;
        if (e != null) {
            e.printStackTrace();
            respObject = myClass.newInstance();
            respObject.setHttpCode(httpCode);
            respObject.setStatus(-999);
            // The status is set first because the message is looked up from it.
            respObject.setMessage(BelrerixFaceSDKConstant.getOperateStatusMessage(respObject.getStatus()));
        } else {
            if (httpCode == 200) {
                if (!TextUtils.isEmpty(body))
                    respObject = JSON.parseObject(body, myClass);
                else {
                    respObject = myClass.newInstance();
                    respObject.setStatus(-999);
                    respObject.setMessage(BelrerixFaceSDKConstant.getOperateStatusMessage(respObject.getStatus()));
                }
            } else {
                respObject = myClass.newInstance();
                respObject.setStatus(-999);
                respObject.setMessage(BelrerixFaceSDKConstant.getOperateStatusMessage(respObject.getStatus()));
            }
            respObject.setHttpCode(httpCode);
        }
        return respObject;
    }

}
