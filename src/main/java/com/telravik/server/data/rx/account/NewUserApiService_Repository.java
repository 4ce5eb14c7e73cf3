/*
 * Forwards every call of NewUserApi.Service to the NewUserApi singleton and sets the threads each
 * request runs on. Each method gets NewUserApi.getInstance() at the moment it is called and calls
 * the method of the same name with its arguments unchanged. It then returns the resulting Single
 * after three operators: subscribeOn with the io scheduler, the shared transformer from
 * NetworkScheduler.INSTANCE.compose(), and observeOn with the Android main thread. The class has
 * no fields and keeps no state between methods, so calls may come in any order and from any
 * thread. A Single is lazy, so building one here starts nothing; work begins only when a caller
 * subscribes, and its single success or error then arrives on the main thread.
 */
package com.telravik.server.data.rx.account;

import com.telravik.server.data.rx.NetworkScheduler;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Final and field-free, so any instance behaves like any other; it has only Java's implicit
 * no-argument constructor, and every method body is a pure delegation with the same operator
 * chain.
 */
public final class NewUserApiService_Repository implements NewUserApi.Service {

    /**
     * The map goes on by reference: this method neither copies nor checks it, and a null map is
     * passed to NewUserApi as null. The payload is typed Object, so any use of it needs a cast.
     */
    @Override
    public Single<ApiResponseBean<Object>> verifyCertPinCode(HashMap<String, Object> map) {
        // Order matters here. subscribeOn moves the subscription to the upstream Single onto an io
        // thread, and compose then applies the shared transformer. observeOn comes last, so
        // whatever thread the upstream or the transformer finishes on, both onSuccess and onError
        // reach the observer on the main thread, where views may be touched. Moving observeOn
        // before compose would let the transformer's result arrive on a worker thread.
        return NewUserApi.getInstance().verifyCertPinCode(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments, so the upstream call is fixed; the payload type CertInfo is used here by
     * its simple name.
     */
    @Override
    public Single<ApiResponseBean<CertInfo>> getCertInfo() {
        // getInstance() runs now, when this method is called, not at subscription, so the chain is
        // bound to the instance returned at this moment even if the caller subscribes much later.
        return NewUserApi.getInstance().getCertInfo()
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like bindingWechat, this takes HashMap<String, String>, so only string values can be put in
     * it; the other map-taking methods here use HashMap<String, Object>.
     */
    @Override
    public Single<ApiResponseBean<FaceIdResponse>> getFaceId(HashMap<String, String> hashMap) {
        // Off an Android runtime, for example in a plain JVM unit test, the main-thread scheduler
        // has no looper to post to unless it is replaced through RxAndroidPlugins before this
        // chain is built.
        return NewUserApi.getInstance().getFaceId(hashMap)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No arguments are forwarded; the payload is typed Object, so callers usually look only at
     * success or error.
     */
    @Override
    public Single<ApiResponseBean<Object>> registerPin() {
        return NewUserApi.getInstance().registerPin()
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The params map is passed on untouched, and the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> registerJpushDevice(HashMap<String, Object> params) {
        return NewUserApi.getInstance().registerJpushDevice(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a User payload, the same type as smsLogin, passwordLogin and profile, so one result
     * handler can serve all four.
     */
    @Override
    public Single<ApiResponseBean<User>> jpushLogin(HashMap<String, Object> params) {
        return NewUserApi.getInstance().jpushLogin(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This is the only method that takes an OkHttp MultipartBody.Part. The part and its body are
     * forwarded as they are, and because subscription happens on an io thread, whatever upstream
     * work the subscription starts runs off the main thread.
     */
    @Override
    public Single<ApiResponseBean<FileUpload>> upload(MultipartBody.Part file) {
        return NewUserApi.getInstance().upload(file)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The params map is forwarded as is; the Object payload carries no typed result.
     */
    @Override
    public Single<ApiResponseBean<Object>> updateAvatar(HashMap<String, Object> params) {
        return NewUserApi.getInstance().updateAvatar(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Another User-returning call; the map contents are not inspected or changed here.
     */
    @Override
    public Single<ApiResponseBean<User>> smsLogin(HashMap<String, Object> params) {
        return NewUserApi.getInstance().smsLogin(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern as smsLogin, but it reaches a different upstream method with its own map of
     * parameters.
     */
    @Override
    public Single<ApiResponseBean<User>> passwordLogin(HashMap<String, Object> params) {
        return NewUserApi.getInstance().passwordLogin(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map goes straight to NewUserApi.authentication; the result is an untyped Object payload.
     */
    @Override
    public Single<ApiResponseBean<Object>> authentication(HashMap<String, Object> params) {
        return NewUserApi.getInstance().authentication(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each call builds a fresh chain, so calling this method twice yields two independent Singles
     * that must each be subscribed.
     */
    @Override
    public Single<ApiResponseBean<Object>> getSmsCode(HashMap<String, Object> params) {
        return NewUserApi.getInstance().getSmsCode(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is forwarded unchanged; a null map is not caught here and goes on as null.
     */
    @Override
    public Single<ApiResponseBean<Object>> resetPassword(HashMap<String, Object> params) {
        return NewUserApi.getInstance().resetPassword(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is typed Object, so success is usually judged from the Single's outcome alone.
     */
    @Override
    public Single<ApiResponseBean<Object>> joinTeam(HashMap<String, Object> params) {
        return NewUserApi.getInstance().joinTeam(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload type keeps its spelling, WithdrawlItem; it is a single object, not a list.
     */
    @Override
    public Single<ApiResponseBean<WithdrawlItem>> withdraw(HashMap<String, Object> params) {
        return NewUserApi.getInstance().withdraw(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is one GetBalanceInfoItem object rather than a collection, so callers get a
     * single bean even though the method name is plural.
     */
    @Override
    public Single<ApiResponseBean<GetBalanceInfoItem>> transactions(HashMap<String, Object> params) {
        return NewUserApi.getInstance().transactions(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields an ArrayList of VideoDetail. videoDetail, likeVideo and postCollect return a single
     * VideoDetail, so list and item views share one element type.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<VideoDetail>>> getWatchRecords(HashMap<String, Object> params) {
        return NewUserApi.getInstance().getWatchRecords(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * deleteWatchRecords and deleteWatchRecordsVideo have identical signatures, so the compiler
     * can't tell a wrong choice: the method name alone picks the upstream call.
     */
    @Override
    public Single<ApiResponseBean<Object>> deleteWatchRecords(HashMap<String, Object> params) {
        return NewUserApi.getInstance().deleteWatchRecords(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same map-in, Object-out shape as deleteWatchRecords, but it reaches
     * NewUserApi.deleteWatchRecordsVideo.
     */
    @Override
    public Single<ApiResponseBean<Object>> deleteWatchRecordsVideo(HashMap<String, Object> params) {
        return NewUserApi.getInstance().deleteWatchRecordsVideo(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns an ArrayList of VideoDetail, the same shape as getWatchRecords.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<VideoDetail>>> getCollectionVideos(HashMap<String, Object> params) {
        return NewUserApi.getInstance().getCollectionVideos(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The blank line inside the body has no effect; the chain is the same as in the other methods.
     */
    @Override
    public Single<ApiResponseBean<Object>> feedback(HashMap<String, Object> params) {

        return NewUserApi.getInstance().feedback(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The parameter is named reasonHashMap but is treated like any other map: it is forwarded
     * without inspection.
     */
    @Override
    public Single<ApiResponseBean<Object>> cancelUser(HashMap<String, Object> reasonHashMap) {
        return NewUserApi.getInstance().cancelUser(reasonHashMap)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments and only forwards the call; this method touches no local state, so
     * anything the app must clear on this result has to happen in the subscriber.
     */
    @Override
    public Single<ApiResponseBean<Object>> logout() {
        return NewUserApi.getInstance().logout()
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes a HashMap<String, String> and returns a WXItem payload, one of the two string-valued
     * map methods in this class.
     */
    @Override
    public Single<ApiResponseBean<WXItem>> bindingWechat(HashMap<String, String> code) {
        return NewUserApi.getInstance().bindingWechat(code)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is forwarded unchanged and the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> deleteBinding(HashMap<String, Object> reasonHashMap) {
        return NewUserApi.getInstance().deleteBinding(reasonHashMap)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload type is Android, imported from the video package.
     */
    @Override
    public Single<ApiResponseBean<Android>> version(HashMap<String, Object> reasonHashMap) {
        return NewUserApi.getInstance().version(reasonHashMap)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments and yields an ArrayList of CropItem.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<CropItem>>> corps() {
        return NewUserApi.getInstance().corps()
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is User, as for the login calls, but the request is driven by the supplied map.
     */
    @Override
    public Single<ApiResponseBean<User>> profile(HashMap<String, Object> params) {
        return NewUserApi.getInstance().profile(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards the map unchanged; the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> updateProfile(HashMap<String, Object> params) {
        return NewUserApi.getInstance().updateProfile(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a List rather than an ArrayList, so callers should not assume a concrete list class.
     */
    @Override
    public Single<ApiResponseBean<List<EducationLevel>>> educationLevels(HashMap<String, Object> params) {
        return NewUserApi.getInstance().educationLevels(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map in, Object out; no conversion of the payload happens here.
     */
    @Override
    public Single<ApiResponseBean<Object>> attachments(HashMap<String, Object> params) {
        return NewUserApi.getInstance().attachments(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * First of two putAttachments overloads; this one takes a map and reaches the map-taking
     * upstream overload.
     */
    @Override
    public Single<ApiResponseBean<Object>> putAttachments(HashMap<String, Object> params) {
        return NewUserApi.getInstance().putAttachments(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Integer overload. putAttachments(5) boxes the int and comes here, while a HashMap argument
     * picks the other overload. A bare null literal fits both parameter types, so it does not
     * compile without a cast.
     */
    @Override
    public Single<ApiResponseBean<Object>> putAttachments(Integer id) {
        return NewUserApi.getInstance().putAttachments(id)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Takes no arguments; the payload is a single CosTempToken object.
     */
    @Override
    public Single<ApiResponseBean<CosTempToken>> cosTempToken() {
        return NewUserApi.getInstance().cosTempToken()
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * categories(HashMap) returns ArrayList<Category>, while categories(String) further down
     * returns List<SafeCategory>, so the argument type alone decides both the endpoint and the
     * payload a caller gets.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<Category>>> categories(HashMap<String, Object> params) {
        return NewUserApi.getInstance().categories(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Four-argument overload. offset and limit are primitive ints forwarded without bounds checks,
     * so zero or negative values reach NewUserApi exactly as given; for example
     * categoryVideos("v", "c", 0, 20) sends offset 0 and limit 20.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<TrainVideo2>>> categoryVideos(String videoType, String categoryId, int offset, int limit) {
        return NewUserApi.getInstance().categoryVideos(videoType, categoryId, offset, limit)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * queryCondition and the int type are forwarded in that order; no trimming or empty-string
     * handling happens here.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<TrainVideo2>>> categoryVideosSearch(String queryCondition, int type) {
        return NewUserApi.getInstance().categoryVideosSearch(queryCondition, type)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Two-argument overload: a call such as categoryVideos("c", 2) resolves here and sends a page
     * number instead of an offset and limit pair.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<TrainVideo2>>> categoryVideos(String categoryId, int page) {
        return NewUserApi.getInstance().categoryVideos(categoryId, page)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map-driven variant that returns List rather than the ArrayList of the categoryVideos
     * overloads, with the same TrainVideo2 element type.
     */
    @Override
    public Single<ApiResponseBean<List<TrainVideo2>>> categoryVideos2(HashMap<String, Object> params) {
        return NewUserApi.getInstance().categoryVideos2(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //安全培训的类目
    @Override
    public Single<ApiResponseBean<List<SafeCategory>>> videoCategory() {
        // Takes no arguments and yields List<SafeCategory>, the same payload type as
        // categories(String).
        return NewUserApi.getInstance().videoCategory()
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The video id is a boxed Long here, so null passes through, while likeVideo and postCollect
     * take the id as a String; a caller holding 42L must pass "42" to those two.
     */
    @Override
    public Single<ApiResponseBean<VideoDetail>> videoDetail(Long videoId) {
        return NewUserApi.getInstance().videoDetail(videoId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is an NeList wrapper around Comment rather than a plain list.
     */
    @Override
    public Single<ApiResponseBean<NeList<Comment>>> videoComment(HashMap<String, Object> params) {
        return NewUserApi.getInstance().videoComment(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map in, Object out; nothing in the map is validated before forwarding.
     */
    @Override
    public Single<ApiResponseBean<Object>> postComment(HashMap<String, Object> params) {
        return NewUserApi.getInstance().postComment(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the video id as a String and returns the VideoDetail payload.
     */
    @Override
    public Single<ApiResponseBean<VideoDetail>> likeVideo(String videoId) {
        return NewUserApi.getInstance().likeVideo(videoId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields an ArrayList of NewPosition; the map is forwarded unchanged.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<NewPosition>>> getWorkTypes(HashMap<String,Object> params) {
        return NewUserApi.getInstance().getWorkTypes(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same String-id, VideoDetail-result shape as likeVideo, but it reaches
     * NewUserApi.postCollect.
     */
    @Override
    public Single<ApiResponseBean<VideoDetail>> postCollect(String videoId) {
        return NewUserApi.getInstance().postCollect(videoId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is CheckRedPackageItem, a type separate from the OpenRedPackageItem returned by
     * openRedPacket.
     */
    @Override
    public Single<ApiResponseBean<CheckRedPackageItem>> checkRedPacket(HashMap<String, Object> params) {
        return NewUserApi.getInstance().checkRedPacket(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is OpenRedPackageItem; the map is forwarded unchanged.
     */
    @Override
    public Single<ApiResponseBean<OpenRedPackageItem>> openRedPacket(HashMap<String, Object> params) {
        return NewUserApi.getInstance().openRedPacket(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The payload is a single MessageWrapper rather than a list of Message.
     */
    @Override
    public Single<ApiResponseBean<MessageWrapper>> indexMessage(HashMap<String, Object> params) {
        return NewUserApi.getInstance().indexMessage(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes a map and returns one Message; markReadByMessageId reaches the same payload type from
     * an Integer id.
     */
    @Override
    public Single<ApiResponseBean<Message>> markRead(HashMap<String, Object> params) {
        return NewUserApi.getInstance().markRead(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The id is a boxed Integer, so a null id is forwarded rather than rejected here.
     */
    @Override
    public Single<ApiResponseBean<Message>> markReadByMessageId(Integer messageId) {
        return NewUserApi.getInstance().markReadByMessageId(messageId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields an ArrayList of Message; the parameter is named param but is handled like the other
     * maps.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<Message>>> userMessages(HashMap<String,Object> param) {
        return NewUserApi.getInstance().userMessages(param)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a single TeachCode object.
     */
    @Override
    public Single<ApiResponseBean<TeachCode>> userCode(HashMap<String, Object> params) {
        return NewUserApi.getInstance().userCode(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields an ArrayList of TaskItem, while itemTasks yields List<TaskItem2>; the two element
     * types are distinct classes.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<TaskItem>>> userTasks(HashMap<String, Object> params) {
        return NewUserApi.getInstance().userTasks(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is forwarded as is, and the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> answerQuestion(HashMap<String,Object> map) {
        return NewUserApi.getInstance().answerQuestion(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map in, Object out, with the same threading as every other method here.
     */
    @Override
    public Single<ApiResponseBean<Object>> taskSign(HashMap<String, Object> params) {
        return NewUserApi.getInstance().taskSign(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The argument order is kept: guide first, then the map. The payload is a list of
     * LinkedHashMap<String, Object>, untyped records whose iteration follows insertion order, so
     * callers read fields by key and cast the values.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<LinkedHashMap<String,Object>>>> labourcorp(Integer guide, HashMap<String, Object> paras) {
        return NewUserApi.getInstance().labourcorp(guide,paras)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields an ArrayList of VideoItem, a different element type from the VideoDetail lists
     * returned elsewhere.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<VideoItem>>> recommendVideo(HashMap<String, Object> params) {
        return NewUserApi.getInstance().recommendVideo(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ApiResponseBean<TodoItem>> statistics(HashMap<String, Object> params) {
        return NewUserApi.getInstance().statistics(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a TimeItem payload, the same type as notificationLeader.
     */
    @Override
    public Single<ApiResponseBean<TimeItem>> sendNotification(HashMap<String, Object> params) {
        return NewUserApi.getInstance().sendNotification(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same map-in, TimeItem-out shape as sendNotification, but it reaches
     * NewUserApi.notificationLeader.
     */
    @Override
    public Single<ApiResponseBean<TimeItem>> notificationLeader(HashMap<String, Object> params) {
        return NewUserApi.getInstance().notificationLeader(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is typed Object, so any structure in it has to be cast or parsed by the caller.
     */
    @Override
    public Single<ApiResponseBean<Object>> attendanceRecords(HashMap<String, Object> params) {
        return NewUserApi.getInstance().attendanceRecords(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields List<FollowUpRecord>; the map is forwarded untouched.
     */
    @Override
    public Single<ApiResponseBean<List<FollowUpRecord>>> followupRecords(HashMap<String, Object> params) {
        return NewUserApi.getInstance().followupRecords(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returns TeamItem, a payload type shared with absenceItems, unauthenticatedItems, stdItems
     * and warningInsurances.
     */
    @Override
    public Single<ApiResponseBean<TeamItem>> codeItems(HashMap<String, Object> params) {
        return NewUserApi.getInstance().codeItems(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same map-in, TeamItem-out shape as codeItems; only the upstream method differs.
     */
    @Override
    public Single<ApiResponseBean<TeamItem>> absenceItems(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().absenceItems(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Another TeamItem-returning call; the map is forwarded as is.
     */
    @Override
    public Single<ApiResponseBean<TeamItem>> unauthenticatedItems(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().unauthenticatedItems(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as the other TeamItem calls, reaching NewUserApi.stdItems.
     */
    @Override
    public Single<ApiResponseBean<TeamItem>> stdItems(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().stdItems(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a single HomeStatisticsItem.
     */
    @Override
    public Single<ApiResponseBean<HomeStatisticsItem>> overviewStatistics(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().overviewStatistics(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns TeamItem, like codeItems, with its own upstream method.
     */
    @Override
    public Single<ApiResponseBean<TeamItem>> warningInsurances(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().warningInsurances(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a single AttendanceItem.
     */
    @Override
    public Single<ApiResponseBean<AttendanceItem>> overviewAttendances(HashMap<String, Object> map) {
        return NewUserApi.getInstance().overviewAttendances(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The element type is written fully qualified because a different class with the same simple
     * name is in scope here; shortening it would resolve to that other class.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<com.telravik.server.data.rx.video.AttendanceTeamItem>>> attendanceStatistics(HashMap<String, Object> map) {
        return NewUserApi.getInstance().attendanceStatistics(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a String; statisticsExport also returns a String but reaches a different
     * upstream method.
     */
    @Override
    public Single<ApiResponseBean<String>> exportStatistics(HashMap<String, Object> map) {
        return NewUserApi.getInstance().exportStatistics(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map in, Object out; no result is interpreted here.
     */
    @Override
    public Single<ApiResponseBean<Object>> reportAttendance(HashMap<String, Object> map) {
        return NewUserApi.getInstance().reportAttendance(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields an ArrayList of AccessRecord.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<AccessRecord>>> clockRecords(HashMap<String, Object> params) {
        return NewUserApi.getInstance().clockRecords(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload type is GreenCodeDetailItem, a single object.
     */
    @Override
    public Single<ApiResponseBean<GreenCodeDetailItem>> attendancePercentage(HashMap<String, Object> params) {
        return NewUserApi.getInstance().attendancePercentage(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields an ArrayList of Attence; the element type is used as spelled.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<Attence>>> leaveRecords(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().leaveRecords(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields List<ManagerProjectsItem>.
     */
    @Override
    public Single<ApiResponseBean<List<ManagerProjectsItem>>> projects(HashMap<String, Object> params) {
        return NewUserApi.getInstance().projects(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns List<TeamListItem>, the same signature and payload type as teamsNew, so only the
     * method name picks the upstream call.
     */
    @Override
    public Single<ApiResponseBean<List<TeamListItem>>> teams(HashMap<String, Object> params) {
        return NewUserApi.getInstance().teams(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is forwarded and the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> attendanceProjects(HashMap<String, Object> params) {
        return NewUserApi.getInstance().attendanceProjects(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map in, Object out, with the same thread switching as the rest of the class.
     */
    @Override
    public Single<ApiResponseBean<Object>> faceIssue(HashMap<String, Object> params) {
        return NewUserApi.getInstance().faceIssue(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a single TeamDutyItem.
     */
    @Override
    public Single<ApiResponseBean<TeamDutyItem>> dutyStatistics(HashMap<String, Object> params) {
        return NewUserApi.getInstance().dutyStatistics(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields List<TaskItem2>, which is not the TaskItem element type of userTasks.
     */
    @Override
    public Single<ApiResponseBean<List<TaskItem2>>> itemTasks(HashMap<String, Object> params) {
        return NewUserApi.getInstance().itemTasks(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments; not to be confused with the two updateUserSign overloads, which send
     * data.
     */
    @Override
    public Single<ApiResponseBean<Object>> userSign() {
        return NewUserApi.getInstance().userSign()
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map overload of updateUserSign; the String overload is further down, and a bare null literal
     * fits both, so it needs a cast to compile.
     */
    @Override
    public Single<ApiResponseBean<Object>> updateUserSign(HashMap<String, Object> params) {
        return NewUserApi.getInstance().updateUserSign(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * onlyCreator, page and limit are forwarded in that order with no range checks; for example
     * signAuthorizations(true, 1, 20) asks for page 1 of size 20. The String overload returns
     * SafeContentTemplate instead.
     */
    @Override
    public Single<ApiResponseBean<List<SignFileList>>> signAuthorizations(boolean onlyCreator, int page, int limit) {
        return NewUserApi.getInstance().signAuthorizations(onlyCreator,page,limit)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The String is forwarded without any check for null or empty; the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> postAuthorizations(String file) {
        return NewUserApi.getInstance().postAuthorizations(file)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields List<SafeTaskDesc>.
     */
    @Override
    public Single<ApiResponseBean<List<SafeTaskDesc>>> stdTasks(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().stdTasks(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a single CategorySafeNew object, not a list.
     */
    @Override
    public Single<ApiResponseBean<CategorySafeNew>> stdCategories(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().stdCategories(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields List<TaskSafeTemplateNew>; the map is forwarded as is.
     */
    @Override
    public Single<ApiResponseBean<List<TaskSafeTemplateNew>>> templates(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().templates(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * String overload of categories: it returns List<SafeCategory>, not the ArrayList<Category> of
     * the map overload.
     */
    @Override
    public Single<ApiResponseBean<List<SafeCategory>>> categories(String having) {
        return NewUserApi.getInstance().categories(having)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields List<SafeChildCategory>.
     */
    @Override
    public Single<ApiResponseBean<List<SafeChildCategory>>> content(HashMap<String, Object> params) {
        return NewUserApi.getInstance().content(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map in, Object out.
     */
    @Override
    public Single<ApiResponseBean<Object>> stdContents(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().stdContents(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This overload returns a single SafeContentTemplate, unlike the paged overload, which returns
     * List<SignFileList>; a String argument selects this one.
     */
    @Override
    public Single<ApiResponseBean<SafeContentTemplate>> signAuthorizations(String file) {
        return NewUserApi.getInstance().signAuthorizations(file)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * String overload of updateUserSign; the value is forwarded without checks.
     */
    @Override
    public Single<ApiResponseBean<Object>> updateUserSign(String having) {
        return NewUserApi.getInstance().updateUserSign(having)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is forwarded unchanged and the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> postStdTasks(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().postStdTasks(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields List<FilesItemNew>.
     */
    @Override
    public Single<ApiResponseBean<List<FilesItemNew>>> archiveArchives(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().archiveArchives(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The String and the map are forwarded in the same order they arrive; the payload is
     * List<FilesDetail>.
     */
    @Override
    public Single<ApiResponseBean<List<FilesDetail>>> archivesById(String fastjson, HashMap<String, Object> params) {
        return NewUserApi.getInstance().archivesById(fastjson,params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields an ArrayList of TrainTaskItem2.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<TrainTaskItem2>>> trainingTasks(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().trainingTasks(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * tasksById, tasksDefault and tasksPublish all take a String id then a map and return Object,
     * so the compiler catches no mix-up between them; only the name selects the endpoint.
     */
    @Override
    public Single<ApiResponseBean<Object>> tasksById(String stdBatch, HashMap<String, Object> params) {
        return NewUserApi.getInstance().tasksById(stdBatch,params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same String-then-map shape as tasksById, reaching NewUserApi.tasksDefault.
     */
    @Override
    public Single<ApiResponseBean<Object>> tasksDefault(String id, HashMap<String, Object> params) {
        return NewUserApi.getInstance().tasksDefault(id,params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape again, reaching NewUserApi.tasksPublish; stdBatch is forwarded unchanged.
     */
    @Override
    public Single<ApiResponseBean<Object>> tasksPublish(String stdBatch, HashMap<String, Object> params) {
        return NewUserApi.getInstance().tasksPublish(stdBatch,params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map in, Object out.
     */
    @Override
    public Single<ApiResponseBean<Object>> createTask(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().createTask(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields List<TemplateResponseModel2>.
     */
    @Override
    public Single<ApiResponseBean<List<TemplateResponseModel2>>> trainingTemplates(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().trainingTemplates(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The String parameter is forwarded as is; the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> remindTeamLeader(String jpushTag) {
        return NewUserApi.getInstance().remindTeamLeader(jpushTag)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The template id is forwarded as a String and the payload is List<TrainRelatedTeam2>.
     */
    @Override
    public Single<ApiResponseBean<List<TrainRelatedTeam2>>> trainTeam(String templateId) {
        return NewUserApi.getInstance().trainTeam(templateId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a single SDKConfig object for the given id.
     */
    @Override
    public Single<ApiResponseBean<SDKConfig>> sdkConfig(String id) {
        return NewUserApi.getInstance().sdkConfig(id)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a single CertSwitchStatus object.
     */
    @Override
    public Single<ApiResponseBean<CertSwitchStatus>> sdkCertificateConfig(HashMap<String, Object> hash) {
        return NewUserApi.getInstance().sdkCertificateConfig(hash)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The chain is indented differently but is otherwise identical to the other methods.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<GroupInfo>>> getUserGroupDetail(HashMap<String, Object> params) {
        return NewUserApi.getInstance().getUserGroupDetail(params)
               .subscribeOn(Schedulers.io())
               .compose(NetworkScheduler.INSTANCE.compose())
               .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields an ArrayList of TaskConfigModel.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<TaskConfigModel>>> projectTasks(HashMap<String, Object> params) {
        return NewUserApi.getInstance().projectTasks(params)
               .subscribeOn(Schedulers.io())
               .compose(NetworkScheduler.INSTANCE.compose())
               .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The Integer id comes first and the map second, and both are forwarded in that order.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<ConfigVideo>>> projectTasksVideos(Integer id, HashMap<String, Object> params) {
        return NewUserApi.getInstance().projectTasksVideos(id, params)
               .subscribeOn(Schedulers.io())
               .compose(NetworkScheduler.INSTANCE.compose())
               .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same Integer-then-map shape as projectTasksVideos, but the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> updateProjectTaskVideo(Integer id, HashMap<String, Object> params) {
        return NewUserApi.getInstance().updateProjectTaskVideo(id, params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a single ContactWorkerResponse built from the id and map.
     */
    @Override
    public Single<ApiResponseBean<ContactWorkerResponse>> rosters(Integer id, HashMap<String, Object> params) {
        return NewUserApi.getInstance().rosters(id, params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a single GroupMemberNew; the boxed id may be null and is forwarded as such.
     */
    @Override
    public Single<ApiResponseBean<GroupMemberNew>> rosterDetail(Integer id) {
        return NewUserApi.getInstance().rosterDetail(id)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Takes only an Integer id; the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> teamItemLeader(Integer id) {
        return NewUserApi.getInstance().teamItemLeader(id)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Unlike teamItemLeader and teamItemWorkType, the id here is a String, so callers holding an
     * Integer must convert it first.
     */
    @Override
    public Single<ApiResponseBean<Object>> teamItemRemoved(String id, HashMap<String, Object> params) {
        return NewUserApi.getInstance().teamItemRemoved( id,params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Integer id and map, forwarded in that order; the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> teamItemWorkType(Integer id, HashMap<String, Object> params) {
        return NewUserApi.getInstance().teamItemWorkType( id,params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments; the payload is a single StudyData object.
     */
    @Override
    public Single<ApiResponseBean<StudyData>> watch() {
        return NewUserApi.getInstance().watch()
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The String id and the map are forwarded in order; the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> pushWatchRecord(String id, HashMap<String, Object> map) {
        return NewUserApi.getInstance().pushWatchRecord(id, map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * deviceId is forwarded as a String without checks; the payload is ApplyClassTeamInfo.
     */
    @Override
    public Single<ApiResponseBean<ApplyClassTeamInfo>> getTeamInfo(String deviceId) {
        return NewUserApi.getInstance().getTeamInfo(deviceId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * startDate is passed on as a raw String; no date parsing or format check happens here.
     */
    @Override
    public Single<ApiResponseBean<AttendanceClockResult>> attendanceClocks(String startDate) {
        return NewUserApi.getInstance().attendanceClocks(startDate)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields an ArrayList of String for the given deviceId.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<String>>> getClocksInfoList(String deviceId) {
        return NewUserApi.getInstance().getClocksInfoList(deviceId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments; the payload is a single AttendanceRules object.
     */
    @Override
    public Single<ApiResponseBean<AttendanceRules>> attendanceRule() {
        return NewUserApi.getInstance().attendanceRule()
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map in, Object out.
     */
    @Override
    public Single<ApiResponseBean<Object>> updateAttendance(HashMap<String, Object> params) {
        return NewUserApi.getInstance().updateAttendance(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns ArrayList<ReplenishmentsListResult>, while replenishmentsList returns List of the
     * same element type through a different upstream method.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<ReplenishmentsListResult>>> replenishments(HashMap<String, Object> params) {
        return NewUserApi.getInstance().replenishments(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is forwarded unchanged and the payload is typed Object.
     */
    @Override
    public Single<ApiResponseBean<Object>> updateReplenishments(HashMap<String, Object> params) {
        return NewUserApi.getInstance().updateReplenishments(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The String id is forwarded and the payload is a single ReplenishmentsDetailResult.
     */
    @Override
    public Single<ApiResponseBean<ReplenishmentsDetailResult>> replenishmentsDetail(String id) {
        return NewUserApi.getInstance().replenishmentsDetail(id)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same element type as replenishments but declared as List, so callers should not assume an
     * ArrayList.
     */
    @Override
    public Single<ApiResponseBean<List<ReplenishmentsListResult>>> replenishmentsList(HashMap<String, Object> params) {
        return NewUserApi.getInstance().replenishmentsList(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id is a primitive int, so it can never be null here; a caller passing a null Integer gets a
     * NullPointerException from unboxing at the call site, before any Single is built.
     */
    @Override
    public Single<ApiResponseBean<Object>> commitAudit(int id, HashMap<String, Object> params) {
        return NewUserApi.getInstance().commitAudit(id, params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a String, as with exportStatistics, but the upstream method differs.
     */
    @Override
    public Single<ApiResponseBean<String>> statisticsExport(HashMap<String, Object> params) {
        return NewUserApi.getInstance().statisticsExport(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a single DailyStatistics object.
     */
    @Override
    public Single<ApiResponseBean<DailyStatistics>> getDailyStatistics(HashMap<String, Object> params) {
        return NewUserApi.getInstance().getDailyStatistics(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a single PeriodStatistics object.
     */
    @Override
    public Single<ApiResponseBean<PeriodStatistics>> getCustomStatistics(HashMap<String, Object> params) {
        return NewUserApi.getInstance().getCustomStatistics(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * AttendanceTeamItem here is the same-package class, not
     * com.telravik.server.data.rx.video.AttendanceTeamItem as used by attendanceStatistics. Keep
     * the two apart when adding imports to this file.
     */
    @Override
    public Single<ApiResponseBean<ArrayList<AttendanceTeamItem>>> getTeamItems(HashMap<String, Object> params) {
        // The map reaches NewUserApi.getTeamItems unchanged, and the result comes back on the main
        // thread like every other call in this class.
        return NewUserApi.getInstance().getTeamItems(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The String id comes first and the map second; the payload is List<ClockDetailData>.
     */
    @Override
    public Single<ApiResponseBean<List<ClockDetailData>>> getTeamItemStatistics(String id, HashMap<String, Object> params) {
        return NewUserApi.getInstance().getTeamItemStatistics(id, params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same signature and payload type as teams; only the name picks NewUserApi.teamsNew.
     */
    @Override
    public Single<ApiResponseBean<List<TeamListItem>>> teamsNew(HashMap<String, Object> params) {
        return NewUserApi.getInstance().teamsNew(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map in, Object out; as with every method here, nothing is sent until a caller subscribes.
     */
    @Override
    public Single<ApiResponseBean<Object>> uploadPosition(HashMap<String, Object> params) {
        return NewUserApi.getInstance().uploadPosition(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.INSTANCE.compose())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
