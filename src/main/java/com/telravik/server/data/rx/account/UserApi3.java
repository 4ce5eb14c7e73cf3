/*
 * Declares a Retrofit service on the same APP_API_NEW base as UserAPi, without the interceptor
 * UserApi2 adds. It covers archives, face signing, watch records, log and video uploads, projects,
 * groups, multi-user settings, attendance and rankings. getInstance builds a new client and proxy
 * on each call. The requests mix body maps, query and path parameters, one form field and
 * multipart parts.
 */
package com.telravik.server.data.rx.account;

import com.telravik.server.data.rx.ApiBuild;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.apiBean.ApiResponseListBean;
import com.telravik.server.data.rx.video.Ranks;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class UserApi3 {
    public static synchronized UserApi3.Service getInstance(){
        OkHttpClient.Builder builder = ApiBuild.getOkhttpBuilder();
        return ApiBuild.createApi(ApiBuild.APP_API_NEW + "/", builder.build(), UserApi3.Service.class);
    }
    public interface Service{

        /**
         * The leading "/" makes Retrofit resolve this path from the host root, dropping any path
         * in the base URL, while the other paths here stay relative to the base.
         */
        @GET("/api/manager/archives")
        Single<ApiResponseBean<SafeTeamItemData>> arcItems(@QueryMap HashMap<String,Object> params);

        /**
         * Posts with no body or parameters and reads the reply as a string-to-string map.
         */
        @POST("api/v3/faceid/sign")
        Single<ApiResponseBean<Map<String,String>>> getFaceSign();

        /**
         * Sends the whole list as one request body, so the records are uploaded as a batch.
         */
        @POST("api/videoWatch/saveRecord")
        Single<ApiResponseBean<Object>> sendWatchRecords(@Body ArrayList<WatchRecord> params);

        @POST("api/task/getTeamTaskDetail")
        Single<ApiResponseListBean<TaskSituation>> getTeamTaskDetail(@Body HashMap<String,Object> aParams);

        @Multipart
        @POST("api/v3/uploadXlog")
        Single<ApiResponseBean<Object>> uploadFile(@Part MultipartBody.Part file);

        @POST("api/devOps/updateBatchMachineStatus")
        Single<ApiResponseBean<Object>> updateBatchMachineStatus(@Body HashMap<String, Object> map);

        @POST("api/v3/project/list4Category")
        Single<ApiResponseBean<List<ProjectItem>>> listProject(@Body HashMap<String, Object> map);
        @GET("api/v3/categorys")
        Single<ApiResponseBean<ArrayList<com.telravik.server.data.rx.video.Category>>> getCategories();

        /**
         * groupId is a primitive int, so it is always sent.
         */
        @FormUrlEncoded
        @POST("api/v3/task/remind")
        Single<ApiResponseBean<Object>> remindGroup(@Field("group_id")int groupId);

        @POST("api/task/getTeamsTasksStatics")
        Single<ApiResponseListBean<TaskDetailItem>> getTeamsTasks(@Body HashMap<String,Object> params);



        /**
         * The id fills {id} in the path, so 17 requests api/v3/groups/17.
         */
        @GET("api/v3/groups/{id}")
        Single<ApiResponseListBean<GroupInfo>> getUserGroupDetail(@Path("id")int id);

        @POST("api/mutliUser/setMutliUser")
        Single<ApiResponseBean<Object>> setMutliUser(@Body HashMap<String, Object> map);

        @POST("api/mutliUser/delMultiUsers")
        Single<ApiResponseBean<Object>> delMultiUsers(@Body HashMap<String, Object> map);

        @GET("api/project/getTeamAccessRecord")
        Single<ApiResponseBean<AttendanceProjectData>> getProjectAccessRecord(@Query("projectId")String projectId, @Query("date")String date, @Query("phone")String phone);

        @GET("api/team/getTeamAccessRecord")
        Single<ApiResponseListBean<AttendanceMember>> getTeamAccessRecord(@Query("teamId")String teamId, @Query("date")String date
                , @Query("isAccess")Integer isAccess, @Query("pageNumber")Integer pageNumber, @Query("pageSize")Integer pageSize);


        @POST("api/activity/updateAndSaveUserLotteryCount")
        Single<ApiResponseBean<Object>> updateAndSaveUserLotteryCount(@Body HashMap<String, Object> map);

        /**
         * userId is URL-encoded into the path segment in place of {userId}.
         */
        @GET("api/stage/list/{userId}")
        Single<ApiResponseBean<ArrayList<Stage>>> achievementRule(@Path("userId")String userId);

        @GET("api/rankList/findByDate")
        Single<ApiResponseBean<Ranks>> watchRankList(@Query("date")String date, @Query("userId")String userId);

        @POST("api/mutliUser/getMutliUsers")
        Single<ApiResponseBean<List<MultiUser>>> getMutliUsers(@Body HashMap<String, Object> map);

        @POST("api/profile/searchProfiles")
        Single<ApiResponseBean<List<VPerson>>> getPersons(@Body HashMap<String, Object> map);

        @POST("api/teamCheckinRelate/getAllProjectPersons")
        Single<ApiResponseBean<Object>> getAllProjectPersons(@Body HashMap<String, Object> map);

        /**
         * The three ids go in the URL query string, while the file travels as the single multipart
         * part.
         */
        @Multipart
        @POST("api/training_task/checkQuestionVideo")
        Single<ApiResponseBean<Object>> checkQuestionVideo(@Query("task_id")String taskId
                , @Query("user_id")String userId, @Query("team_id")String teamId, @Part MultipartBody.Part file);

        /**
         * Posts a body map to api/v3/account/phone and returns an untyped result.
         */
        @POST("api/v3/account/phone")
        Single<ApiResponseBean<Object>> changePhone(@Body HashMap<String, Object> map);


    }

}
