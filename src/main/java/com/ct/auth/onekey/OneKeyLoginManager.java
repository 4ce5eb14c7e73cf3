/*
 * Runs a one-click login that obtains an access code and phone number over the cellular network
 * and reports the result to a listener. A shared singleton holds the listener, random key, appId
 * and results, and init must set the listener before startLogin because the success and failure
 * paths call it. startLogin creates a random key, requestAuthUrl fetches an auth URL,
 * enforceDataNetwork binds to mobile data, fetchOverNetwork POSTs to that URL over it, and
 * parseAccessCode decrypts the reply with the key. Failures call onGetAccessCodeFail and send a
 * report through reportFailure, and an exception during the fetch triggers one delayed retry of
 * the whole flow.
 */
package com.ct.auth.onekey;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.CountDownTimer;

import com.ct.auth.GetAccessCodeListener;
import com.ct.auth.communication.request.AuthLoginUrlRequest;
import com.ct.auth.communication.request.GetAccessCodeDailyRequest;
import com.ct.auth.http.RequestSender;
import com.ct.auth.http.ResponseCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * @description: 一键登录管理器
 */
public class OneKeyLoginManager {

    public GetAccessCodeListener listener;
    public static OneKeyLoginManager instance;
    public Context context;

    public String logTag = "oneKeyLogin";
    /**
     * Made anew by startLogin for each attempt and used by parseAccessCode to decrypt the server
     * reply.
     */
    public String randomKey = ""; //随机数
    public String accessCode = ""; //accessCode
    public String phoneNumber = ""; //手机号码

    /**
     * Starts at 1. The first fetch exception while it is 1 raises it to 2 and schedules a retry;
     * any later fetch exception fails instead.
     */
    public int retryCount = 1; //重试次数
    /**
     * Remembered by startLogin so that a retry can restart the flow with the same appId.
     */
    public String appId = "";

    public OneKeyLoginManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized lazy singleton: the first caller's context is kept, and contexts passed on
     * later calls are ignored.
     */
    public static synchronized OneKeyLoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new OneKeyLoginManager(context);
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param getAccessCodeListener callback
     * @param isPrintLog            是否打印日志
     */
    public void init(GetAccessCodeListener getAccessCodeListener, boolean isPrintLog) {
        // Replaces any earlier listener, so only the one set last receives later results.
        listener = getAccessCodeListener;
        OneKeyLogger.setEnabled(isPrintLog);
    }

    /**
     * 开始一键登录，获取authUrl，调用请求AccessCode
     *
     * @param appId appId
     */
    public void startLogin(String appId) {
        OneKeyLogger.log(logTag, "Start logging in with one click");
        // A fresh key is made for each attempt, including retries, and replaces any earlier one;
        // parseAccessCode decrypts with whatever key is current.
        randomKey = RandomStrings.generate(16);
        this.appId = appId;
        requestAuthUrl(randomKey, appId); //request authUrl
    }

    public final void requestAuthUrl(String random, String appId) {
        OneKeyLogger.log(logTag, "Start getting the url");
        AuthLoginUrlRequest authLoginUrlRequest = new AuthLoginUrlRequest();
        authLoginUrlRequest.setRandom(random);
        authLoginUrlRequest.setAppId(appId);
        // The reply is handled asynchronously in this callback, and onSuccess expects the body to
        // be a JSON string.
        RequestSender.send(ApiUrls.authLoginUrl, authLoginUrlRequest, new ResponseCallback() {
            @Override
            public void onSuccess(Object body) {
                try {
                    JSONObject jsonObject = new JSONObject((String) body);
                    // optJSONObject returns null when responseData or data is absent. The
                    // exception that follows is then handled by the catch below, like any other
                    // parse failure.
                    JSONObject authData = jsonObject.optJSONObject("responseData").optJSONObject("data");
                    String authUrl = authData.getString("authUrl");
                    OneKeyLogger.log(logTag, "Get the URL successfully and proceed to the next step");
                    // Only a parsed authUrl moves the flow on to the cellular-network step.
                    enforceDataNetwork(context, authUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    OneKeyLogger.log(logTag, "Parsing the url Exception:" + StringUtils2.exceptionToString(e));
                    listener.onGetAccessCodeFail();
                    reportFailure("获取URL接口请求异常Exception:" + StringUtils2.exceptionToString(e), ApiUrls.authLoginUrl);
                }
            }

            @Override
            public void onFailure(String msg) {
                OneKeyLogger.log(logTag, "get the url fail");
                listener.onGetAccessCodeFail();
                reportFailure("获取URL接口调用失败:" + msg, ApiUrls.authLoginUrl);
            }
        });
    }

    public final void enforceDataNetwork(final Context context, final String authUrl) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); //获取连接管理器

        // NetworkRequest and requestNetwork need API 21, so older systems, and devices without
        // usable mobile data, fail at once.
        if (!NetworkUtils.isMobileDataAvailable(context) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //网络环境不符合，请打开蜂窝网络，或非插卡手机系统环境不合符要求（手机系统低于5.0）
            OneKeyLogger.log(logTag, "Network or system environment does not match");
            listener.onGetAccessCodeFail();
            // When the reported network state is the one for a SIM present with data switched on,
            // the network is fine and the message blames the Android version. Otherwise the
            // message carries the reported state.
            String errMsg = NetworkUtils.getNetworkState(context).equals("插卡且开启数据开关") ?
                    "系统环境不符合，手机系统低于安卓5.0" : "网络环境不符合，" + NetworkUtils.getNetworkState(context);
            reportFailure(errMsg, authUrl);
            return;
        }

        // The request asks for cellular transport with internet capability, so the callback
        // receives a mobile-data network even when Wi-Fi is the default.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        NetworkRequest request = builder.build();

        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                try {
                    fetchOverNetwork(authUrl, network);
                } finally {
                    // Unregistering after the first onAvailable stops later networks from
                    // triggering another fetch. The finally block keeps this true even if the
                    // fetch throws.
                    connectivityManager.unregisterNetworkCallback(this);
                }
            }
        };
        try {
            OneKeyLogger.log(logTag, "Start enforcing the use of data networks");
            // Exceptions thrown by the request itself, such as a SecurityException, are reported
            // as failures.
            connectivityManager.requestNetwork(request, networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
            OneKeyLogger.log(logTag, "Force the use of data network exception : " + StringUtils2.exceptionToString(e));
            listener.onGetAccessCodeFail();
            reportFailure("强制使用数据网络异常，Exception：" + StringUtils2.exceptionToString(e), authUrl);
        }
    }

    public final void fetchOverNetwork(String authUrl, Network network) {
        OneKeyLogger.log(logTag, "Use the data network to get the accessCode");
        HttpURLConnection connection = null;
        try {
            URL url = new URL(authUrl);
            // Opening the connection through network binds it to the cellular network instead of
            // the default route.
            connection = (HttpURLConnection) network.openConnection(url);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            // Connect and read each time out after 5000 ms; a timeout throws and takes the retry
            // path below.
            connection.setReadTimeout(5000);

            int responseCode = connection.getResponseCode();
            // Only status 200 counts as success. Any other code, such as 403, fails without a
            // retry.
            if (responseCode == 200) {
                OneKeyLogger.log(logTag, "AccessCode obtained successfully");
                InputStream inputStream = connection.getInputStream();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                int byteResult;
                // Reads one byte at a time until read returns -1 at end of stream; toString then
                // decodes with the platform default charset.
                while ((byteResult = inputStream.read()) != -1) {
                    outputStream.write(byteResult);
                }
                parseAccessCode(outputStream.toString(), authUrl);
            } else {
                OneKeyLogger.log(logTag, "AccessCode failed to obtain");
                listener.onGetAccessCodeFail();
                reportFailure("获取AccessCode请求失败，responseCode：" + responseCode, authUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
            OneKeyLogger.log(logTag, "获取AccessCode请求异常Exception：" + StringUtils2.exceptionToString(e));
            if (retryCount == 1) { //重试一次
                retryCount++;
                // onFinish fires after 2000 ms, and the 1000 ms ticks do nothing. The retry reruns
                // startLogin, so it gets a new random key and a new authUrl rather than reusing
                // this one.
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        startLogin(appId);
                    }
                }.start();
            } else {
                listener.onGetAccessCodeFail();
                reportFailure("获取AccessCode请求异常Exception：" + StringUtils2.exceptionToString(e), authUrl);
            }
        } finally {
            // Runs on every path, including after a retry has been scheduled.
            if (connection != null) connection.disconnect();
        }
    }

    public final void parseAccessCode(String content, String authUrl) {
        OneKeyLogger.log(logTag, "Start parsing the AccessCode");
        try {
            JSONObject resultJson = new JSONObject(content);
            String data = StringUtils2.getString(resultJson, "data");
            // The data field of the reply is decrypted with the key made in startLogin.
            String decryptStr = RandomStrings.decrypt(data, randomKey);
            // Cleared right after use, so each key decrypts only one reply.
            randomKey = "";
            JSONObject dataJson = new JSONObject(decryptStr);
            accessCode = StringUtils2.getString(dataJson, "accessCode");
            phoneNumber = StringUtils2.getString(dataJson, "number");
            // Both values must be non-empty. A reply with an access code but no number still
            // fails, and the decrypted text goes into the report.
            if (StringUtils2.isEmpty(accessCode) || StringUtils2.isEmpty(phoneNumber)) {
                OneKeyLogger.log(logTag, "AccessCode parsing failed");
                listener.onGetAccessCodeFail();
                reportFailure("解析AccessCode为空，解密返回的串：" + decryptStr, authUrl);
            } else {
                OneKeyLogger.log(logTag, "The AccessCode was parsed successfully");
                listener.onGetAccessCodeSucc(accessCode, phoneNumber);
            }

        } catch (Exception e) {
            e.printStackTrace();
            OneKeyLogger.log(logTag, "Parse the AccessCode exception : " + StringUtils2.exceptionToString(e));
            listener.onGetAccessCodeFail();
            reportFailure("解析AccessCode异常，Exception：" + StringUtils2.exceptionToString(e), authUrl);
        }
    }

    public final void reportFailure(String msg, String url) {
        OneKeyLogger.log(logTag, "获取accessCode失败上报: " + msg);
        GetAccessCodeDailyRequest codeDailyRequest = new GetAccessCodeDailyRequest();
        // SIM and device details are Base64-encoded before they are attached to the report.
        codeDailyRequest.setSimInfo(Base64Utils2.encode(SimUtils.getSimInfo(context)));
        codeDailyRequest.setDeviceInfo(Base64Utils2.encode(SimUtils.getDeviceInfo(context)));
        codeDailyRequest.setMessage(msg);
        codeDailyRequest.setUrl(url);
        // The report's outcome is ignored: both callbacks are empty, so a failed report neither
        // retries nor reaches the listener.
        RequestSender.send(ApiUrls.accessCodeDailyUrl, codeDailyRequest, new ResponseCallback() {
            @Override
            public void onSuccess(Object body) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
