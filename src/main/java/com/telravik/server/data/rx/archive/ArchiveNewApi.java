/*
 * Two POST calls on REAL_NAME_HOST: listing training data categories, and getListWithinSign for
 * team members. Each takes a map as the request body and returns a paged ListData envelope.
 * getInstance wires the client like AnnounceApi does, adding ApiBuild's CommonTokenInterceptor
 * before building.
 */
package com.telravik.server.data.rx.archive;

import com.telravik.server.data.rx.ApiBuild;
import com.telravik.server.data.rx.account.NewGroupMember;
import com.telravik.server.data.rx.account.TrainItem;
import com.telravik.server.data.rx.apiBean.ApiResponseListBean;

import io.reactivex.Single;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class ArchiveNewApi {

    interface Service {

        @POST("api/trainDataCategory/list")
        Single<ApiResponseListBean<TrainItem>> trainDataCategoryList(@Body HashMap<String, String> map);

        /**
         * Takes Object values, unlike the String-only map above, so numbers or nested values can
         * be sent in the body.
         */
        @POST("api/teamItem/getListWithinSign")
        Single<ApiResponseListBean<NewGroupMember>> getListWithinSign(@Body HashMap<String, Object> map);

    }

    public static synchronized Service getInstance() {
        OkHttpClient.Builder builder = ApiBuild.getOkhttpBuilder();
        builder.addInterceptor(new ApiBuild.CommonTokenInterceptor());
        return ApiBuild.createApi(ApiBuild.REAL_NAME_HOST + "/", builder.build(), Service.class);
    }


}
