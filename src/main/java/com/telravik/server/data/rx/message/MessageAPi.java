/*
 * Retrofit service for handling join applications on the real-name host. Every request carries the
 * common-token interceptor.
 */
package com.telravik.server.data.rx.message;

import com.telravik.server.data.rx.ApiBuild;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;

import io.reactivex.Single;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Join applications on the real-name host, with the common token.
 */
public class MessageAPi {

    public interface Service {
        /**
         * type 1 approves the application.
         */
        @FormUrlEncoded
        @POST("api/apply/handle")
        Single<ApiResponseBean<ApiResponseBean<ArrayList<ApplyPassResponse>>>> handleApply(@Field("id") int id, @Field("type") int type);
    }

    public static synchronized Service getInstance() {
        OkHttpClient.Builder builder = ApiBuild.getOkhttpBuilder();
        builder.addInterceptor(new ApiBuild.CommonTokenInterceptor());
        // The trailing slash lets relative paths such as api/apply/handle join onto the host.
        return ApiBuild.createApi(ApiBuild.REAL_NAME_HOST + "/", builder.build(), Service.class);
    }
}
