/*
 * Declares the app's backend HTTP contract as a Retrofit interface, Service, and gives two static
 * ways to get an implementation of it. Each Service method describes one request and returns an
 * RxJava Single that wraps an ApiResponseBean. getApiRepository loads a class named
 * NewUserApiService_Repository from this same package by reflection and caches the first instance
 * that loads successfully. getInstance instead builds a fresh network-backed Service on every
 * call, from ApiBuild's OkHttp builder and base URL. The two accessors share no state except the
 * class lock they both synchronize on, and no request is sent until a caller subscribes to a
 * returned Single.
 */
package com.telravik.server.data.rx.account;

import com.telravik.server.data.rx.ApiBuild;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.auth.FaceIdResponse;
import com.telravik.server.data.rx.message.Message;
import com.telravik.server.data.rx.message.MessageWrapper;
import com.telravik.server.data.rx.video.AccessRecord;
import com.telravik.server.data.rx.video.Android;
import com.telravik.server.data.rx.video.Attence;
import com.telravik.server.data.rx.video.AttendanceItem;
import com.telravik.server.data.rx.video.CheckRedPackageItem;
import com.telravik.server.data.rx.video.Comment;
import com.telravik.server.data.rx.video.CropItem;
import com.telravik.server.data.rx.video.FilesDetail;
import com.telravik.server.data.rx.video.FilesItemNew;
import com.telravik.server.data.rx.video.FollowUpRecord;
import com.telravik.server.data.rx.video.GetBalanceInfoItem;
import com.telravik.server.data.rx.video.GreenCodeDetailItem;
import com.telravik.server.data.rx.video.HomeStatisticsItem;
import com.telravik.server.data.rx.video.ManagerProjectsItem;
import com.telravik.server.data.rx.video.OpenRedPackageItem;
import com.telravik.server.data.rx.video.SDKConfig;
import com.telravik.server.data.rx.video.TeachCode;
import com.telravik.server.data.rx.video.TeamDutyItem;
import com.telravik.server.data.rx.video.TeamItem;
import com.telravik.server.data.rx.video.TeamListItem;
import com.telravik.server.data.rx.video.TimeItem;
import com.telravik.server.data.rx.video.TodoItem;
import com.telravik.server.data.rx.video.VideoDetail;
import com.telravik.server.data.rx.video.VideoItem;
import com.telravik.server.data.rx.video.WXItem;
import com.telravik.server.data.rx.video.WithdrawlItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Holds only static members and the nested Service interface, so it works as a namespace; being
 * abstract, it cannot itself be instantiated, and callers reach the API only through the two
 * static accessors. Both accessors are static synchronized, so they lock NewUserApi.class. A
 * thread inside one of them blocks any thread entering the other, even though they build their
 * results independently.
 */
public abstract class NewUserApi {

    /**
     * Cached Service from the reflective load. It is null until the first successful
     * getApiRepository call, and nothing in this class clears it afterwards. It is only assigned
     * inside the synchronized accessor, so the class lock already orders that write and the later
     * reads there. volatile also makes a non-null value visible to any code reading the field
     * without that lock. A failed load leaves it null, which lets a later call try the load again.
     */
    private static volatile Service apiRepository;

    /**
     * Returns the shared Service, creating it on first use. Once a load has succeeded, every call
     * returns that same object. It never returns null, because each path either assigns a non-null
     * instance or throws, and newInstance cannot return null. Unlike getInstance, it does not use
     * ApiBuild, so whether the returned object talks to the network depends on the loaded class.
     * Callers must expect an unchecked exception on the first call, and on every later call for as
     * long as the load keeps failing.
     */
    public static synchronized Service getApiRepository() {
        // Lazy initialization check. The whole method is synchronized, so only one thread at a
        // time can reach this test. Two threads arriving together on first use therefore produce
        // one instance, not two; the second thread finds the field already set and goes straight
        // to the return.
        if (apiRepository == null) {
            // The try covers the class lookup, the instantiation and the cast, so every checked
            // and unchecked Exception from those steps ends in the same RuntimeException below.
            // Errors are not Exceptions and are not caught. For example, a throwing static
            // initializer in the loaded class surfaces from Class.forName as
            // ExceptionInInitializerError and reaches the caller unchanged, with the field still
            // null.
            try {
                // Builds a fully qualified name from this class's own package and loads it.
                // getPackage().getName() gives com.telravik.server.data.rx.account, so the target
                // is com.telravik.server.data.rx.account.NewUserApiService_Repository; moving
                // NewUserApi to another package changes the name looked up. requireNonNull turns a
                // null Package into a NullPointerException that the catch handles.
                // Class.newInstance needs an accessible no-argument constructor. A missing class
                // gives ClassNotFoundException, and an absent or inaccessible constructor gives
                // InstantiationException or IllegalAccessException. A class that does not
                // implement Service fails at the cast with ClassCastException.
                apiRepository = (NewUserApi.Service) Class.forName(Objects.requireNonNull(NewUserApi.class.getPackage()).getName() + ".NewUserApiService_Repository").newInstance();
            } catch (Exception e) {
                // Writes the underlying failure and its stack trace to standard error. The
                // exception thrown next has an empty message and no cause attached. This printed
                // trace is therefore the only place the real reason, such as a missing class or a
                // failed cast, is reported.
                e.printStackTrace();
                // Propagates as an unchecked exception, so callers need no throws clause. Nothing
                // is assigned on this path, so apiRepository stays null. The next call repeats the
                // whole reflective attempt rather than returning a cached failure, and a class
                // that stays missing makes every call throw.
                throw new RuntimeException("");
            }
        }
        // Reached only with a non-null value, either created just above or cached by an earlier
        // call. All callers share this one object, so any state it keeps is shared across every
        // user of getApiRepository.
        return apiRepository;
    }

    /**
     * 创建服务实例
     */
    static synchronized Service getInstance() {
        // Takes the OkHttp builder from ApiBuild and, on the next line, calls build() on it each
        // time, so every Service returned here gets its own OkHttpClient object. Nothing is cached
        // in this method, and it neither reads nor writes apiRepository. Being static
        // synchronized, it shares NewUserApi.class's lock with getApiRepository, so concurrent
        // calls to either are serialized but never reuse each other's results.
        OkHttpClient.Builder okhttpBuilder = ApiBuild.getOkhttpBuilder();
        // The base URL is APP_API_NEW with a slash appended, because Retrofit resolves each
        // relative path against the base and expects a base with a path to end in a slash. Paths
        // without a leading slash are appended after the base's full path: a base of <host>/p/
        // with dgtech/api/v1/user/profile yields <host>/p/dgtech/api/v1/user/profile. The two
        // paths that begin with a slash, on trainTeam and getTeamInfo, resolve from the host root
        // instead, giving <host>/dgtech/... without the p/ segment. When the base has no path
        // beyond the host, both forms reach the same URL.
        return ApiBuild.createApi(ApiBuild.APP_API_NEW+ "/", okhttpBuilder.build(),Service.class);
    }

    public interface Service {

        /**
         * 取消用户
         */
        @HTTP(method = "DELETE", path = "dgtech/api/v1/user/cancel", hasBody = true)
        Single<ApiResponseBean<Object>> cancelUser(@Body HashMap<String, Object> params);

        /**
         * 用户取消授权/拒绝签字
         */
        @PUT("dgtech/api/v1/user/sign/authorizations/{authorizationId}")
        Single<ApiResponseBean<Object>> postAuthorizations(@Path("authorizationId") String authorizationId);

        /**
         * 加入班组 <br/>
         */
        @POST("dgtech/api/v1/user/team/join")
        Single<ApiResponseBean<Object>> joinTeam(@Body HashMap<String, Object> params);

        /**
         * 获取考试二维码<br/>
         */
        @GET("dgtech/api/v1/user/code")
        Single<ApiResponseBean<TeachCode>> userCode(@QueryMap HashMap<String, Object> params);

        /**
         * 查询用户资料
         */
        @GET("dgtech/api/v1/user/profile")
        Single<ApiResponseBean<User>> profile(@QueryMap HashMap<String, Object> params);

        /**
         * 用户根据任务类型查询数据<br/>
         * 参数：<br/>
         * 任务类型查询数据 TaskType
         */
        @GET("dgtech/api/v1/user/tasks")
        Single<ApiResponseBean<ArrayList<TaskItem>>> userTasks(@QueryMap HashMap<String, Object> params);

        /**
         * 查询签字文件<br/>
         * <p>
         * 无参数
         */
        @GET("dgtech/api/v1/user/sign")
        Single<ApiResponseBean<Object>> userSign();

        /**
         * 更新用户信息<br/>
         * <p>
         * 参数: avatar, email, realname
         */
        @PUT("dgtech/api/v1/user/profile")
        Single<ApiResponseBean<Object>> updateProfile(@Body HashMap<String, Object> params);

        /**
         * 更新用户头像<br/>
         * 参数: avatar
         */
        @PUT("dgtech/api/v1/user/avatar")
        Single<ApiResponseBean<Object>> updateAvatar(@Body HashMap<String, Object> params);

        /**
         * 查询用户消息列表<br/>
         * <p>
         * 参数: isRead 是否已读(读全部为null)
         */
        @GET("dgtech/api/v1/user/messages")
        Single<ApiResponseBean<ArrayList<Message>>> userMessages(@QueryMap HashMap<String, Object> params);

        //消息首页
        @GET("dgtech/api/v1/user/message/index")
        Single<ApiResponseBean<MessageWrapper>> indexMessage(@QueryMap HashMap<String, Object> params);

        /**
         * 用户反馈信息
         */
        @POST("dgtech/api/v1/user/feedback")
        Single<ApiResponseBean<Object>> feedback(@Body HashMap<String, Object> params);

        /**
         * 消息标记已读 (传消息消息代码)
         */
        @PUT("dgtech/api/v1/user/messages/{messageId}/read")
        Single<ApiResponseBean<Message>> markReadByMessageId(@Path("messageId") Integer messageId);

        /**
         * 消息标记已读 (传消息model对象)
         */
        @PUT("dgtech/api/v1/user/messages/read")
        Single<ApiResponseBean<Message>> markRead(@Body HashMap<String, Object> params);
        /**
         * 获取用户组信息
         */
        @GET("dgtech/api/v1/team/items")
        Single<ApiResponseBean<ArrayList<GroupInfo>>> getUserGroupDetail(@QueryMap HashMap<String, Object> params);

        //首页总览信息
        @GET("dgtech/api/v1/overview/statistics")
        Single<ApiResponseBean<HomeStatisticsItem>> overviewStatistics(@QueryMap HashMap<String, Object> params);

        //获取考勤组信息
        @GET("dgtech/api/v1/attendance/team/items")
        Single<ApiResponseBean<ArrayList<AttendanceTeamItem>>> getTeamItems(@QueryMap HashMap<String, Object> params);

        //获取班组明细信息
        @GET("dgtech/api/v1/attendance/team/items/{teamItemId}/clocks")
        Single<ApiResponseBean<List<ClockDetailData>>> getTeamItemStatistics(@Path("teamItemId") String teamItemId,@QueryMap HashMap<String, Object> params);
        //上传考勤信息
        @POST("dgtech/api/v1/user/attendance/clocks")
        Single<ApiResponseBean<Object>> updateAttendance(@Body HashMap<String, Object> params);
        //上传定位信息
        @POST("dgtech/api/v1/user/attendance/uploadPositioning")
        Single<ApiResponseBean<Object>> uploadPosition(@Body HashMap<String, Object> params);

        //获取考勤记录详情
        @GET("dgtech/api/v1/user/attendance/clocks/{clockId}")
        Single<ApiResponseBean<ArrayList<String>>> getClocksInfoList(@Path("clockId") String clockId);

        //获取首页考勤信息
        @GET("dgtech/api/v1/attendance/overview")
        Single<ApiResponseBean<AttendanceItem>> overviewAttendances(@QueryMap HashMap<String, Object> params);

        /**
         * 实名认证
         */
        @PUT("dgtech/api/v1/user/authentication")
        Single<ApiResponseBean<Object>> authentication(@Body HashMap<String, Object> params);

        /**
         * 获取分类列表
         */
        @GET("dgtech/api/v1/common/categories")
        Single<ApiResponseBean<ArrayList<Category>>> categories(@QueryMap HashMap<String, Object> params);

        /**
         * 获取视频类型列表
         */
        @GET("dgtech/api/v1/std/video/categories")
        Single<ApiResponseBean<List<SafeCategory>>> videoCategory();
        /**
         * 获取视频列表
         */
        @GET("dgtech/api/v1/common/videos")
        Single<ApiResponseBean<ArrayList<TrainVideo2>>> categoryVideos(@Query("categoryId") String category, @Query("pageNo") int pageNo);

        /**
         * 获取视频列表
         */
        @GET("dgtech/api/v1/common/videos")
        Single<ApiResponseBean<ArrayList<TrainVideo2>>> categoryVideos(@Query("categoryId") String category, @Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        /**
         * 首页-设置中心总培训类型列表查询
         */
        @GET("dgtech/api/v1/training/templates")
        Single<ApiResponseBean<List<TemplateResponseModel2>>> trainingTemplates(@QueryMap HashMap<String, Object> params);

        /**
         * Requests the same videos endpoint as both categoryVideos overloads and categoryVideos2.
         * It sends its first argument under the keyword query name and adds no categoryId, so the
         * server receives only keyword and pageNo. A null keyword is left out of the URL by
         * Retrofit, leaving just pageNo; pageNo is a primitive int and is always sent. Several
         * names in this interface are overloads told apart only by their argument types:
         * categoryVideos, categories, updateUserSign, putAttachments and signAuthorizations.
         * Depending on the pair, they reach different endpoints or send different parameter sets.
         */
        @GET("dgtech/api/v1/common/videos")
        Single<ApiResponseBean<ArrayList<TrainVideo2>>> categoryVideosSearch(@Query("keyword") String category, @Query("pageNo") int pageNo);


        /**
         * 首页-设置中心总培训列表查询
         */
        @GET("dgtech/api/v1/training/tasks")
        Single<ApiResponseBean<ArrayList<TrainTaskItem2>>> trainingTasks(@QueryMap HashMap<String, Object> params);

        /**
         * 培训发布点击对应的相关班组列表查询
         */
        @GET("/dgtech/api/v1/training/tasks/{taskId}/teams")
        Single<ApiResponseBean<List<TrainRelatedTeam2>>> trainTeam(@Path("taskId") String taskId);

        /**
         * 取消或者确认合格按钮请求类型接
         */
        @PUT("dgtech/api/v1/training/tasks/{taskId}/publish")
        Single<ApiResponseBean<Object>> tasksPublish(@Path("taskId") String taskId,@Body HashMap<String, Object> params);

        /**
         * 默认按钮请求类型接
         */
        @PUT("dgtech/api/v1/training/tasks/{taskId}/default")
        Single<ApiResponseBean<Object>> tasksDefault(@Path("taskId") String taskId,@Body HashMap<String, Object> params);

        /**
         * 删除按钮请求类型接
         */
        @HTTP(method = "DELETE" ,path = "dgtech/api/v1/training/tasks/{taskId}", hasBody = true)
        Single<ApiResponseBean<Object>> tasksById(@Path("taskId") String taskId, @Body HashMap<String, Object> params);

        /**
         * 用户应答题目<br/>
         * <p>
         * QuestionAnswerParam questionAnswerParam
         */
        @POST("dgtech/api/v1/user/task/question/answer")
        Single<ApiResponseBean<Object>> answerQuestion(@Body HashMap<String, Object> params);

        /**
         * 用户观看记录<br/>
         * 参数: videoId， time
         */
        @POST("dgtech/api/v1/common/videos/{videoId}/watch")
        Single<ApiResponseBean<Object>> pushWatchRecord(@Path("videoId") String videoId, @Body HashMap<String, Object> params);

        /**
         * 用户签收接口
         * <p>
         * params: taskId, userId(可不传)
         */
        @POST("dgtech/api/v1/user/task/sign")
        Single<ApiResponseBean<Object>> taskSign(@Body HashMap<String, Object> params);

        /**
         * 上传
         */
        @Multipart
        @POST("dgtech/api/v1/common/upload")
        Single<ApiResponseBean<FileUpload>> upload(@Part MultipartBody.Part file);

        /**
         * 根据ContentId获取安全合同内容
         */
        @GET("dgtech/api/v1/std/contents/{contentId}")
        Single<ApiResponseBean<SafeContentTemplate>> signAuthorizations(@Path("contentId") String contentId);

        /**
         * 更新用户签名信息
         */
        @POST("dgtech/api/v1/user/sign")
        Single<ApiResponseBean<Object>> updateUserSign(@Body HashMap<String, Object> params);

        /**
         * 证件开关配置获取
         */
        @GET("dgtech/api/v1/common/certificate/switch")
        Single<ApiResponseBean<CertSwitchStatus>> sdkCertificateConfig(@QueryMap HashMap<String, Object> params);

        //系统配置获取
        @GET("dgtech/api/v1/common/system/configs")
        Single<ApiResponseBean<SDKConfig>> sdkConfig(@Query("configType") String configType);

        /**
         * 获取个人考勤
         */
        @GET("dgtech/api/v1/user/attendance/clocks")
        Single<ApiResponseBean<AttendanceClockResult>> attendanceClocks(@Query("month") String month);

        /**
         * 获取领取红包详情
         */
        @GET("dgtech/api/v1/user/redpacket/check")
        Single<ApiResponseBean<CheckRedPackageItem>> checkRedPacket(@QueryMap HashMap<String, Object> params);

        /**
         * 领取红包
         */
        @GET("dgtech/api/v1/user/redpacket/open")
        Single<ApiResponseBean<OpenRedPackageItem>> openRedPacket(@QueryMap HashMap<String, Object> params);

        /**
         * 提现
         */
        @POST("dgtech/api/v1/user/balance/withdraw")
        Single<ApiResponseBean<WithdrawlItem>> withdraw(@Body HashMap<String, Object> param);

        /**
         * 账户流水接口
         */
        @GET("dgtech/api/v1/user/balance/transactions")
        Single<ApiResponseBean<GetBalanceInfoItem>> transactions(@QueryMap HashMap<String, Object> params);

        /**
         * 获取内容文件
         */
        @GET("dgtech/api/v1/std/contents/{contentId}/file")
        Single<ApiResponseBean<Object>> updateUserSign(@Path("contentId") String contentId);

        /**
         * 获取app最新版本信息
         */
        @GET("dgtech/api/v1/app/version")
        Single<ApiResponseBean<Android>> version(@QueryMap HashMap<String, Object> params);

        /**
         * 获取新的安全培训分类树
         */
        @GET("dgtech/api/v1/std/categories")
        Single<ApiResponseBean<CategorySafeNew>> stdCategories(@QueryMap HashMap<String, Object> params);

        /**
         * 获取安全培训的子分类树
         */
        @GET("dgtech/api/v1/std/content/categories")
        Single<ApiResponseBean<List<SafeChildCategory>>> content(@QueryMap HashMap<String, Object> params);

        /**
         * 安全培训接口列表查询
         */
        @GET("dgtech/api/v1/std/contents")
        Single<ApiResponseBean<Object>> stdContents(@QueryMap HashMap<String, Object> params);

        /**
         * 新的安全培训任务的分页查询
         */
        @GET("dgtech/api/v1/std/tasks")
        Single<ApiResponseBean<List<SafeTaskDesc>>> stdTasks(@QueryMap HashMap<String, Object> params);

        /**
         * 查询模版列表
         */
        @GET("dgtech/api/v1/std/templates")
        Single<ApiResponseBean<List<TaskSafeTemplateNew>>> templates(@QueryMap HashMap<String, Object> params);

        //查询项目列表
        @GET("dgtech/api/v1/combobox/projects")
        Single<ApiResponseBean<List<ManagerProjectsItem>>> projects(@QueryMap HashMap<String, Object> params);

        //查询考勤规则
        @GET("dgtech/api/v1/user/attendance/rule")
        Single<ApiResponseBean<AttendanceRules>> attendanceRule();

        /**
         * 获取用户授权的安全培训的分类
         */
        @GET("dgtech/api/v1/std/project/{projectId}/categories")
        Single<ApiResponseBean<List<SafeCategory>>> categories(@Path("projectId") String projectId);

        //获取推荐的视频流
        @GET("dgtech/api/v1/recommend/videos")
        Single<ApiResponseBean<ArrayList<VideoItem>>> recommendVideo(@QueryMap HashMap<String, Object> params);

        //绑定微信
        @POST("dgtech/api/v1/user/thirdparty/binding")
        Single<ApiResponseBean<WXItem>> bindingWechat(@Body HashMap<String,String> params);

        //解绑微信
        @HTTP(method = "DELETE", path = "dgtech/api/v1/user/thirdparty/binding", hasBody = true)
        Single<ApiResponseBean<Object>> deleteBinding(@Body HashMap<String, Object> param);

        //收藏视频列表
        @GET("dgtech/api/v1/user/collection/videos")
        Single<ApiResponseBean<ArrayList<VideoDetail>>> getCollectionVideos(@QueryMap HashMap<String, Object> params);

        //获取用户企业列表
        @GET("dgtech/api/v1/user/corps")
        Single<ApiResponseBean<ArrayList<CropItem>>> corps();

        //视频点赞接口
        @POST("dgtech/api/v1/common/videos/{videoId}/like")
        Single<ApiResponseBean<VideoDetail>> likeVideo(@Path("videoId") String videoId);

        //视频收藏接口
        @POST("dgtech/api/v1/common/videos/{videoId}/collect")
        Single<ApiResponseBean<VideoDetail>> postCollect(@Path("videoId") String videoId);


        //观看记录列表
        @GET("dgtech/api/v1/user/watch/records")
        Single<ApiResponseBean<ArrayList<VideoDetail>>> getWatchRecords(@QueryMap HashMap<String, Object> params);


        /**
         * 取消收藏列表
         */
        @HTTP(method = "DELETE", path = "dgtech/api/v1/user/collection/videos", hasBody = true)
        Single<ApiResponseBean<Object>> deleteWatchRecordsVideo(@Body HashMap<String, Object> param);

        /**
         * 删除观看记录列表
         */
        @HTTP(method = "DELETE", path = "dgtech/api/v1/user/watch/records", hasBody = true)
        Single<ApiResponseBean<Object>> deleteWatchRecords(@Body HashMap<String, Object> param);

        //获取个人承诺书
        @GET("dgtech/api/v1/user/digitalcert/detail")
        Single<ApiResponseBean<CertInfo>> getCertInfo();

        //获取个人签字文件 重要
        @GET("dgtech/api/v1/user/sign/authorizations")
        Single<ApiResponseBean<List<SignFileList>>> signAuthorizations(@Query("authorizationStatus")boolean authorizationStatus, @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

        //视频评论
        @POST("dgtech/api/v1/common/video/comments")
        Single<ApiResponseBean<Object>> postComment(@Body HashMap<String, Object> param);

        //视频评论列表
        @GET("dgtech/api/v1/common/video/comments")
        Single<ApiResponseBean<NeList<Comment>>> videoComment(@QueryMap HashMap<String, Object> params);

        //视频详情
        @GET("dgtech/api/v1/common/videos/{videoId}")
        Single<ApiResponseBean<VideoDetail>> videoDetail(@Path("videoId") Long videoId);

        //观看统计
        @GET("dgtech/api/v1/common/watch/statistic")
        Single<ApiResponseBean<StudyData>> watch();

        //签署承诺书
        @POST("dgtech/api/v1/user/digitalcert/register")
        Single<ApiResponseBean<Object>> registerPin();

        //验证承诺书pin码
        @PUT("dgtech/api/v1/user/digitalcert/authorize")
        Single<ApiResponseBean<Object>> verifyCertPinCode(@Body HashMap<String, Object> params);

        //获取工种
        @GET("dgtech/api/v1/common/work_types")
        Single<ApiResponseBean<ArrayList<NewPosition>>> getWorkTypes(@QueryMap HashMap<String, Object> params);

        //获取学历列表
        @GET("dgtech/api/v1/user/education_levels")
        Single<ApiResponseBean<List<EducationLevel>>> educationLevels(@QueryMap HashMap<String, Object> params);

        //密码登录
        @POST("dgtech/api/v1/oauth/password/login")
        Single<ApiResponseBean<User>> passwordLogin(@Body HashMap<String, Object> params);

        //验证码登录
        @POST("dgtech/api/v1/oauth/sms/login")
        Single<ApiResponseBean<User>> smsLogin(@Body HashMap<String, Object> params);

        //获取验证码
        @POST("dgtech/api/v1/oauth/sms/code")
        Single<ApiResponseBean<Object>> getSmsCode(@Body HashMap<String, Object> params);

        //重置密码
        @PUT("dgtech/api/v1/oauth/password/reset")
        Single<ApiResponseBean<Object>> resetPassword(@Body HashMap<String, Object> params);

        //faceId
        @GET("dgtech/api/v1/common/faceid/sdk/params")
        Single<ApiResponseBean<FaceIdResponse>> getFaceId(@QueryMap HashMap<String, String> params);

        //上传附件
        @POST("dgtech/api/v1/user/certificate/attachments")
        Single<ApiResponseBean<Object>> putAttachments(@Body HashMap<String, Object> params);

        //删除证件附件
        @DELETE("dgtech/api/v1/user/certificate/attachments/{attachmentId}")
        Single<ApiResponseBean<Object>> putAttachments(@Path("attachmentId") Integer attachmentId);

        //下发人脸到考勤机
        @POST("dgtech/api/v1/attendance/machine/face/issue")
        Single<ApiResponseBean<Object>> faceIssue(@Body HashMap<String, Object> params);

        //查询附件
        @GET("dgtech/api/v1/user/certificate/attachments")
        Single<ApiResponseBean<Object>> attachments(@QueryMap HashMap<String, Object> params);


        //绿码首页
        @GET("dgtech/api/v1/attendance/percentage")
        Single<ApiResponseBean<GreenCodeDetailItem>> attendancePercentage(@QueryMap HashMap<String, Object> params);

        //补录列表
        @GET("dgtech/api/v1/user/attendance/replenishments")
        Single<ApiResponseBean<ArrayList<ReplenishmentsListResult>>> replenishments(@QueryMap HashMap<String, Object> params);

        //补录详情
        @GET("dgtech/api/v1/user/attendance/replenishments/{replenishmentRecordId}")
        Single<ApiResponseBean<ReplenishmentsDetailResult>> replenishmentsDetail(@Path("replenishmentRecordId") String replenishmentRecordId);

        //展示考勤信息
        @GET("dgtech/api/v1/attendance/team/period/statistics")
        Single<ApiResponseBean<PeriodStatistics>> getCustomStatistics(@QueryMap HashMap<String, Object> params);
        //获取日期考勤
        @GET("dgtech/api/v1/attendance/team/daily/statistics")
        Single<ApiResponseBean<DailyStatistics>> getDailyStatistics(@QueryMap HashMap<String, Object> params);
        /**
         * 获取COS临时凭证
         */
        @GET("dgtech/api/v1/common/cos/sts")
        Single<ApiResponseBean<CosTempToken>> cosTempToken();

        //绿码项目列表
        @GET("dgtech/api/v1/attendance/projects")
        Single<ApiResponseBean<Object>> attendanceProjects(@QueryMap HashMap<String, Object> params);

        //创建培训任务
        @POST("dgtech/api/v1/training/tasks")
        Single<ApiResponseBean<Object>> createTask(@Body HashMap<String, Object> params);

        //获取项目人员
        @GET("dgtech/api/v1/project/{projectId}/rosters")
        Single<ApiResponseBean<ContactWorkerResponse>> rosters(@Path("projectId") Integer projectId, @QueryMap HashMap<String, Object> params);

        //获取项目人员详情
        @GET("dgtech/api/v1/rosters/{rosterId}")
        Single<ApiResponseBean<GroupMemberNew>> rosterDetail(@Path("rosterId") Integer rosterId);

        @POST("dgtech/api/v1/rosters/team/item/{teamItemId}")
        Single<ApiResponseBean<Object>> teamItemLeader(@Path("teamItemId") Integer teamItemId);

        //移除班组人员
        @POST("dgtech/api/v1/rosters/team/item/{teamItemId}/removed")
        Single<ApiResponseBean<Object>> teamItemRemoved(@Path("teamItemId") String teamItemId, @QueryMap HashMap<String, Object> params);

        //修改工种
        @PUT("dgtech/api/v1/rosters/team/item/{teamItemId}/work")
        Single<ApiResponseBean<Object>> teamItemWorkType(@Path("teamItemId") Integer teamItemId, @Body HashMap<String, Object> params);

        //人员请假
        @POST("dgtech/api/v1/backlog/attendance/records")
        Single<ApiResponseBean<Object>> attendanceRecords(@Body HashMap<String, Object> params);

        //获取劳务企业列表
        @GET("dgtech/api/v1/project/{projectId}/labourcorp")
        Single<ApiResponseBean<ArrayList<LinkedHashMap<String, Object>>>> labourcorp(@Path("projectId") Integer projectId, @QueryMap HashMap<String, Object> params);

        //通知班组长
        @POST("dgtech/api/v1/backlog/leader/notification/send")
        Single<ApiResponseBean<TimeItem>> notificationLeader(@Body HashMap<String, Object> params);

        //获取视频列表
        @GET("dgtech/api/v1/common/videos")
        Single<ApiResponseBean<List<TrainVideo2>>> categoryVideos2(@QueryMap HashMap<String, Object> params);

        //查询员工数字档案
        @GET("dgtech/api/v1/archive/archives")
        Single<ApiResponseBean<List<FilesItemNew>>> archiveArchives(@QueryMap HashMap<String, Object> params);

        //获取员工数字档案根据id
        @GET("dgtech/api/v1/archive/archives/{archiveId}")
        Single<ApiResponseBean<List<FilesDetail>>> archivesById(@Path("archiveId") String archiveId, @QueryMap HashMap<String, Object> params);

        //创建 accessToke
        @POST("dgtech/api/v1/oauth/jpush/login")
        Single<ApiResponseBean<User>> jpushLogin(@Body HashMap<String, Object> params);

        @POST("dgtech/api/v1/common/device")
        Single<ApiResponseBean<Object>> registerJpushDevice(@Body HashMap<String, Object> params);

        //退出登录
        @POST("dgtech/api/v1/oauth/logout")
        Single<ApiResponseBean<Object>> logout();

        //管理员通知
        @POST("dgtech/api/v1/backlog/admin/notification/send")
        Single<ApiResponseBean<TimeItem>> sendNotification(@Body HashMap<String, Object> params);

        //班组任务列表
        @GET("dgtech/api/v1/team/item/tasks")
        Single<ApiResponseBean<List<TaskItem2>>> itemTasks(@QueryMap HashMap<String, Object> params);

        //未实名认证人员
        @GET("dgtech/api/v1/backlog/unauthenticated/items")
        Single<ApiResponseBean<TeamItem>> unauthenticatedItems(@QueryMap HashMap<String, Object> params);

        //安全培训未签到人员
        @GET("dgtech/api/v1/backlog/std/items")
        Single<ApiResponseBean<TeamItem>> stdItems(@QueryMap HashMap<String, Object> params);

        //缺勤人员
        @GET("dgtech/api/v1/backlog/absence/items")
        Single<ApiResponseBean<TeamItem>> absenceItems(@QueryMap HashMap<String, Object> params);

        //扫码未签到人员
        @GET("dgtech/api/v1/backlog/code/items")
        Single<ApiResponseBean<TeamItem>> codeItems(@QueryMap HashMap<String, Object> params);

        //保险预警人员
        @GET("dgtech/api/v1/backlog/warning/insurances")
        Single<ApiResponseBean<TeamItem>> warningInsurances(@QueryMap HashMap<String, Object> params);

        //首页待办列表
        @GET("dgtech/api/v1/backlog/statistics")
        Single<ApiResponseBean<TodoItem>> statistics(@QueryMap HashMap<String, Object> params);

        //当日考勤统计
        @GET("dgtech/api/v1/attendance/statistics")
        Single<ApiResponseBean<ArrayList<com.telravik.server.data.rx.video.AttendanceTeamItem>>> attendanceStatistics(@QueryMap HashMap<String, Object> params);

        //项目任务列表
        @GET("dgtech/api/v1/project/tasks")
        Single<ApiResponseBean<ArrayList<TaskConfigModel>>> projectTasks(@QueryMap HashMap<String, Object> params);

        //更新项目任务视频
        @POST("dgtech/api/v1/tasks/{taskId}/videos")
        Single<ApiResponseBean<Object>> updateProjectTaskVideo(@Path("taskId") Integer taskId, @Body HashMap<String, Object> params);

        //项目任务视频列表
        @GET("dgtech/api/v1/project/tasks/{taskId}/videos")
        Single<ApiResponseBean<ArrayList<ConfigVideo>>> projectTasksVideos(@Path("taskId") Integer taskId, @QueryMap HashMap<String, Object> params);

        //提醒班组长
        @POST("dgtech/api/v1/training/tasks/{taskId}/notice")
        Single<ApiResponseBean<Object>> remindTeamLeader(@Path("taskId") String taskId);

        //提交安全培训任务
        @POST("dgtech/api/v1/std/tasks")
        Single<ApiResponseBean<Object>> postStdTasks(@Body HashMap<String, Object> params);

        //提交补录审核
        @PUT("dgtech/api/v1/attendance/approval/replenishments/{replenishmentRecordId}/audit")
        Single<ApiResponseBean<Object>> commitAudit(@Path("replenishmentRecordId") int replenishmentRecordId, @Body HashMap<String, Object> params);

        //补录审批列表
        @GET("dgtech/api/v1/attendance/approval/replenishments")
        Single<ApiResponseBean<List<ReplenishmentsListResult>>> replenishmentsList(@QueryMap HashMap<String, Object> params);

        //提交补录
        @POST("dgtech/api/v1/user/attendance/replenishments")
        Single<ApiResponseBean<Object>> updateReplenishments(@Body HashMap<String, Object> params);

        //跟进记录
        @GET("dgtech/api/v1/backlog/followup/records")
        Single<ApiResponseBean<List<FollowUpRecord>>> followupRecords(@QueryMap HashMap<String, Object> params);

        //根据班组码获取班组信息
        @GET("/dgtech/api/v1/common/team/{teamCode}")
        Single<ApiResponseBean<ApplyClassTeamInfo>> getTeamInfo(@Path("teamCode") String teamCode);

        //班组列表
        @GET("dgtech/api/v1/combobox/teams")
        Single<ApiResponseBean<List<TeamListItem>>> teamsNew(@QueryMap HashMap<String, Object> params);

        //班组列表
        @GET("dgtech/api/v1/combobox/teams")
        Single<ApiResponseBean<List<TeamListItem>>> teams(@QueryMap HashMap<String, Object> params);

        //导出班组统计
        @GET("dgtech/api/v1/attendance/mobile/statistics/export")
        Single<ApiResponseBean<String>> statisticsExport(@QueryMap HashMap<String, Object> params);

        //请假记录
        @GET("dgtech/api/v1/attendance/leave/records")
        Single<ApiResponseBean<ArrayList<Attence>>> leaveRecords(@QueryMap HashMap<String, Object> params);

        //导出考勤统计
        @GET("dgtech/api/v1/attendance/statistics/export")
        Single<ApiResponseBean<String>> exportStatistics(@QueryMap HashMap<String, Object> params);

        //值班统计信息
        @GET("dgtech/api/v1/team/duty/statistics")
        Single<ApiResponseBean<TeamDutyItem>> dutyStatistics(@QueryMap HashMap<String, Object> params);

        //上报考勤
        @POST("dgtech/api/v1/attendance/report")
        Single<ApiResponseBean<Object>> reportAttendance(@Body HashMap<String, Object> params);

        //打卡记录
        @GET("dgtech/api/v1/attendance/clock/records")
        Single<ApiResponseBean<ArrayList<AccessRecord>>> clockRecords(@QueryMap HashMap<String, Object> params);

    }

}
