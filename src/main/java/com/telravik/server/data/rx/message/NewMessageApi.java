/*
 * Retrofit service on the newer app API host. It checks an application before it is handled, and
 * it adds no token interceptor.
 */
package com.telravik.server.data.rx.message;

import com.telravik.server.data.rx.ApiBuild;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;

import io.reactivex.Single;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class NewMessageApi {

    public interface Service {
        /**
         * Checks that the application can still be handled; the body holds "apply_id".
         */
        @POST("dgtech/api/v1/user/apply/check")
        Single<ApiResponseBean<Object>> applyCheck(@Body HashMap<String, String> params);
    }

    public static synchronized Service getInstance() {
        OkHttpClient.Builder builder = ApiBuild.getOkhttpBuilder();
        // The trailing slash lets the relative path join onto the APP_API_NEW host.
        return ApiBuild.createApi(ApiBuild.APP_API_NEW + "/", builder.build(), Service.class);
    }
}
