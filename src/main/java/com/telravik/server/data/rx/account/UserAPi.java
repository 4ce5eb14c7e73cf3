/*
 * Declares a Retrofit service for the APP_API_NEW host, covering user attachments, token login,
 * and training tasks, templates, teams, videos and courseware. Callers get a proxy from
 * getInstance and subscribe to the returned Single, which emits one decoded response or an error.
 * Form-encoded POSTs send their @Field values as form fields, and GET and DELETE calls send their
 * arguments as query parameters. The response wrapper varies by endpoint between ApiResponseBean
 * and ApiResponseListBean.
 */
package com.telravik.server.data.rx.account;

import com.telravik.server.data.rx.ApiBuild;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.apiBean.ApiResponseListBean;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class UserAPi {
    /**
     * Each call builds a client from the builder ApiBuild supplies and creates a new service
     * through ApiBuild.createApi; nothing is cached here, so a caller that wants one instance must
     * keep it. The trailing "/" lets the relative paths below resolve under the base URL instead
     * of replacing its last segment.
     */
    public static synchronized Service getInstance(){
        OkHttpClient.Builder builder = ApiBuild.getOkhttpBuilder();
        return ApiBuild.createApi(ApiBuild.APP_API_NEW + "/", builder.build(), Service.class);
    }
    public interface Service{

        @FormUrlEncoded
        @POST("attachments")
        Single<ApiResponseBean<UserAttachment>> attachments(@Field("user_id") String userId);

        /**
         * Two overloads share this endpoint: this one sends user_id and attachment_id, and the one
         * below sends only user_id.
         */
        @FormUrlEncoded
        @POST("updateAttachment")
        Single<ApiResponseBean<Object>> updateUserAttachment(@Field("user_id") String userId, @Field("attachment_id") String attachmentId);

        //删除签名
        @FormUrlEncoded
        @POST("updateAttachment")
        Single<ApiResponseBean<Object>> updateUserAttachment(@Field("user_id") String userId);

        /**
         * Posts the given token as a form field and decodes the reply as JVLoginData; nothing here
         * stores the result.
         */
        @FormUrlEncoded
        @POST("loginByToken")
        Single<ApiResponseBean<JVLoginData>> loginByJVToken(@Field("token") String token);


        @GET("train/task/template/list")
        Single<ApiResponseListBean<TemplateResponseModel>> templateList(@Query("vproject_code") String vprojectCode);

        @FormUrlEncoded
        @POST("train/task/template/save")
        Single<ApiResponseBean<TemplateResponseModel>> createOrUpdateTemplate(@FieldMap HashMap<String,String> body);


        /**
         * Takes no parameters, so the request carries no query string.
         */
        @GET("train/task/template/get")
        Single<ApiResponseBean<Object>> getTemplate();

        /**
         * The deletion is issued as a GET with the id in the query string.
         */
        @GET("train/task/template/delete")
        Single<ApiResponseBean<Object>> deleteTemplate(@Query("id") String id);


        /**
         * The map's entries become the task's form fields exactly as given; nothing here adds or
         * checks keys.
         */
        @FormUrlEncoded
        @POST("train/task")
        Single<ApiResponseBean<TaskInfo>> createTask(@FieldMap HashMap<String,String> fields);

        //删除训练（对应单个训练）
        @DELETE("train/task/delete")
        Single<ApiResponseListBean<Object>> deleteTask(@Query("task_id") String taskId);

        @FormUrlEncoded
        @POST("train/task/submit")
        Single<ApiResponseListBean<Object>> trainTaskSubmit(@Field("task_id") String taskId);

        @FormUrlEncoded
        @POST("train/task/add/team")
        Single<ApiResponseBean<Object>> trainAddTeamList(@Field("task_id") String taskId, @Field("team_id") String teamId);

        @FormUrlEncoded
        @POST("task/leader/remind")
        Single<ApiResponseBean<Object>> remindTeamLeader(@Field("task_id") String taskId, @Field("team_id") String teamId);

        @FormUrlEncoded
        @POST("train/task/remove/team")
        Single<ApiResponseBean<Object>> trainRemoveTeamList(@Field("task_id") String taskId, @Field("team_id") String teamId);

        /**
         * Reads the teams linked to a task, while templateListTeam further down reads the teams
         * linked to a template.
         */
        @GET("train/task/teams")
        Single<ApiResponseListBean<TrainRelatedTeam>> trainTeam(@Query("task_id") String taskId);


        @FormUrlEncoded
        @POST("train/task/add/video")
        Single<ApiResponseListBean<Object>> trainAddVideoList(@Field("task_id") String taskId, @Field("video_id") String videoId);

        @FormUrlEncoded
        @POST("train/task/remove/video")
        Single<ApiResponseListBean<Object>> trainRemoveVideoList(@Field("task_id") String taskId, @Field("video_id") String videoId);

        /**
         * 课件列表
         */
        @GET("trainDataCategory/list")
        Single<ApiResponseListBean<TrainItem>> trainCategories(@Query("pid") String pid, @Query("vproject_code") String vprojectCode);

        /**
         * 课件
         */
        @GET("trainData/list")
        Single<ApiResponseListBean<TrainPhoto>> trainData(@Query("category_id") String categoryId);

        /**
         * Creates a courseware item from form fields; deleteTrainItem removes one by id with an
         * HTTP DELETE on the same path.
         */
        @FormUrlEncoded
        @POST("trainData")
        Single<ApiResponseBean<Object>> createTrainItem(@FieldMap HashMap<String,String> fields);

        @DELETE("trainData")
        Single<ApiResponseBean<Object>> deleteTrainItem(@Query("id") String id);

        @GET("trainData/list")
        Single<ApiResponseListBean<TrainPhoto>> trainData(@Query("category_id") String categoryId, @Query("type") String type);

        ///train/task/template/addTeam
        @FormUrlEncoded
        @POST("train/task/template/addTeam")
        Single<ApiResponseBean<Object>> templateAddTeam(@Field("task_id") String taskId, @Field("team_id") String teamId);
        ///train/task/template/removeTeam
        @FormUrlEncoded
        @POST("train/task/template/removeTeam")
        Single<ApiResponseBean<Object>> templateRemoveTeam(@Field("task_id") String taskId, @Field("team_id") String teamId);

        ///train/task/template/listTeam
        @GET("train/task/template/listTeam")
        Single<ApiResponseListBean<TrainRelatedTeam>> templateListTeam(@Query("task_id") String taskId);

        ///train/task/template/removeVideo
        @FormUrlEncoded
        @POST("train/task/template/removeVideo")
        Single<ApiResponseBean<Object>> removeTemplateVideo(@Field("task_id") String taskId, @Field("video_id") String videoId);
        /**
         * Pairs with removeTemplateVideo above, and both send the template id in the task_id
         * field.
         */
        @FormUrlEncoded
        @POST("train/task/template/addVideo")
        Single<ApiResponseBean<Object>>  linkedTemplateVideo(@Field("task_id") String taskId, @Field("video_id") String videoId);

        /**
         * page is a primitive int, so it is always sent; page 2 gives "page=2" ahead of task_id in
         * the query string.
         */
        @GET("train/task/template/listVideo")
        Single<ApiResponseListBean<TrainRelatedVideo>> templateLinkedVideoList(@Query("page") int page, @Query("task_id") String taskId);


        /**
         * Uses the same paging as templateLinkedVideoList, but for a task instead of a template.
         */
        @GET("train/task/videos")
        Single<ApiResponseListBean<TrainRelatedVideo>> trainVideo(@Query("page") int page, @Query("task_id") String taskId);

        //绑定团组进入训练任务
        @GET("train/group/task")
        Single<ApiResponseListBean<TrainRelatedTeam>> loadProjectTasks(@Query("project_id") String projectId, @Query("task_id") String taskId);

        //工种列表
        @GET("train/position/type")
        Single<ApiResponseBean<List<TrainSort>>> trainPositionTypes();

        //训练分类
        @GET("train/task/type")
        Single<ApiResponseBean<List<TrainSort>>> trainTaskTypes();


    }
}
