/*
 * Exposes three POST calls for announcements: looking up a corp id, listing announcements and
 * saving a new one. Each call sends a string map as the request body. getInstance adds ApiBuild's
 * CommonTokenInterceptor to the client before binding the service to REAL_NAME_HOST.
 */
package com.telravik.server.data.rx.announce;

import com.telravik.server.data.rx.ApiBuild;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.apiBean.ApiResponseListBean;

import io.reactivex.Single;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class AnnounceApi {

    public interface Service {
        @POST("api/common/getCorpId")
        Single<ApiResponseBean<CropItem>> getCorpId(@Body HashMap<String,String> map);

        /**
         * Returns a ListData page wrapper rather than a plain list, so callers read both the items
         * and the paging fields from getData().
         */
        @POST("api/announcement/list")
        Single<ApiResponseListBean<AnnounceItem>> getAnnouncements(@Body HashMap<String,String> map);

        @POST("api/announcement/save")
        Single<ApiResponseBean<Object>> newAnnounce(@Body HashMap<String,String> map);

    }

    public static synchronized Service getInstance() {
        OkHttpClient.Builder builder = ApiBuild.getOkhttpBuilder();
        builder.addInterceptor(new ApiBuild.CommonTokenInterceptor());
        return ApiBuild.createApi(ApiBuild.REAL_NAME_HOST + "/", builder.build(), Service.class);
    }


}
