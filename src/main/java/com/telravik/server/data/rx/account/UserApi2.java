/*
 * Declares a Retrofit service for the REAL_NAME_HOST_2 host, covering teams, training tasks and
 * their links, rosters, categories, digital certificates, uploads and registration. Unlike
 * UserAPi, getInstance adds ApiBuild.CommonTokenInterceptor, so every request through this service
 * passes that interceptor. Most calls send a HashMap either as the request body, written by the
 * converter ApiBuild configures, or as query parameters. Paths under api/, vapi/ and gbApi/ all
 * resolve against the same base.
 */
package com.telravik.server.data.rx.account;

import com.telravik.server.data.rx.ApiBuild;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.apiBean.ApiResponseListBean;
import com.telravik.server.data.rx.common.ServerDomain;
import com.telravik.server.data.rx.video.TrainVideo;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class UserApi2 {

    /**
     * The interceptor must be added before build(), because OkHttp fixes a client's interceptors
     * when it is built; a new client and service are created on every call.
     */
    public static synchronized Service getInstance(){
        OkHttpClient.Builder builder = ApiBuild.getOkhttpBuilder();
        builder.addInterceptor(new ApiBuild.CommonTokenInterceptor());
        return ApiBuild.createApi(ApiBuild.REAL_NAME_HOST_2 + "/", builder.build(), Service.class);
    }

    public interface Service{

        //获取点位
        @POST("api/common/getMobileImg")
        Single<ApiResponseBean<MobileTag>> getMobileImg(@Body HashMap<String,String> body);

        /**
         * removeTeam and restoreTeam take the same kind of body map and return an untyped result.
         */
        @POST("api/team/removeTeam")
        Single<ApiResponseBean<Object>> removeTeam(@Body HashMap<String,String> body);

        @POST("api/team/restoreTeam")
        Single<ApiResponseBean<Object>> restoreTeam(@Body HashMap<String,String> body);

        @POST("api/team/save")
        Single<ApiResponseBean<Object>> saveTeam(@Body HashMap<String,String> body);

        /**
         * Two trainTeamList overloads exist: this one POSTs a body map, and the one at
         * vapi/train/team/select below sends task_id and projectId as query parameters.
         */
        @POST("api/team/list4CategoryTemplate")
        Single<ApiResponseBean<ArrayList<TrainClassGroup>>> trainTeamList(@Body HashMap<String,String> body);

        /**
         * Uses PATCH, while the other team calls use POST.
         */
        @PATCH("api/team/update")
        Single<ApiResponseBean<Object>> updateTeam(@Body HashMap<String,String> body);

        @GET("vapi/train/team/select")
        Single<ApiResponseBean<ArrayList<TrainClassGroup>>> trainTeamList(@Query("task_id")String taskId, @Query("projectId")String projectId);

        /**
         * Body maps typed with Object values allow numbers or lists, and how each value is written
         * depends on the converter ApiBuild installs.
         */
        @POST("api/training_task/listTeam")
        Single<ApiResponseListBean<TrainRelatedTeam>> trainTeam(@Body HashMap<String,Object> body);

        @POST("api/training_task/listByTeam")
        Single<ApiResponseListBean<TrainRelatedTeam>> listTeamByTask(@Body HashMap<String,String> body);

        @POST("api/training_task/addTeam")
        Single<ApiResponseBean<Object>> trainAddTeamList(@Body HashMap<String,Object> body);

        @POST("api/training_task/removeTeam")
        Single<ApiResponseBean<Object>> trainRemoveTeamList(@Body HashMap<String,Object> body);

        @POST("api/training_task/addVideo")
        Single<ApiResponseBean<Object>> linkedTemplateVideo(@Body HashMap<String, Object> body);

        @POST("api/training_task/removeVideo")
        Single<ApiResponseBean<Object>> removeTemplateVideo(@Body HashMap<String, Object> body);

        /**
         * save4Auto creates a task from the body and returns its TaskInfo; hide4Auto and list4Auto
         * below act on the same endpoints family.
         */
        @POST("api/training_task/save4Auto")
        Single<ApiResponseBean<TaskInfo>>  createDefaultTask(@Body HashMap<String, String> body);

        @POST("api/training_task/hide4Auto")
        Single<ApiResponseBean<Object>> deleteDefaultTask(@Body HashMap<String, Object> body);

        @GET("vapi/training_task/list4Auto")
        Single<ApiResponseListBean<TrainTaskItem>> defaultList(@QueryMap HashMap<String,Object> body);

        /**
         * Takes no arguments and returns the list of ServerDomain entries.
         */
        @GET("api/server/list")
        Single<ApiResponseBean<ArrayList<ServerDomain>>> serverList();

        @GET("vapi/list/category")
        Single<ApiResponseBean<List<NewCategory>>> category(@QueryMap HashMap<String, Object> map);

        @POST("vapi/roster/list")
        Single<ApiResponseBean<ContactWorkerResponse>> rosterList(@Body HashMap<String, Object> map);

        @GET("vapi/roster/params")
        Single<ApiResponseBean<NewContactParam>> rosterParams(@QueryMap HashMap<String, Object> map);

        /**
         * Posts the map to vapi/roster/update and decodes the reply as a Record.
         */
        @POST("vapi/roster/update")
        Single<ApiResponseBean<Record>> rosterDetail(@Body HashMap<String, Object> rosterId);

        @GET("vapi/safeCategory/video")
        Single<ApiResponseBean<List<SafeVideoCategory>>> safeVideo(@QueryMap HashMap<String, Object> map);

        @GET("vapi/category/video")
        Single<ApiResponseBean<List<SafeVideoCategory>>> video(@QueryMap HashMap<String, Object> map);

        @GET("vapi/train/task")
        Single<ApiResponseListBean<TrainTaskItem>> trainTask(@QueryMap HashMap<String,Object> body);

        /**
         * Registration uses the gbApi prefix on the same host and decodes the reply as a User.
         */
        @POST("gbApi/open/register")
        Single<ApiResponseBean<User>> openRegister(@Body HashMap<String, String> map);

        @GET("vapi/upload/signature")
        Single<ApiResponseBean<TencentSignature>> signature();

        /**
         * Sends the body to vapi/addProTask, a different endpoint from the save4Auto call above,
         * though both return TaskInfo.
         */
        @POST("vapi/addProTask")
        Single<ApiResponseBean<TaskInfo>>  createTask(@Body HashMap<String, Object> body);

        @POST("vapi/video/list4Category")
        Single<ApiResponseListBean<TrainVideo>> trainVideoList(@Body HashMap<String, Object> body);

        @POST("api/training_task/listVideo")
        Single<ApiResponseListBean<TrainRelatedVideo>> trainVideo(@Body HashMap<String, Object> body);

        @GET("vapi/train/task/template/list")
        Single<ApiResponseListBean<TemplateResponseModel>> templateList(@Query("projectId") String projectId);

        @GET("vapi/admin/manager/projectTasks")
        Single<ApiResponseListBean<TaskConfigModel>> templateTaskConfig(@QueryMap HashMap<String,Object> params);

        @GET("vapi/admin/taskConfig/taskVideo")
        Single<ApiResponseBean<TaskConfigVideo>> templateTaskConfigVideo(@QueryMap HashMap<String,Object> params);

        /**
         * Each of the three digitalCert calls takes a body map; get returns CertInfo, while create
         * and verifyCode return an untyped result.
         */
        @POST("vapi/digitalCert/get")
        Single<ApiResponseBean<CertInfo>> getCertInfo(@Body HashMap<String, Object> body);

        @POST("vapi/digitalCert/create")
        Single<ApiResponseBean<Object>> getCertPin(@Body HashMap<String, Object> body);

        @POST("vapi/digitalCert/verifyCode")
        Single<ApiResponseBean<Object>> verifyCertPinCode(@Body HashMap<String, Object> body);

        @GET("vapi/pdf/template")
        Single<ApiResponseBean<PdfTemplate>> pdfTemplate();

        @POST("vapi/admin/configTask")
        Single<ApiResponseBean<Object>> configTask(@Body HashMap<String, Object> body);

        @POST("vapi/api/training_task/setTaskAsTemplate")
        Single<ApiResponseBean<Object>> setAsTemplateDefault(@Body HashMap<String, String> body);

        /**
         * This update is sent as a GET with the map in the query string.
         */
        @GET("vapi/roster/updateRoster")
        Single<ApiResponseBean<Object>> updateRoster(@QueryMap HashMap<String,Object> body);

        @POST("api/training_task/getTeamItemByTaskId")
        Single<ApiResponseBean<List<PagerPerson>>> getTeamItemByTaskId(@Body HashMap<String,String> body);

        /**
         * The id goes in the query string, and the POST has no body parameter.
         */
        @POST("api/training_task/updateStatus")
        Single<ApiResponseBean<Object>> updateStatus(@Query("id")String id);

        @GET("vapi/video/executeTask")
        Single<ApiResponseBean<Object>> executeTask(@QueryMap HashMap<String,Object> body);

        /**
         * The data is decoded into Gson's LinkedTreeMap, keyed by string, with each value read as
         * a ContactPersonItem.
         */
        @GET("api/person/getContactBook")
        Single<ApiResponseBean<LinkedTreeMap<String,ContactPersonItem>>> getContacts(@Query("phone")String phone, @Query("corpId")String corpId);
    }

}
