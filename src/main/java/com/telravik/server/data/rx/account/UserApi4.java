/*
 * Declares a Retrofit service for one form-encoded POST that fetches worker attendance records by
 * name, and a factory that binds it to ApiBuild.APP_API_NEW using a client built from ApiBuild's
 * OkHttp builder.
 */
package com.telravik.server.data.rx.account;

import com.telravik.server.data.rx.ApiBuild;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class UserApi4 {

    public interface Service {
        /**
         * Each map entry is sent as one url-encoded form field, and the reply's data holds the
         * attendance list.
         */
        @FormUrlEncoded
        @POST("api/worker/attendance/getWorkerAttendanceListByName")
        Single<ApiResponseBean<ArrayList<MemberAttendance>>> getWorkerAttendanceListByName(
                @FieldMap HashMap<String, Object> map);

    }

    public static synchronized UserApi4.Service getInstance() {
        OkHttpClient.Builder builder = ApiBuild.getOkhttpBuilder();
        return ApiBuild.createApi(ApiBuild.APP_API_NEW + "/", builder.build(), UserApi4.Service.class);
    }


}
