/*
 * Retrofit service for training archives on the V1 host. Every call hits the same v1/api path, and
 * the server tells them apart by the method value, which is passed inside the map for
 * createArchive and editArchive. The calls create, type, list, delete and edit archive entries and
 * list signed members. getInstance binds them to the client from ApiBuild.getClient without adding
 * an interceptor.
 */
package com.telravik.server.data.rx.archive;

import com.telravik.server.data.rx.ApiBuild;
import com.telravik.server.data.rx.account.TrainFileType;
import com.telravik.server.data.rx.account.TrainPhoto;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.apiBean.ApiResponseListBean;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ArchiveApi {

    interface Service {

        @FormUrlEncoded
        @POST("v1/api")
        Single<ApiResponseBean<TrainPhoto>> createArchive(@FieldMap HashMap<String, String> map);

        @FormUrlEncoded
        @POST("v1/api")
        Single<ApiResponseListBean<TrainFileType>> getTrainType(@Field("category") String value, @Field("category_id") String tid, @Field("method") String method);

        /**
         * The payload is a LinkedHashMap, so the grouping keys keep the order they have in the
         * reply's JSON.
         */
        @FormUrlEncoded
        @POST("v1/api")
        Single<ApiResponseBean<LinkedHashMap<String,List<TrainPhoto>>>> listArchive(@Field("category_id") String tid, @Field("method") String method, @Field("value") String value);


        @FormUrlEncoded
        @POST("v1/api")
        Single<ApiResponseBean<List<SignMember>>> listArchiveMember(@Field("category_id") String tid, @Field("method") String method, @Field("sign_time") String time);

        /**
         * DELETE sends no form body here, so id and method go in the query string instead of form
         * fields.
         */
        @DELETE("v1/api")
        Single<ApiResponseBean<Object>> deleteArchive(@Query("id") String id, @Query("method") String method);

        @FormUrlEncoded
        @POST("v1/api")
        Single<ApiResponseBean<Object>> editArchive(@FieldMap HashMap<String, String> map);


    }

    public static synchronized Service getInstance() {
        return ApiBuild.createApi(ApiBuild.V1_HOST + "/", ApiBuild.getClient(), Service.class);
    }


}
