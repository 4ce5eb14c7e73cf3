/*
 * Retrofit service for violation records on the real-name host: photo upload, list, create, edit
 * and delete. Every request carries the common-token interceptor.
 */
package com.telravik.server.data.rx.violation;

import com.telravik.server.data.rx.ApiBuild;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.apiBean.ApiResponseListBean;

import io.reactivex.Single;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 违规记录: list, create, edit, delete and photo upload on the real-name host.
 */
public class ViolationApi {

    public interface Service {
        /**
         * Sends the photo as one multipart part and returns a PhotoAttachment.
         */
        @Multipart
        @POST("api/violation/uploadPhoto")
        Single<ApiResponseBean<PhotoAttachment>> uploadPhoto(@Part MultipartBody.Part file);

        /**
         * The only call with an Object-valued map and an ApiResponseListBean result; the others
         * take String maps and return a bare result.
         */
        @POST("api/violation/list")
        Single<ApiResponseListBean<ViolationResponseModel>> getViolations(@Body HashMap<String, Object> map);

        @POST("api/violation/delete")
        Single<ApiResponseBean<Object>> delViolation(@Body HashMap<String, String> map);

        @POST("api/violation/edit")
        Single<ApiResponseBean<Object>> editViolation(@Body HashMap<String, String> map);

        @POST("api/violation/create")
        Single<ApiResponseBean<Object>> createViolation(@Body HashMap<String, String> map);
    }

    public static synchronized Service getInstance() {
        OkHttpClient.Builder builder = ApiBuild.getOkhttpBuilder();
        builder.addInterceptor(new ApiBuild.CommonTokenInterceptor());
        // The trailing slash lets paths such as api/violation/list join onto the host.
        return ApiBuild.createApi(ApiBuild.REAL_NAME_HOST + "/", builder.build(), Service.class);
    }
}
