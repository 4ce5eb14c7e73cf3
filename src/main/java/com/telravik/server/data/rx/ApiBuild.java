/*
 * Builds the Retrofit services and OkHttp clients used to call the app's backends.
 * getOkhttpBuilder wires the default client: WithoutLoginEventInterceptor runs first, then
 * TelravikApiInterceptor adds signing, account, device and location headers through realRequest
 * and retries once when the body reports no permission, and LoggerInterceptor logs at network
 * level after those headers are set. createApi turns a service interface into an instance via
 * getRetrofit and caches it per interface class until clearApiService is called. The host fields
 * are mutable statics seeded from BuildConfig.
 */
package com.telravik.server.data.rx;

import android.os.Build;
import android.text.TextUtils;

import com.telravik.server.BuildConfig;
import com.telravik.server.data.LoggerInterceptor;
import com.telravik.server.data.event.ForceLogoutEvent;
import com.telravik.server.data.event.LogoutEvent;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.apiBean.ListData;
import com.telravik.server.data.rx.auth.AuthRepository;
import com.telravik.server.data.rx.auth.AuthResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.braneria.android.logger.AppLogger;
import com.braneria.dns.AppDns;
import com.braneria.kv_cache.DataInterface;
import com.braneria.kv_cache.SpHelper;
import com.braneria.util.GsonHelper;
import com.braneria.utils.CommonUtil;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiBuild {
    /**
     * Public and non-final, so it can be changed at run time; createApi(Class) reads it on each
     * call, but a service already in the cache keeps the base URL it was built with.
     */
    public static String V1_HOST = BuildConfig.APP_VIDEO_PLATFORM_HOST;

    public static String REAL_NAME_HOST = BuildConfig.APP_REALNAME_PLATFORM_HOST_2;
    public static String REAL_NAME_HOST_2 = BuildConfig.APP_REALNAME_PLATFORM_HOST_2;

    public static  String APP_COMMON_HOST = BuildConfig.APP_COMMON_HOST;

    public static  String APP_API_NEW = BuildConfig.APP_API_NEW;
    public static  String APP_SAFETY_HOST = BuildConfig.APP_SAFETY_HOST;

    private static final String TAG = "ApiBuild";

    //请求连接超时时间
    private static final int CONNECT_TIMEOUT = 15;
    //下载文件请求连接超时时间
    private static final int DOWNLOAD_FILE_CONNECT_TIMEOUT = 600;
    //写入的超时时间
    private static final int WRITE_TIMEOUT = 30;
    //下载文件写入的超时时间
    private static final int DOWNLOAD_FILE_WRITE_TIMEOUT = 600;
    //读取超时时间
    private static final int READ_TIMEOUT = 30;
    //下载文件读取的超时时间
    private static final int DOWNLOAD_FILE_READ_TIMEOUT = 600;


    /**
     * Cache keyed only by the service interface; the base URL and client are not part of the key.
     */
    private static final HashMap<Class, Object> sApiServiceMap = new HashMap<>();

    public static <S> S createApi(Class<S> clazz){
        // With host h the base URL is "h/v1/"; Retrofit requires a base URL that ends with a
        // slash.
        return createApi(V1_HOST + "/v1/", getClient(), clazz);
    }

    public static <S> S createApi(String baseUrl, OkHttpClient client, Class<S> clazz){
        // A second call for the same class returns the first instance even when baseUrl or client
        // differ; call clearApiService first to force a rebuild.
        Object apiService = sApiServiceMap.get(clazz);
        if (apiService == null){
            apiService = getRetrofit(baseUrl, client).create(clazz);
            sApiServiceMap.put(clazz, apiService);
        }
        return (S) apiService;
    }

    public static void clearApiService(){
        sApiServiceMap.clear();
    }

    private static Retrofit getRetrofit(String baseUrl, OkHttpClient client) {
        // Copies the common Gson configuration and adds ListDataDeserializer, so a ListData that
        // fails to parse becomes an empty page instead of failing the call; the shared Gson itself
        // is unchanged.
        Gson gson = GsonHelper.commonGson().newBuilder().registerTypeAdapter(ListData.class, new ListDataDeserializer()).create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Each call builds a separate client with its own connection pool.
     */
    public static OkHttpClient getClient(){
        OkHttpClient.Builder builder = getOkhttpBuilder();
        return builder.build();
    }

    /**
     * Returns an unbuilt builder with 600-second timeouts and no interceptors, so requests made
     * with it carry none of the signing headers and are not logged.
     */
    public static OkHttpClient.Builder getDownloadFileClient(){
        OkHttpClient.Builder builderBySsl = getBuilderBySsl();
        AppDns dns = new AppDns();
        builderBySsl.connectTimeout(DOWNLOAD_FILE_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DOWNLOAD_FILE_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DOWNLOAD_FILE_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .dns(dns);
        return builderBySsl;
    }

    public static OkHttpClient.Builder getOkhttpBuilder() {
        OkHttpClient.Builder builderBySsl = getBuilderBySsl();
        AppDns dns = new AppDns();
        // Application interceptors run in the order added and before network interceptors, so the
        // logger sees the headers TelravikApiInterceptor adds.
        builderBySsl.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .dns(dns)
                .addNetworkInterceptor(new LoggerInterceptor())
                .addInterceptor(new WithoutLoginEventInterceptor())
                .addInterceptor(new TelravikApiInterceptor());
        return builderBySsl;
    }


    /**
     * Shared static state; holds the member id most recently sent by realRequest.
     */
    private static Integer userIdReq;
    private static Integer userIdResp;


    /**
     * Adds an EOVA_Authorization header from the token cached in MMKV under app_common_token,
     * fetching and caching it first when the cache is empty.
     */
    public static class CommonTokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            MMKV mmkv = MMKV.defaultMMKV();
            String commonToken = mmkv.getString("app_common_token", "");
            if (TextUtils.isEmpty(commonToken)){
                // A bare client with no interceptors, so the token fetch does not pass through
                // this interceptor again.
                OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
                OkHttpClient client = okhttpBuilder.build();
                Request request = new Request.Builder()
                        .url(REAL_NAME_HOST + "/api/common/getCommonToken")
                        .addHeader("Content-Type", "application/json")
                        .build();
                Call realCall = client.newCall(request);
                // Runs synchronously on the calling thread; an IOException here propagates out of
                // intercept and fails the original call.
                Response response = realCall.execute();
                if (response.isSuccessful()){
                    ApiResponseBean<String> apiResult = GsonHelper.commonGson().fromJson(response.body().string(), new TypeToken<ApiResponseBean<String>>() {
                    }.getType());
                    // Only a non-empty data value is cached; otherwise commonToken stays empty,
                    // the header goes out with an empty value, and the next request tries the
                    // fetch again.
                    if (apiResult != null && !TextUtils.isEmpty(apiResult.getData())) {
                        commonToken = apiResult.getData();
                        mmkv.putString("app_common_token", commonToken);
                    }
                }
                response.close();
            }
            Request original = chain.request();
            //Request customization: add request headers
            Headers.Builder requestBuilder = original.headers().newBuilder();

            requestBuilder.add("EOVA_Authorization", commonToken);

            Request.Builder newRequestBuilder = original.newBuilder();
            // Rebuilding from the URL string yields the same URL; the request keeps its original
            // headers plus the added one.
            newRequestBuilder.url(original.url().toString());
            Request realRequest = newRequestBuilder.build();
            Request request = original.newBuilder()
                    .headers(requestBuilder.build())
                    .url(realRequest.url())
                    .build();

            return chain.proceed(request);
        }
    }

    /**
     * Signs each request, sends it with the full header set, and repeats it once with a fresh sign
     * when the JSON body says the caller lacks permission.
     */
    private static class TelravikApiInterceptor implements Interceptor{

        @Override public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Headers.Builder requestBuilder = request.headers().newBuilder();
            String deviceAuthToken = AuthRepository.Companion.getDeviceAuthToken();
            long timestamp = 0;
            String sign = "";
            if (!TextUtils.isEmpty(AuthRepository.Companion.getDeviceAuthSk()) && !TextUtils.isEmpty(deviceAuthToken)) {
                // The same timestamp used for the sign is sent in X-Hztimestmps by realRequest.
                timestamp = System.currentTimeMillis();
                sign = AuthRepository.Companion.getSign(request, timestamp);
            } else {
                timestamp = System.currentTimeMillis();
                sign = AuthRepository.Companion.getSign(request, timestamp);
            }
            AppLogger.i(TAG,  "sign:" + sign);
            // Passes a builder seeded with the request's own headers, so the new headers are
            // appended to those already present.
            Response response = realRequest(chain, requestBuilder, sign, timestamp);
            String bodyText = "";
            if (response.body() == null){
                bodyText = "";
            }else {
                // Reading with string() consumes the body and closes the first response, so a new
                // body is built from bodyText before the response is returned or retried.
                bodyText = response.body().string();
            }
            MediaType mediaType = response.body() == null ? null : response.body().contentType();
            ResponseBody body = ResponseBody.create(mediaType, bodyText);
            Response bodyResponse = response.newBuilder().body(body).build();
            // On a no-permission body the request is signed again with a new timestamp and sent
            // once more; that second response is returned without this check, so there is at most
            // one retry.
            if (!checkResponseValid(bodyText)){
                timestamp = System.currentTimeMillis();
                sign = AuthRepository.Companion.getSign(request, timestamp);
                return realRequest(chain, request.headers().newBuilder(), sign, timestamp);
            }
            return bodyResponse;
        }
    }

    /**
     * Empty bodies and bodies that are not valid JSON count as valid, so only a parsed response
     * whose hasPermission() is false causes a retry.
     */
    private static boolean checkResponseValid(String bodyText){
        if (!TextUtils.isEmpty(bodyText)){
            try{
                ApiResponseBean<Object> apiResult = GsonHelper.commonGson().fromJson(bodyText, new TypeToken<ApiResponseBean<Object>>() {
                }.getType());
                return apiResult.hasPermission();
            }catch (JsonSyntaxException e){
                return true;
            }
        }
        return true;
    }

    /**
     * Replaces the request's headers with headerBuilder's contents plus account, device, signing
     * and location headers, proceeds, and logs the elapsed time. Headers are added with add, not
     * set, so a name already present in headerBuilder ends up with two values.
     */
    private static Response realRequest(Interceptor.Chain chain, Headers.Builder headerBuilder, String sign, long timestamp) throws IOException {
        if (headerBuilder == null){
            headerBuilder = new Headers.Builder();
        }

        // memberId falls back to -1 when there is no user or the user has no id.
        if (AccountRepository.getUser() != null){
            if (AccountRepository.getUser().getId() != null){
                userIdReq = AccountRepository.getUser().getId();
            }else {
                userIdReq = -1;
            }
        }else {
            userIdReq = -1;
        }

        String corpId = SpHelper.getString("key_crop_id");

        int roleId = SpHelper.getInt("role_id");
        String accessToken = AccountRepository.getToken();
        // Headers.Builder.add rejects null values, so accessToken, corpId and sign need to be
        // non-null here.
        headerBuilder.add("os", "android")
                .add("accessToken", accessToken)
                .add("roleId", String.valueOf(roleId))
                .add("corpId", corpId)
                .add("memberId", userIdReq + "")
                .add("sdk", String.valueOf(Build.VERSION.SDK_INT))
                .add("model", Build.MODEL)
                .add("brand", Build.BRAND)
                .add("device", Build.DEVICE)
                .add("X-ISAPI", "1")
                .add("X-ISAPP", "1")
                .add("X-VERSION", "1.01")
                .add("X-Signingkey", sign)
                .add("X-Hztimestmps", String.valueOf(timestamp))
                .add("app-version-code", String.valueOf(CommonUtil.getVersionCode(DataInterface.context)))
                .add("Content-Type", "application/json;charset=UTF-8")
                .add("Accept-Encoding", "identity");


        Double latitude = SpHelper.getDouble("latitude");
        Double longitude = SpHelper.getDouble("longitude");

        // Location headers are sent only when both coordinates are non-zero; city is URL-encoded
        // because OkHttp header values must be ASCII, e.g. the default address " " becomes "+".
        if (latitude != 0 && longitude != 0) {
            headerBuilder.add("city", URLEncoder.encode(SpHelper.getString("address", " "), "utf-8"))
                    .add("longitude", longitude.toString())
                    .add("latitude", latitude.toString());
        }
        Headers headers = headerBuilder.build();

        Request original = chain.request();
        //Request customization: add request headers
        Request.Builder newRequestBuilder = original.newBuilder();
        newRequestBuilder.url(original.url().toString());
        Request realRequest = newRequestBuilder.build();
        // headers(headers) replaces every existing header on the request with the built set.
        Request request = original.newBuilder()
                .headers(headers)
                .url(realRequest.url())
                .build();
        //记录请求耗时
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1e6 gives milliseconds, e.g. 250000000 ns logs 250.0.
        AppLogger.i(TAG,  "response time: " + (System.nanoTime() - startNs) / 1e6d);
        return response;
    }

    private static boolean requestAuth() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        if (AccountRepository.getUser() != null){
            if (AccountRepository.getUser().getId() != null){
                userIdResp = AccountRepository.getUser().getId();
            }else {
                userIdResp = -1;
            }
        }else {
            userIdResp = -1;
        }

        Headers headers = builder.add("os", "android")
                .add("accessToken", AccountRepository.getToken())
                .add("memberId", userIdResp + "")
                .add("sdk", String.valueOf(Build.VERSION.SDK_INT))
                .add("model", Build.MODEL)
                .add("brand", Build.BRAND)
                .add("device", Build.DEVICE)
                .add("X-ISAPI", "1")
                .add("X-ISAPP", "1")
                .add("X-VERSION", "1.01")
                .add("app_version_code", String.valueOf(CommonUtil.getVersionCode(DataInterface.context)))
                .add("Content-Type", "application/json;charset=UTF-8")
                .add("Accept-Encoding", "identity")
                .build();
        Request request = new Request.Builder()
                .headers(headers)
                .url(V1_HOST + "/./api/init")
                .build();

        OkHttpClient httpClient = new OkHttpClient();
        Call call = httpClient.newCall(request);
        Response response = call.execute();
        if (response.body() != null) {
            AuthResult authResult = GsonHelper.fromJson(response.body().string(), AuthResult.class);
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode("deviceTokenTime", System.currentTimeMillis());
            mmkv.encode("deviceTokenSk", authResult.getSk());
            mmkv.encode("deviceToken", authResult.getToken());
            return true;
        }
        return false;
    }


    /**
     * Checks successful responses for logout codes in the JSON body: code 6 posts
     * ForceLogoutEvent, code 5 posts LogoutEvent, and in both cases the request is sent once more
     * and that response returned.
     */
    private static class WithoutLoginEventInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            if (response.isSuccessful() && response.body() != null) {
                ResponseBody body = response.body();
                // Reading the body consumes it, so a copy is built from the text before it is
                // parsed.
                String bodyText = body.string();
                //创建ResponseBody
                MediaType contentType = body.contentType();
                ResponseBody newResBody = ResponseBody.create(contentType, bodyText);
                //创建response
                response = response.newBuilder().body(newResBody).build();
                ApiResponseBean<Object> apiResult = GsonHelper.fromJson(bodyText, new TypeToken<ApiResponseBean<Object>>() {
                }.getType());

                if (apiResult != null && (apiResult.getCode() == 6 || apiResult.getCode() == 5)){
                    if (apiResult.getCode() == 6){
                        EventBus.getDefault().post(new ForceLogoutEvent());
                    }else {
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                    //重新请求
                    response = chain.proceed(request.newBuilder().build());
                }
            }
            return response;
        }
    }


    /**
     * Sets the socket factory from an SSLContext initialised with the platform's default trust
     * managers, taking the first one as the X509TrustManager OkHttp needs. If any of the three
     * caught exceptions occurs, the error is logged and the builder is returned without a custom
     * socket factory, leaving OkHttp's defaults.
     */
    private static OkHttpClient.Builder getBuilderBySsl() {
        OkHttpClient.Builder mOkHttpBuilder = new OkHttpClient.Builder();
        try {
            // use the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            SSLContext sslContext = SSLContext.getInstance("SSL");

            sslContext.init(null, trustManagers, new SecureRandom());


            mOkHttpBuilder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);

            return mOkHttpBuilder;
        } catch (NoSuchAlgorithmException e) {
            AppLogger.e(e, e.getMessage());
        } catch (KeyManagementException e) {
            AppLogger.e(e, e.getMessage());
        } catch (KeyStoreException e) {
            AppLogger.e(e, e.getMessage());
        }
        return mOkHttpBuilder;
    }
}
