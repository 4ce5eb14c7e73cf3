/*
 * Wraps the app's server calls in one companion object: each function builds a parameter map,
 * passes it to NewUserApi, UserApi2, UserApi3 or UserAPi, and returns an RxJava Single of a
 * response bean. SMS, reset and password requests are signed with an MD5 over the phone number
 * split at its fifth character. Successful logins store the token, phone and user, and SpHelper
 * keeps the first corp and role. Some functions run several blockingGet requests inside
 * Single.create on io and repackage the results. Most UserApi2/3 and UserAPi calls add io
 * subscription, NetworkScheduler composition and an observeOn step, while NewUserApi calls are
 * returned as built.
 */
package com.telravik.server.data.rx.account

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.braneria.kv_cache.DataInterface
import com.braneria.kv_cache.SpHelper
import com.braneria.utils.CommonUtil
import com.braneria.utils.MD5Util
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.telravik.server.data.event.LogoutEvent
import com.telravik.server.data.rx.apiBean.ApiResponseListBean
import com.telravik.server.data.rx.apiBean.ListData
import com.telravik.server.data.rx.video.ManagerProjectsItem
import com.braneria.android.logger.AppLogger
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import com.telravik.server.data.rx.video.Android
import com.telravik.server.data.rx.video.AttendanceItem
import com.telravik.server.data.rx.video.CropItem
import com.telravik.server.data.rx.video.FollowUpRecord
import com.telravik.server.data.rx.video.HomeStatisticsItem
import com.telravik.server.data.rx.video.TeamDutyItem
import com.telravik.server.data.rx.video.TeamListItem
import com.telravik.server.data.rx.video.TodoItem
import com.telravik.server.data.rx.video.AttedenceItem
import com.telravik.server.data.rx.video.CheckRedPackageItem
import com.telravik.server.data.rx.video.FilesItemNew
import com.telravik.server.data.rx.video.GetBalanceInfoItem
import com.telravik.server.data.rx.video.GreenCodeDetailItem
import com.telravik.server.data.rx.video.LeaveItem
import com.telravik.server.data.rx.video.OpenRedPackageItem
import com.telravik.server.data.rx.video.QueryUserInfoItem
import com.telravik.server.data.rx.video.TeamItem
import com.telravik.server.data.rx.video.TimeItem
import com.google.common.base.Strings
import com.telravik.server.data.rx.video.FilesDetail
import com.telravik.server.data.rx.video.SDKConfig
import com.telravik.server.data.rx.video.WXItem
import com.telravik.server.data.rx.video.WithdrawlItem
import com.google.gson.internal.LinkedTreeMap
import android.annotation.SuppressLint
import android.util.Log
import com.google.gson.Gson
import com.telravik.server.data.rx.common.ServerDomain
import com.telravik.server.data.rx.video.TeachCode

// Account calls: SMS codes, login, password reset, avatar, phone change and identity verification.
class UserRepository private constructor(
) {
    companion object{
        @JvmStatic
        fun registerJPushDeviceToken(deviceToken: String): Single<ApiResponseBean<Any>> {
            // Registers the push device token together with the device brand, model and the app
            // version code turned into a string; the system field is always the constant ANDROID,
            // and no scheduler is applied here.
            val map = HashMap<String, Any?>()
            map["deviceToken"] = deviceToken
            map["system"] = "ANDROID"
            map["brand"] = Build.BRAND
            map["model"] = Build.MODEL
            map["version"] = CommonUtil.getVersionCode(DataInterface.context).toString()
            return NewUserApi.getApiRepository().registerJpushDevice(map)
        }

        @JvmStatic
        fun sendSMSCode(phone: String): Single<ApiResponseBean<Any>> {
            // The type string LOGIN is both sent as smsCodeType and mixed into the signature built
            // by getSmsCode, so the two must stay the same value.
            return getSmsCode(phone, "LOGIN")
        }

        /**
         * Shared builder for SMS code requests. The signature is md5(phone without its first five
         * characters + type + timestamp + first five characters); for phone 12345678901, type
         * LOGIN and timestamp 1000 the hashed text is 678901LOGIN100012345. substring(5) throws
         * StringIndexOutOfBoundsException for a phone shorter than five characters, and it does so
         * synchronously in the caller before any Single exists.
         */
        private fun getSmsCode(phone: String, smsCodeType: String): Single<ApiResponseBean<Any>> {
            val map = HashMap<String, Any?>()
            map["phoneNumber"] = phone
            map["smsCodeType"] = smsCodeType
            // The timestamp is read once so the value placed in the map and the value inside the
            // signature are identical.
            val timestamp = System.currentTimeMillis()
            map["timestamp"] = timestamp
            // 设置签名
            val firstPhone = phone.substring(5)
            val phoneFix = phone.substring(0, 5)
            val sign = MD5Util.md5(firstPhone + smsCodeType + timestamp + phoneFix)

            map["sign"] = sign
            return NewUserApi.getApiRepository().getSmsCode(
                map
            )
        }

        @JvmStatic
        fun sendSMSCodeRestPassword(phone: String): Single<ApiResponseBean<Any>> {
            return getSmsCode(phone, "RESET_PASSWORD");
        }

        @JvmStatic
        fun sendSMSCodeChangePhone(phone: String): Single<ApiResponseBean<Any>> {
            return getSmsCode(phone, "RESET_PASSWORD");
        }


        @JvmStatic
        fun loginBySms(phone: String, code: String): Single<ApiResponseBean<User>> {
            // The SMS login signature hashes tail + full phone + code + timestamp + head, where
            // head is the first five characters and tail the rest. For phone 12345678901, code
            // 6666 and timestamp 1000, the hashed text is 678901123456789016666100012345.
            val map = HashMap<String, Any?>()
            map["phoneNumber"] = phone
            map["verificationCode"] = code
            val timestamp = System.currentTimeMillis()
            map["timestamp"] = timestamp
            // 设置签名
            val firstPhone = phone.substring(5)
            val phoneFix = phone.substring(0, 5)
            val sign = MD5Util.md5(firstPhone + phone + code + timestamp + phoneFix)
            map["sign"] = sign
            // On success the token, the phone as typed and the user cache are written before the
            // response is emitted, so subscribers can read AccountRepository right away. A failed
            // response is thrown from map and reaches subscribers as onError carrying only the
            // server's info text. Only observeOn is added here; no subscribeOn is applied.
            return NewUserApi.getApiRepository().smsLogin(
                    map
            ).map {
                if(it.isSuccess){
                    AccountRepository.saveToken(it.data.accessToken)
                    AccountRepository.saveUserCustom(phone)
                    saveUserCache(it)
                    it
                }else{
                    throw Exception(it.info)
                }
            }
                    .observeOn(AndroidSchedulers.mainThread())
        }



        @JvmStatic
        fun resetPassword(
            phone: String,
            password: String,
            code: String
        ): Single<ApiResponseBean<Any>> {
            // The password is MD5-hashed before sending, and that hash rather than the plain text
            // goes into the signature: md5(tail + phone + md5(password) + code + timestamp +
            // head), with head and tail split at the fifth character as in the login paths.
            val map = HashMap<String, Any?>()
            map["phoneNumber"] = phone
            val passw = MD5Util.md5(password)
            map["password"] = passw
            val timestamp = System.currentTimeMillis()
            map["timestamp"] = timestamp
            // 设置签名
            val firstPhone = phone.substring(5)
            val phoneFix = phone.substring(0, 5)
            // 设置签名
            map["verificationCode"] = code
            val sign = MD5Util.md5(firstPhone + phone + passw + code + timestamp + phoneFix)
            map["sign"] = sign
            return NewUserApi.getApiRepository().resetPassword(map)
        }

        @JvmStatic
        fun loginByJVToken(token: String): Single<ApiResponseBean<User>> {
            // One-tap login with a login token. Because the caller supplies no phone, the phone
            // stored afterwards comes from the returned user data, and a failure becomes an
            // Exception with the server's info text.
            val mapForJpush = HashMap<String, Any?>()
            mapForJpush["loginToken"] = token
            return NewUserApi.getApiRepository().jpushLogin(mapForJpush).map {
                    if(it.isSuccess){
                        AccountRepository.saveToken(it.data.accessToken)
                        AccountRepository.saveUserCustom(it.data.phone)
                        saveUserCache(it)
                        it
                    }else{
                        throw Exception(it.info)
                    }
                } .observeOn(AndroidSchedulers.mainThread())
        }

        @JvmStatic
        fun updateFace(params: Map<String, Any?>): Single<ApiResponseBean<Any>> {
            // The front and back ID card images start out as idCard.jpg and idCard_back.jpg in the
            // app's external movies directory, each wrapped as a multipart/form-data request body.
            val context = DataInterface.context
            val status = SpHelper.getInt("face:config:key", 0)
            var front = if (status == 1) context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath + "/idCard.jpg" else context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath + "/idCard.jpg"
            var opposite = if (status == 1) context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath + "/idCard_back.jpg" else context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath + "/idCard_back.jpg"
            var face = File(front)
            var requestface = RequestBody.create(MediaType.parse("multipart/form-data"), face)
            var oppo = File(opposite)
            var requestoppo = RequestBody.create(MediaType.parse("multipart/form-data"), oppo)
            // Paths saved under frontUrl and backUrl override the defaults in two separate ways.
            // The File, and therefore the upload's file name, changes whenever the stored string
            // is non-empty. The request body changes only when that path names an existing regular
            // file.
            val frontUrl = SpHelper.getString("frontUrl")
            val backUrl = SpHelper.getString("backUrl")
            if (!TextUtils.isEmpty(frontUrl)) {
                face = File(frontUrl)
                if (face.exists() && face.isFile) {
                    requestface = RequestBody.create(MediaType.parse("multipart/form-data"), face)
                }
            }
            if (!TextUtils.isEmpty(backUrl)) {
                oppo = File(backUrl)
                if (oppo.exists() && oppo.isFile) {
                    requestoppo = RequestBody.create(MediaType.parse("multipart/form-data"), oppo)
                }
            }
            // The chosen vars are copied into vals, so the deferred create block sees the values
            // fixed at this point rather than the vars themselves.
            val finalFace = face
            val finalOppo = oppo
            val finalRequestface = requestface
            val finalRequestoppo = requestoppo
            // Inside create the steps run in order on an io thread: upload the front, upload the
            // back, then submit authentication with the two returned URLs. A throw from any
            // blockingGet, or a null data field, ends the Single with onError, because RxJava
            // routes exceptions thrown in the create body there. The authentication response is
            // emitted whether or not it reports success.
            return Single.create<ApiResponseBean<Any>> {
                // 更新faceid接口
                val frontUpload = NewUserApi.getApiRepository()
                        .upload(MultipartBody.Part.createFormData("file", finalFace.name, finalRequestface))
                        .blockingGet()

                val backUpload = NewUserApi.getApiRepository()
                        .upload(MultipartBody.Part.createFormData("file", finalOppo.name, finalRequestoppo))
                        .blockingGet()
                val map = HashMap<String, Any?>()
                map["idCardPositiveImageUrl"] = frontUpload.data.url
                map["idCardOppositeImageUrl"] = backUpload.data.url
                // The caller's keys realname, id_card, faceid_image and address are renamed to the
                // server's field names; a key that is absent from params puts null into the map.
                map["username"] = params["realname"]
                map["idCardNumber"] = params["id_card"]
                map["faceImageBase64"] = params["faceid_image"]
                map["homeAddress"] = params["address"]
                val apiResponse = NewUserApi.getApiRepository().authentication(map).blockingGet()
                it.onSuccess(apiResponse)

            }
                    .subscribeOn(Schedulers.io())
                    .compose(
                            NetworkScheduler.compose()
                    ).observeOn(AndroidSchedulers.mainThread())

        }

        @JvmStatic
        fun updateAvatar(params: String): Single<ApiResponseBean<Any>> {
            // The new avatar is sent as base64 text under faceImageBase64; no scheduler is applied
            // here.
            val map = HashMap<String, Any>()
            map["faceImageBase64"] = params
            return NewUserApi.getApiRepository().updateAvatar(map)
        }

        @JvmStatic
        fun changePhone(phone: String, code: String): Single<ApiResponseBean<User>> {
            // On success the new phone is stored and the chain switches to getUserInfo, so
            // subscribers receive the refreshed profile with corps rather than the changePhone
            // response. If the change fails, the throw skips getUserInfo entirely.
            val map = HashMap<String, Any>()
            map["phone"] = phone
            map["code"] = code
            return UserApi3.getInstance().changePhone(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose<ApiResponseBean<Any>>())
                    .map<ApiResponseBean<Any>> {
                        if (it.isSuccess) {
                            AccountRepository.saveUserCustom(phone)
                            it
                        } else {
                            throw Exception(it.info)
                        }
                    }
                    .flatMap { getUserInfo() }
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Password login hashes the password once and signs md5(tail + phone + md5(password) +
         * timestamp + head). A failure raises ApiException carrying the server code. The SMS and
         * token logins raise a plain Exception with only the info text, so only this path lets
         * callers branch on the code.
         */
        fun loginByPassword(phone: String, password: String):Single<ApiResponseBean<User>>{
            val map = HashMap<String, Any?>()
            map["phoneNumber"] = phone
            val pssw = MD5Util.md5(password)
            map["password"] = pssw
            val timestamp = System.currentTimeMillis()
            map["timestamp"] = timestamp
            // 设置签名
            val firstPhone = phone.substring(5)
            val phoneFix = phone.substring(0, 5)
            val sign = MD5Util.md5(firstPhone + phone + pssw + timestamp + phoneFix)

            map["sign"] = sign
            return NewUserApi.getApiRepository().passwordLogin( map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .map {
                    if (!it.isSuccess) {
                        throw ApiException(it.info, it.code)
                    } else {
                        // The write order matches the other logins: token first, then the phone as
                        // typed, then the user cache with its current corp and role.
                        AccountRepository.saveToken(it.data.accessToken)
                        AccountRepository.saveUserCustom(phone)
                        saveUserCache(it)
                        it
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Stores the whole user, then, when it has at least one corp, records the first corp's id
         * and that corp's first role as the current selection. Missing values fall back to an
         * empty corp id, role id 0 and role type WORKER. If a corp's roles list is present but
         * empty, get(0) throws, and that fails the login Single that called this.
         */
        private fun saveUserCache(response: ApiResponseBean<User>) {
            AccountRepository.saveUser(response.data)
            val user = response.data ?: return
            if (!user.corps.isNullOrEmpty()) {
                val currentCrop = response.data?.corps?.get(0)
                val currentRole = currentCrop?.roles?.get(0)
                SpHelper.saveData("key_crop_id", currentCrop?.icorpid ?: "")
                SpHelper.saveData("role_id", currentRole?.roleId ?: 0)
                SpHelper.saveData("key.roleType", currentRole?.roleType ?: "WORKER")
                AppLogger.d("role:", currentRole)
            }
        }


        /**
         * 获取项目列表
         */
        fun getProjectList(): Single<ApiResponseBean<List<ManagerProjectsItem>>> {
            return NewUserApi.getApiRepository().projects(HashMap<String, Any>())
        }


        /**
         * 登出
         */
        fun logout(): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().logout()
        }

        /**
         * 获取用户个人信息
         */
        fun getUserInfo(): Single<ApiResponseBean<User>> {
            // Fetches the profile first. Codes 5, 6 and 1004 also post a LogoutEvent on the
            // default EventBus before the error is thrown, for whatever subscribes to that event.
            // For example, code 1004 posts the event and then errors with the info text, while
            // code 7 only errors.
            return NewUserApi.getApiRepository().profile(HashMap<String, Any>())
                .map {
                    if (it.isSuccess) {
                        return@map it
                    }
                    if (it.code == 5 || it.code == 6 || it.code == 1004) {
                        EventBus.getDefault().post(LogoutEvent())
                    }
                    throw Exception(it.info)
                }
                .observeOn(Schedulers.newThread())
                .flatMap { user ->
                    Single.create<ApiResponseBean<User>> { emitter ->
                        val response =
                            NewUserApi.getApiRepository().corps().blockingGet()
                        // The corps list from a second blocking request replaces the profile's
                        // corps before the user is saved. If corps() fails, blockingGet throws,
                        // the Single errors and the user is not saved.
                        user.data.corps = response.data
                        AccountRepository.saveUser(user.data)
                        emitter.onSuccess(
                            user
                        )
                    }.subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 更新用户个人信息
         */
        fun updateUserInfo(params: Map<String, Any?>): Single<ApiResponseBean<Any>> {
            // Copies params into a new HashMap, so any Map type is accepted and the caller's map
            // object is not the one handed to the API layer.
            return NewUserApi.getApiRepository().updateProfile(HashMap(params))
        }

        /**
         * 上传文件
         * @param path 需要上传文件的路径
         */
        fun uploadFile(path: String): Single<ApiResponseBean<FileUpload>> {
            return uploadFile(path, "image")
        }

        /**
         * 上传文件
         * @param path 需要上传文件的路径
         * @param type 上传的文件类型
         */
        fun uploadFile(path: String, type: String): Single<ApiResponseBean<FileUpload>> {
            // OkHttp reads the file only when the request body is written, so a missing path fails
            // at upload time rather than here. The multipart field is always named file and
            // carries the file's own name.
            val file = File(path)
            val requestFile: RequestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
            return NewUserApi.getApiRepository().upload(part)
        }

        /**
         * 上传文件
         * @param path 需要上传文件的路径
         */
        fun uploadXlogFile(path: String): Single<ApiResponseBean<Any>> {
            // Same multipart build as uploadFile, but it is sent through UserApi3 with io
            // subscription, NetworkScheduler composition and main-thread delivery.
            val file = File(path)
            val requestFile: RequestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
            return UserApi3.getInstance().uploadFile(part)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 上传签名
         */
        fun uploadSignFile(authorizationId: String): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().postAuthorizations(authorizationId)
        }

        /**
         * 修改用户签名
         */
        fun updateUserSign(params: HashMap<String, Any>): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().updateUserSign(params)
        }

        /**
         * 查询用户默认签名
         */
        fun userSign(): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().userSign()
        }

        /**
         * 人员按班组申请 查询班组信息
         */
        fun getTeamInfo(teamCode: String): Single<ApiResponseBean<ApplyClassTeamInfo>> {
            return NewUserApi.getApiRepository().getTeamInfo(teamCode)
        }

        /**
         * 获取签名文件
         */
        fun signProjectList(authorizationStatus: Boolean): Single<ApiResponseBean<List<SignFileList>>> {
            // Page 1 with size 100000 is meant to fetch the whole list in a single request.
            return NewUserApi.getApiRepository()
                .signAuthorizations(authorizationStatus, 1, 100000)
        }

        /**
         * 获取进场人员明细
         */
        fun getProjectAccessRecord(
            projectId: String, date: String
        ): Single<ApiResponseBean<AttendanceProjectData>> {
            // Sends the cached user's phone alongside the project and date; with no cached user
            // the phone argument is null.
            val userInfo = AccountRepository.getUser()
            return UserApi3.getInstance().getProjectAccessRecord(
                projectId,
                date,
                userInfo?.phone
            )
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 获取班组进出场记录
         */
        fun getTeamAccessRecord(
            teamId: String, date: String, isAccess: Int, pageNumber: Int, pageSize: Int
        ): Single<ApiResponseListBean<AttendanceMember>> {
            // The access flag, page number and page size pass straight through to UserApi3, and
            // the result is delivered on the main thread.
            return UserApi3.getInstance().getTeamAccessRecord(
                teamId,
                date,
                isAccess,
                pageNumber,
                pageSize
            )
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 班组任务
         */
        fun getTeamsTasks(map: HashMap<String, Any>): Single<ApiResponseListBean<TaskDetailItem>> {
            return UserApi3.getInstance().getTeamsTasks(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 任务详情
         */
        fun getTeamTaskDetail(map: HashMap<String, Any>): Single<ApiResponseListBean<TaskSituation>> {
            return UserApi3.getInstance().getTeamTaskDetail(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun updateAndSaveUserLotteryCount(map: HashMap<String, Any>): Single<ApiResponseBean<Any>> {
            return UserApi3.getInstance().updateAndSaveUserLotteryCount(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun setMutliUser(map: HashMap<String, Any>): Single<ApiResponseBean<Any>> {
            return UserApi3.getInstance().setMutliUser(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun delMultiUsers(map: HashMap<String, Any>): Single<ApiResponseBean<Any>> {
            return UserApi3.getInstance().delMultiUsers(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Returns the response bean itself, not a Single. blockingGet makes the calling thread
         * wait while the request runs on io, so calling this from the main thread stalls it until
         * the upload finishes.
         */
        fun sendWatchRecords(list: ArrayList<WatchRecord>): ApiResponseBean<Any> {
            return UserApi3.getInstance().sendWatchRecords(list)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .blockingGet()
        }

        fun getStatDataNew(): Single<ApiResponseBean<StudyData>> {
            return NewUserApi.getApiRepository().watch()
        }

        /**
         * 提交任务签字
         */
        fun personSignSave(map: HashMap<String, Any>): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().taskSign(map)
        }

        fun getPersons(map: HashMap<String, Any>): Single<ApiResponseBean<List<VPerson>>> {
            return UserApi3.getInstance().getPersons(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun getMutliUsers(map: HashMap<String, Any>): Single<ApiResponseBean<List<MultiUser>>> {
            return UserApi3.getInstance().getMutliUsers(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun getUserTasks(params: HashMap<String, Any>): Single<ApiResponseBean<ArrayList<TaskItem>>> {
            return NewUserApi.getApiRepository().userTasks(params)
        }

        fun itemTasks(params: HashMap<String, Any>): Single<ApiResponseBean<List<TaskItem2>>> {
            return NewUserApi.getApiRepository().itemTasks(params)
        }

        fun getUserGroup(page: Int, projectId: String): Single<ApiResponseListBean<GroupItem>>{
            val map = HashMap<String, Any>()
            map["projectId"] = projectId
            map["pageNo"] = page
            // Makes only the duty statistics request, then turns each team row into a GroupItem. A
            // null id, duty count or removed count becomes 0; for example, dutyNum null and
            // removeNum 3 give totalCount 0 and dimissionCount 3. The code and info are copied,
            // and the list is wrapped in ListData inside a list bean.
            return Single.create<ApiResponseListBean<GroupItem>> { emitter ->
                val statistics = NewUserApi.getApiRepository().dutyStatistics(map).blockingGet()
                val response = ApiResponseListBean<GroupItem>()
                response.code = statistics.code
                response.info = statistics.info
                val teamItems : List<com.telravik.server.data.rx.video.AttendanceTeamItem> = statistics.data.attendanceTeamItems
                var list = ArrayList<GroupItem>()
                var tempGroup : GroupItem
                for ( tempTeam in teamItems ){
                    tempGroup = GroupItem(
                        id = tempTeam.teamId ?: 0,
                        vteamName = tempTeam.teamName,
                        totalCount = tempTeam.dutyNum ?: 0,
                        dimissionCount = tempTeam.removeNum ?: 0,
                        qrCodeUrl = tempTeam.qrCodeUrl
                    )
                    list.add(tempGroup)
                }
                val listData = ListData<GroupItem>()
                listData.list = list
                response.data = listData
                emitter.onSuccess(response)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun getUserDetail(
            groupId: Int
        ): Single<ApiResponseListBean<GroupInfo>> {
            return UserApi3.getInstance()
                .getUserGroupDetail(groupId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun getUserDetail2(
            groupId: Int,
            keyword: String,
            removed: Boolean,
            educationCodeType: String
        ): Single<ApiResponseListBean<GroupInfo>> {
            // The paging values are sent as strings, asking for up to 1000 members on page 1.
            // teamId is turned into a string, and exitStatus carries the removed flag.
            val params = hashMapOf<String, Any>("pageNo" to "1", "pageSize" to "1000","keyword" to keyword, "teamId" to groupId.toString(), "exitStatus" to removed,
                "educationCodeType" to educationCodeType)
            // Repackage the plain list response as a list bean for the callers
            return Single.create { emitter ->
                val bean = NewUserApi.getApiRepository().getUserGroupDetail(params).blockingGet()
                val arr = arrayListOf<GroupInfo>()
                // Null data yields an empty list instead of an error, and the code and info pass
                // through unchanged, so callers still have to check the code.
                bean.data?.let {
                    for (item in it) {
                        arr.add(item)
                    }
                }

                val listData = ListData<GroupInfo>().apply {
                    list = arr
                }
                val listBean = ApiResponseListBean<GroupInfo>().apply {
                    code = bean.code
                    info = bean.info
                    data = listData
                }
                emitter.onSuccess(listBean)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun getAllProjectPersons(
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<Any>> {
            return UserApi3.getInstance()
                .getAllProjectPersons(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun updateBatchMachineStatus(
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<Any>> {
            return UserApi3.getInstance()
                .updateBatchMachineStatus(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun updatePersonFaceImageNew(
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().faceIssue(params)
        }

        fun saveAttendance(
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().attendanceRecords(params)
        }

        fun listProjects(
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<List<ProjectItem>>> {
            return UserApi3.getInstance()
                .listProject(params).subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun loadProjectTasks(
            taskId: String
        ): Single<ApiResponseBean<List<TrainRelatedTeam2>>> {
            return NewUserApi.getApiRepository().trainTeam(taskId)
        }

        fun getTeamItemByTaskId(
            params: HashMap<String, String>
        ): Single<ApiResponseBean<List<PagerPerson>>> {
            return UserApi2.getInstance()
                .getTeamItemByTaskId(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }


        fun listTeamByTask(
            params: HashMap<String, String>
        ): Single<ApiResponseListBean<TrainRelatedTeam>> {
            return UserApi2.getInstance()
                .listTeamByTask(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun updateUserAttachment(
            userId: String,
            attachmentIds: String
        ): Single<ApiResponseBean<Any>> {
            return UserAPi.getInstance()
                .updateUserAttachment(userId, attachmentIds)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun updateUserAttachment(
            userId: String
        ): Single<ApiResponseBean<Any>> {
            return UserAPi.getInstance()
                .updateUserAttachment(userId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun attachments(
            userId: String
        ): Single<ApiResponseBean<UserAttachment>> {
            return UserAPi.getInstance()
                .attachments(userId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun remindGroup(
            groupId: Int
        ): Single<ApiResponseBean<Any>> {
            return UserApi3.getInstance()
                .remindGroup(groupId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun remindTeamLeader2(
            taskId: String
        ): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().remindTeamLeader(taskId)
        }

        /**
         * Converts the work types into the Positions model: the id is kept, workTypeValue becomes
         * encodeID and workTypeName becomes type. The code and info of the original response are
         * copied.
         */
        fun getPositions(): Single<ApiResponseBean<List<Positions>>> {
            // Map the work types from the new API onto the Positions model
            return Single.create { emitter ->
                val bean = NewUserApi.getApiRepository().getWorkTypes(hashMapOf()).blockingGet()
                val data = bean.data

                val arr = arrayListOf<Positions>()
                data.forEach {
                    arr.add(Positions(id = it.id, encodeID = it.workTypeValue, type = it.workTypeName))
                }

                val positionsBean = ApiResponseBean<List<Positions>>().apply {
                    code = bean.code
                    info = bean.info
                    this.data = arr
                }

                emitter.onSuccess(positionsBean)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun removeGroupMemberNew(
            memberId: String,
            updateRosterStatus: Boolean
        ): Single<ApiResponseBean<Any>> {
            val params = hashMapOf<String, Any>("updateRosterStatus" to updateRosterStatus)

            // memberId selects the team item in the call itself, and updateRosterStatus travels in
            // the body map.
            return NewUserApi.getApiRepository().teamItemRemoved(memberId, params)
        }

        fun checkUpdate(
            type: String?,
            roleId: String?
        ): Single<ApiResponseBean<Android>> {
            val params = hashMapOf<String, Any>()
            // roleType is read from SpHelper under the dg_key entry, and sdkType is always
            // ANDROID.
            val roleType = SpHelper.getString("dg_key")
            params["roleType"] = roleType
            params["sdkType"] = "ANDROID"
            return NewUserApi.getApiRepository().version(params)
        }

        fun getTodoStatistics(
            projectId: String?
        ): Single<ApiResponseBean<TodoItem>> {
            return NewUserApi.getApiRepository().statistics(hashMapOf("projectId" to projectId))
        }

        fun getFollowUpRecordsList(
            projectId: String,
            searchDate: String,
            pageNo: Int,
            pageSize: Int
        ): Single<ApiResponseBean<List<FollowUpRecord>>> {
            return NewUserApi.getApiRepository().followupRecords(hashMapOf("projectId" to projectId, "searchDate" to searchDate, "pageNo" to pageNo, "pageSize" to pageSize))
        }

        fun achievementRule(
            userId: String
        ): Single<ApiResponseBean<ArrayList<Stage>>> {
            return UserApi3.getInstance()
                .achievementRule(userId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun getCropList(
            params: HashMap<String, Int>
        ): Single<ApiResponseBean<ArrayList<CropItem>>> {
            return NewUserApi.getApiRepository().corps()
        }

        fun getHomeStatisticsItem(
            phoneNumber: String,
            corpId: String,
            roleId: String,
            projectId: String
        ): Single<ApiResponseBean<HomeStatisticsItem>> {
            return NewUserApi.getApiRepository().overviewStatistics(hashMapOf("projectId" to projectId))
        }

        fun getTeamList(
            phoneNumber: String,
            corpId: String,
            roleId: String,
            projectId: String
        ): Single<ApiResponseBean<List<TeamListItem>>> {
            // Filters the team list by corp, role and project in a single map.
            return NewUserApi.getApiRepository().teams(hashMapOf("corpId" to corpId, "roleId" to roleId, "projectId" to projectId))
        }

        fun getTeamDutyList(
            phoneNumber: String,
            corpId: String,
            roleId: String,
            projectId: String
        ): Single<ApiResponseBean<TeamDutyItem>> {
            return NewUserApi.getApiRepository().dutyStatistics(hashMapOf("projectId" to projectId))
        }

        fun getAttendanceList(
            phoneNumber: String,
            corpId: String,
            roleId: String,
            projectId: String,
            searchDate: String
        ): Single<ApiResponseBean<AttendanceItem>> {
            // Two blocking requests run one after the other with the same params. The team
            // statistics list then replaces attendanceTeamItems inside the overview, whose code
            // and info are kept. A failure in either request ends the Single with onError.
            val params = hashMapOf<String, Any>("projectId" to projectId, "searchDate" to searchDate)
            // Merge the per-team attendance statistics into the attendance overview
            return Single.create<ApiResponseBean<AttendanceItem>> { emitter ->
                val overviewAttendances =
                    NewUserApi.getApiRepository().overviewAttendances(params).blockingGet()
                val teamStatistics =
                    NewUserApi.getApiRepository().attendanceStatistics(params).blockingGet()
                overviewAttendances.data.attendanceTeamItems = teamStatistics.data
                emitter.onSuccess(overviewAttendances)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }

        fun getGreenCodeDetail(
            projectId: String,
            startDate: String,
            endDate: String
        ): Single<ApiResponseBean<GreenCodeDetailItem>> {
            return NewUserApi.getApiRepository().attendancePercentage(
                hashMapOf(
                    "projectId" to projectId,
                    "startDate" to startDate,
                    "endDate" to endDate
                )
            )
        }

        fun getTeamItem(
            listType: Int,
            phoneNumber: String,
            roleId: String,
            corpId: String,
            codeType: String,
            projectId: String?,
            teamId: String?,
            absenceType: String?,
            keyword: String?,
            pageNo: Int,
            pageSize: Int
        ): Single<ApiResponseBean<TeamItem>> {
            // A null teamId, projectId or keyword is sent as an empty string rather than left out
            // of the map.
            val map = HashMap<String, Any>()
            map["phoneNumber"] = phoneNumber
            map["roleId"] = roleId
            map["corpId"] = corpId
            map["educationCodeType"] = codeType
            map["teamId"] = teamId ?: ""
            map["projectId"] = projectId ?: ""
            // absenceType becomes attendanceType only when it is non-empty: 0 maps to ABSENCE, 1
            // to REPLENISH, and any other value, such as 2, maps to LEAVE. A null or empty
            // absenceType leaves the key out.
            if (!Strings.isNullOrEmpty(absenceType)) {
                map["attendanceType"] = when (absenceType) {
                    "0" -> "ABSENCE"
                    "1" -> "REPLENISH"
                    else -> "LEAVE"
                }
            }
            map["keyword"] = keyword ?: ""
            map["pageNo"] = pageNo
            map["pageSize"] = pageSize

            // listType picks the endpoint: 2 is absence, 3 unauthenticated, 4 std and 5 warning
            // insurances. Any other value, such as 0 or 1, uses codeItems, and every branch sends
            // the same parameter map.
            return when (listType) {
                2 -> {
                    NewUserApi.getApiRepository().absenceItems(map)
                }
                3 -> {
                    NewUserApi.getApiRepository().unauthenticatedItems(map)
                }
                4 -> {
                    NewUserApi.getApiRepository().stdItems(map)
                }
                5 -> {
                    NewUserApi.getApiRepository().warningInsurances(map)
                }
                else -> {
                    NewUserApi.getApiRepository().codeItems(map)
                }
            }
        }

        fun templatesNew(params: HashMap<String, Any>): Single<ApiResponseBean<List<TaskSafeTemplateNew>>> {
            return NewUserApi.getApiRepository().templates(
                params
            )
        }

        fun contentsNew(params: HashMap<String, Any>): Single<ApiResponseBean<List<SafeChildCategory>>> {
            return NewUserApi.getApiRepository().content(
                params
            )
        }

        fun homeNew(projectId: String): Single<ApiResponseBean<AttendanceItem>> {
            val params = hashMapOf<String, Any>()
            params["projectId"] = projectId
            // Uses the same overview endpoint as getAttendanceList, but sends only projectId and
            // skips the team statistics merge.
            return NewUserApi.getApiRepository().overviewAttendances(
                params
            )
        }

        fun export(
            phoneNumber: String,
            corpId: String,
            roleId: String,
            projectId: String,
            startDate: String,
            endDate: String,
            teamIds: String
        ): Single<ApiResponseBean<String>> {
            // The export sends the project, the date range and the teamIds string, and the
            // response data is a String.
            val map = hashMapOf<String, Any>()
            map["projectId"] = projectId
            map["startDate"] = startDate
            map["endDate"] = endDate
            map["teamIds"] = teamIds

            return NewUserApi.getApiRepository().exportStatistics(
                map
            )
        }

        fun getAttendanceList(
            teamId: String,
            projectId: String,
            selectTime: String
        ): Single<ApiResponseBean<AttendanceItem>> {
            val params = hashMapOf<String, Any>()
            params["projectId"] = projectId
            params["teamId"] = teamId
            // This overload sends the date as selectDate and adds teamId, while the five-argument
            // overload sends searchDate; otherwise it performs the same two-request merge.
            params["selectDate"] = selectTime
            return Single.create<ApiResponseBean<AttendanceItem>> {
                val responseData = NewUserApi.getApiRepository().overviewAttendances(
                    params
                ).blockingGet()
                val teamData =
                    NewUserApi.getApiRepository().attendanceStatistics(params).blockingGet()
                responseData.data.attendanceTeamItems = teamData.data
                it.onSuccess(responseData)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun getLeaveList(
            teamId: String, searchDate: String, keyword: String, pageNo: Int, pageSize: Int
        ): Single<ApiResponseBean<LeaveItem>> {
            val params = HashMap<String, Any>()
            params["teamId"] = teamId
            params["searchDate"] = searchDate
            params["keyword"] = keyword
            params["pageNo"] = pageNo
            params["pageSize"] = pageSize
            return Single.create<ApiResponseBean<LeaveItem>> { call ->
                val mApiResponseBean = NewUserApi.getApiRepository().leaveRecords(
                    params
                ).blockingGet()
                val responseBean = ApiResponseBean<LeaveItem>()
                responseBean.code = mApiResponseBean.code
                responseBean.info = mApiResponseBean.info
                // The leave records list is wrapped in a LeaveItem with 0 as its second argument,
                // and the code and info are copied from the raw response.
                responseBean.data = LeaveItem(mApiResponseBean.data, 0)
                call.onSuccess(responseBean)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun getAttedenceList(
            teamId: String,
            searchDate: String,
            accessStatus: Boolean,
            keyword: String,
            pageNo: Int,
            pageSize: Int
        ): Single<ApiResponseBean<AttedenceItem>> {

            val params = HashMap<String, Any>()
            params["teamId"] = teamId
            params["searchDate"] = searchDate
            params["accessStatus"] = accessStatus
            params["keyword"] = keyword
            params["pageNo"] = pageNo
            params["pageSize"] = pageSize
            return Single.create<ApiResponseBean<AttedenceItem>> {
                val mApiResponseBean = NewUserApi.getApiRepository().clockRecords(
                    params
                ).blockingGet()
                val responseBean = ApiResponseBean<AttedenceItem>()
                responseBean.code = mApiResponseBean.code
                responseBean.info = mApiResponseBean.info
                // The clock records list is wrapped in an AttedenceItem with 0 as its second
                // argument, the same way getLeaveList wraps leave records.
                responseBean.data = AttedenceItem(mApiResponseBean.data, 0)
                it.onSuccess(responseBean)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun reportPeoNum(params: HashMap<String, Any>): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().reportAttendance(
                params
            )
        }

        fun notifyGroupManager(params: HashMap<String, Any>): Single<ApiResponseBean<TimeItem>> {
            return NewUserApi.getApiRepository().sendNotification(
                params
            )
        }

        fun notifyWorker(params: HashMap<String, Any>): Single<ApiResponseBean<TimeItem>> {
            return NewUserApi.getApiRepository().notificationLeader(
                params
            )
        }

        fun getMoneyDetail(phoneNumber: String, searchMonth: String): Single<ApiResponseBean<GetBalanceInfoItem>> {
            val map = HashMap<String, Any>()
            // Only searchMonth goes into the request map.
            map["searchMonth"] = searchMonth
            return NewUserApi.getApiRepository().transactions(
                map
            )
        }

        fun getUserCoinNum(): Single<ApiResponseBean<QueryUserInfoItem>> {
            // Builds the result from the cached user without any network call, and each field has
            // a default when the user or the field is null. canBind is true for a binding status
            // of 1 or more, so status 2 gives true, while null becomes 0 and gives false. Only
            // data is set on the result bean.
            return Single.create<ApiResponseBean<QueryUserInfoItem>> {
                val result = ApiResponseBean<QueryUserInfoItem>()
                val user = AccountRepository.getUser()
                val imgUrl = user?.thirdPartyAvatarUrl ?: ""
                val coinNum = user?.balance ?: 0
                val canBind = (user?.thirdPartyBindingStatus ?: 0) >= 1
                val realName = user?.nickname ?: ""
                result.data = QueryUserInfoItem(imgUrl, coinNum, canBind, realName)
                it.onSuccess(result)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun checkHasRedPackage(
            phoneNumber: String,
            corpId: String,
            roleId: String
        ): Single<ApiResponseBean<CheckRedPackageItem>> {
            // Both red packet calls send only corpId and roleId.
            return NewUserApi.getApiRepository().checkRedPacket(hashMapOf("corpId" to corpId, "roleId" to roleId))
        }

        fun openRedPackage(
            phoneNumber: String,
            corpId: String,
            roleId: String
        ): Single<ApiResponseBean<OpenRedPackageItem>> {
            return NewUserApi.getApiRepository().openRedPacket(hashMapOf("corpId" to corpId, "roleId" to roleId))
        }

        fun sdkCertificateConfig(
            phoneNumber: String,
            corpId: String,
            roleId: String
        ): Single<ApiResponseBean<CertSwitchStatus>> {
            return NewUserApi.getApiRepository().sdkCertificateConfig(
               hashMapOf()
           )
        }

        fun sdkCertificateConfigWithProject(
            phoneNumber: String,
            corpId: String,
            projectId: String,
            roleId: String
        ): Single<ApiResponseBean<CertSwitchStatus>> {

            // Uses the same endpoint as sdkCertificateConfig, but adds projectId to the map
            // instead of sending it empty.
            return NewUserApi.getApiRepository().sdkCertificateConfig(
                hashMapOf("projectId" to projectId)
            )
        }

        fun getFilesListNew(
            roleId: String,
            corpId: String,
            projectId: String,
            teamId: String?,
            keyword: String?,
        ): Single<ApiResponseBean<List<FilesItemNew>>> {

            val map = HashMap<String, Any?>()
            map["corpId"] = corpId
            map["roleId"] = roleId
            map["projectId"] = projectId
            // archiveType is TEAM here, while getFilesListNew2 sends TEAM_ITEM and is otherwise
            // identical. Both ask for one 10000-row page, and a null teamId or keyword is put into
            // the map as null.
            map["archiveType"] = "TEAM"
            map["teamId"] = teamId
            map["keyword"] = keyword
            map["pageNo"] = 1
            map["pageSize"] = 10000

            return NewUserApi.getApiRepository().archiveArchives(map)
        }

        fun getFilesListNew2(
            roleId: String,
            corpId: String,
            projectId: String,
            teamId: String?,
            keyword: String?,
        ): Single<ApiResponseBean<List<FilesItemNew>>> {

            val map = HashMap<String, Any?>()
            map["corpId"] = corpId
            map["roleId"] = roleId
            map["projectId"] = projectId
            map["archiveType"] = "TEAM_ITEM"
            map["teamId"] = teamId
            map["keyword"] = keyword
            map["pageNo"] = 1
            map["pageSize"] = 10000

            return NewUserApi.getApiRepository().archiveArchives(map)
        }

        fun tasksNew(params: HashMap<String, Any?>): Single<ApiResponseBean<MutableList<SafeTaskDesc>>> {
            return NewUserApi.getApiRepository().stdTasks(params)
        }

        /**
         * 获取合作方/层级的班组
         */
        fun items(params: HashMap<String, Any?>): Single<ApiResponseBean<ArrayList<GroupInfo>>> {
            return NewUserApi.getApiRepository().getUserGroupDetail(params)
        }

        /**
         * 办公室
         * 检索档案-选择合作方(或层级)后-确认按钮 arcItems
         *
         * @return ApiResponseBean<SafeTeamItemData>
         */
        fun arcItems(params: HashMap<String, Any?>): Single<ApiResponseBean<SafeTeamItemData>> {
            return UserApi3.getInstance().arcItems(params)
                .subscribeOn(Schedulers.io()).compose(NetworkScheduler.compose()).observeOn(
                    AndroidSchedulers.mainThread()
                )
        }

        /**
         * 办公室
         * 获取签授权书内容
         *
         * @return ApiResponseBean<SafeContentTemplate>
         */
        fun content(contentId: String): Single<ApiResponseBean<SafeContentTemplate>> {
            return NewUserApi.getApiRepository().signAuthorizations(contentId)
        }

        /**
         * 提交标准任务
         */
        fun postTasks(params: HashMap<String, Any>): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().postStdTasks(params)
        }

        /**
         * 队=》队详情=》清除队长
         */
        fun teamItemUpdate(teamId: Int) = NewUserApi.getApiRepository().teamItemLeader(teamId)

        /**
         * 修改班组的工种
         */
        fun teamItemWorkType(teamId: Int, workType: Int, isUpdate:Boolean): Single<ApiResponseBean<Any>> {
            // workTypeId carries the new work type, and updateRoster carries the caller's flag
            // alongside it.
            val params = HashMap<String, Any?>()
            params["workTypeId"] = workType
            params["updateRoster"] = isUpdate
            return NewUserApi.getApiRepository().teamItemWorkType(teamId, params)
        }

        /**
         * 列出项目下列出所有标准地点
         */
        fun categoriesNew(projectId: String): Single<ApiResponseBean<MutableList<SafeCategory>>> {
            return NewUserApi.getApiRepository().categories(projectId)
        }

        /**
         * 列出合作方相关岗位
         *
         * @return ApiResponseBean<ArrayList<NewPosition>>
         */
        fun getProjectRelatesNew(params: HashMap<String, Any?>): Single<ApiResponseBean<ArrayList<NewPosition>>> {
            return NewUserApi.getApiRepository().getWorkTypes(params);
        }

        /**
         * 获取档案详情
         *
         * @return ApiResponseBean<MutableList<FilesDetail>>
         */
        fun getFilesDetailNew(
            archiveId: Int,
            params: HashMap<String, Any?>
        ): Single<ApiResponseBean<MutableList<FilesDetail>>> {
            return NewUserApi.getApiRepository().archivesById(archiveId.toString(), params);
        }

        /**
         *  获取sdk配置
         */

        fun sdkConfig(): Single<ApiResponseBean<SDKConfig>> {
            // Always asks for the IDENTIFICATION configuration.
            return NewUserApi.getApiRepository().sdkConfig("IDENTIFICATION")
        }

        /**
         *  注销绑定
         */

        fun unBindWX(phoneNumber: String?): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().deleteBinding(HashMap())
        }

        /**
         *  绑定
         */
        fun bindWX(params: HashMap<String, String>): Single<ApiResponseBean<WXItem>> {
            return NewUserApi.getApiRepository().bindingWechat(params)
        }

        /**
         * 提现申请
         *
         * @return ApiResponseBean<WithdrawlItem>
         */
        fun commitWithdrawalApply(params: HashMap<String, Any?>): Single<ApiResponseBean<WithdrawlItem>> {
            return NewUserApi.getApiRepository().withdraw(params);
        }

        /**
         * 字典获取
         */
        fun getMobileImg(): Single<ApiResponseBean<MobileTag>> {
            // No observeOn is added after the composition, unlike most neighbouring UserApi2
            // calls.
            val params = hashMapOf("type" to "1", "name" to "android_index")
            return UserApi2.getInstance().getMobileImg(params)
                .subscribeOn(Schedulers.io()).compose(NetworkScheduler.compose())
        }

        /**
         * 获取人员联系方式
         *
         */
        fun achieveContacts2(phone: String, corpId: String) = UserApi2.getInstance().getContacts(phone, corpId)
            .subscribeOn(Schedulers.io())
            .compose(NetworkScheduler.compose<ApiResponseBean<LinkedTreeMap<String, ContactPersonItem>>>())
            .observeOn(AndroidSchedulers.mainThread())

        /**
         * 找出学历枚举值
         */
        fun educations(): Single<ApiResponseBean<MutableList<EducationLevel>>> {
            return NewUserApi.getApiRepository().educationLevels(hashMapOf())
        }

        /**
         * 找出工种子类型
         */
        fun trainCategories(pid: String, vproject_code: String) = UserAPi.getInstance().trainCategories(pid, vproject_code)
            .subscribeOn(Schedulers.io())
            .compose(NetworkScheduler.compose<ApiResponseListBean<TrainItem>>())
            .observeOn(Schedulers.io())

        /**
         * 按类型获取培训资料
         */
        fun trainData(categoryId: String, type: String) = UserAPi.getInstance().trainData(categoryId, type)
            .subscribeOn(Schedulers.io())
            .compose(NetworkScheduler.compose<ApiResponseListBean<TrainPhoto>>())
            .observeOn(Schedulers.io())

        /**
         * 获取分类下的培训资料
         */
        fun trainData(categoryId: String) =
            UserAPi.getInstance().trainData(categoryId).subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose<ApiResponseListBean<TrainPhoto>>()).observeOn(Schedulers.io())

        /**
         * 培训页面创建新培训项
         */
        fun createTrainItem(map: HashMap<String, String>) = UserAPi.getInstance().createTrainItem(map)
            .subscribeOn(Schedulers.io())
            .compose(NetworkScheduler.compose<ApiResponseBean<Any>>())
            .observeOn(Schedulers.io())

        /**
         * 培训页面删除培训项
         */
        fun deleteTrainItem(id: String) = UserAPi.getInstance().deleteTrainItem(id)
            .subscribeOn(Schedulers.io())
            .compose(NetworkScheduler.compose<ApiResponseBean<Any>>())
            .observeOn(AndroidSchedulers.mainThread())

        /**
         * 直接对合作方或者层级或者学徒下人进行培训
         */
        fun createTask(map: HashMap<String, Any>) = UserApi2.getInstance().createTask(map)
            .subscribeOn(Schedulers.io())
            .compose(NetworkScheduler.compose<ApiResponseBean<TaskInfo>>())
            .observeOn(AndroidSchedulers.mainThread())

        /**
         * 新做法 直接对合作方或者层级下人进行培训
         */
        fun createTask2(map: HashMap<String, Any>) =
            NewUserApi.getApiRepository().createTask(map)

        /**
         * 删除一个培训任务
         */
        fun deleteTask(taskId: String) = UserAPi.getInstance().deleteTask(taskId)
            .subscribeOn(Schedulers.io())
            .compose(NetworkScheduler.compose<ApiResponseListBean<Any>>())
            .observeOn(AndroidSchedulers.mainThread())

        /**
         * 通过培训项id换到对应的关联培训项
         */
        fun tasksById(taskId: String, projectId: Int) =
            NewUserApi.getApiRepository().tasksById(taskId, hashMapOf("projectId" to projectId))

        /**
         * 获取培训任务列表
         */

        fun trainTask(projectId: String, status: Int) = UserApi2.getInstance().trainTask(
            hashMapOf(
                "status" to status,
                "projectId" to projectId,
                "size" to -1,
            )
        )
            .subscribeOn(Schedulers.io())
            .compose(NetworkScheduler.compose<ApiResponseListBean<TrainTaskItem>>())
            .observeOn(AndroidSchedulers.mainThread())

        /**
         * 获取档案关联培训项
         */
        fun trainingTasks(projectId: String, publishStatus: Int) =
            NewUserApi.getApiRepository().trainingTasks(
                hashMapOf(
                    "publishStatus" to (publishStatus == 0),
                    "projectId" to projectId,
                    "pageNo" to 1,
                    "pageSize" to 10000,
                )
            )

        /**
         * 获取所有工种
         *
         */
        fun trainPositionTypes() = UserAPi.getInstance().trainPositionTypes()
            .subscribeOn(Schedulers.io())
            .compose(NetworkScheduler.compose<ApiResponseBean<List<TrainSort>>>())
            .observeOn(AndroidSchedulers.mainThread())

        /**
         * 当项目或者班组时候，获取岗位
         */
        fun getTeamPosition(teamCode: String): Single<ApiResponseBean<ArrayList<NewPosition>>> {
            return NewUserApi.getApiRepository()
                .getWorkTypes(hashMapOf("teamCode" to teamCode))
        }

        /**
         * 当项目或者班组时候，获取岗位
         */
        fun getTeamPositionByTeamId(projectId: Long): Single<ApiResponseBean<ArrayList<NewPosition>>> {
            // -1 means no project: it requests the work types with an empty map. Any other id, for
            // example 42, is sent as projectId.
            if (projectId == -1L)
                return NewUserApi.getApiRepository()
                .getWorkTypes(hashMapOf())
            else return NewUserApi.getApiRepository()
                .getWorkTypes(hashMapOf("projectId" to projectId))
        }

        /**
         * 办公室调用的学校任务种类
         */
        fun trainTaskTypes() = UserAPi.getInstance().trainTaskTypes()
            .subscribeOn(Schedulers.io())
            .compose(NetworkScheduler.compose<ApiResponseBean<List<TrainSort>>>())
            .observeOn(AndroidSchedulers.mainThread())

        /**
         * 获取视频项目接口
         *
         */
        fun trainVideo(keyword: String?, categoryId: String?, page: Int = 1) =
            NewUserApi.getApiRepository()
                .categoryVideos(categoryId, keyword, page, 100000)

        /**
         * 获取视频项目接口
         */
        fun trainVideo(taskId: String, page: Int) = UserAPi.getInstance().trainVideo(page, taskId)
            .subscribeOn(Schedulers.io())
            .compose(NetworkScheduler.compose<ApiResponseListBean<TrainRelatedVideo>>())
            .observeOn(AndroidSchedulers.mainThread())

        /**
         * 项目班组岗位统计
         */
        fun trainTeam(projectId: String): Single<ApiResponseBean<TeamDutyItem>> {
            // Sends the same duty statistics request as getTeamDutyList, with projectId as the
            // only key.
            return NewUserApi.getApiRepository()
                .dutyStatistics(hashMapOf("projectId" to projectId))
        }

        /**
         * 项目上模板管理
         */
        fun templateTaskConfig(map: HashMap<String, Any>): Single<ApiResponseBean<ArrayList<TaskConfigModel>>> =
            NewUserApi.getApiRepository().projectTasks(map)

        /**
         * 工作项模板配置接口
         * 功能描述：配置视频任务要求
         */
        fun configTask(taskId: Int, map: HashMap<String, Any>): Single<ApiResponseBean<Any>> =
            NewUserApi.getApiRepository().updateProjectTaskVideo(taskId, map)

        /**
         * 项目上通讯录
         */
        fun rosterList(map: HashMap<String, Any?>): Single<ApiResponseBean<ContactWorkerResponse>> {
            val projectId = SpHelper.getString("key.fix.project.id")
            // The fixed project id from SpHelper is parsed with toInt before the Single is built,
            // so a non-numeric stored value throws straight to the caller. An empty value sends
            // project 0.
            return if (!TextUtils.isEmpty(projectId))
                NewUserApi.getApiRepository()
                    .rosters(projectId.toInt(), map)
            else
                NewUserApi.getApiRepository().rosters(0, map)
        }

        /**
         * 花名册 - 创建修改人员页获得人员参数
         */
        @SuppressLint("CheckResult")
        fun rosterParams(map: HashMap<String, Any?>): Single<ApiResponseBean<NewContactParam>> {
            // Builds every option list for the roster form. The three code colours, two access
            // states and two post statuses are constants, while labour corps, work types and teams
            // come from three blocking requests made one after another on io. Any failure ends the
            // Single with onError, including a stored project id that is empty or not an integer.
            return Single.create<ApiResponseBean<NewContactParam>> {
                //功效码
                val codeParams=ArrayList<ChildParam>()
                codeParams.add(ChildParam(1,"绿码","GREEN"))
                codeParams.add(ChildParam(2,"黄码","YELLOW"))
                codeParams.add(ChildParam(3,"红码","RED"))

                //是否接入抖工:0(否),1(是)
                val inDgtech=ArrayList<ChildParam>()
                inDgtech.add(ChildParam(0,"未接入抖工",""))
                inDgtech.add(ChildParam(1,"已接入抖工",""))

                val projectId=SpHelper.getString("key.fix.project.id")

                //用工单位标签
                val labourCorp=ArrayList<ChildParam>()
                val labourcorp = NewUserApi.getApiRepository().labourcorp(projectId.toInt(), hashMapOf())
                    .blockingGet()
                // Logs the labour corp payload as JSON at error level every time this runs.
                Log.e("===========","rosterParams: ${Gson().toJson(labourcorp.data)}")
                labourcorp.data.forEach {
                    labourCorp.add(ChildParam(it.get("labourCorpId").toString().toDouble().toInt(),it.get("labourCorpName").toString(),""))
                }
                //岗位
                val position=ArrayList<ChildParam>()
                val worktypes = NewUserApi.getApiRepository().getWorkTypes(hashMapOf("projectId" to projectId))
                    .blockingGet()
                // Each work type contributes its id and name, with an empty third field.
                worktypes.data.forEach {
                    position.add(ChildParam(it.id,it.workTypeName,""))
                }

                //职位状态:0(在岗),1(离岗)
                val status=ArrayList<ChildParam>()
                status.add(ChildParam(0,"在岗",""))
                status.add(ChildParam(1,"离岗",""))

                //所属班组
                val team=ArrayList<ChildParam>()
                val teams = NewUserApi.getApiRepository().teams(hashMapOf("projectId" to projectId))
                    .blockingGet()
                teams.data.forEach {
                    team.add(ChildParam(it.teamId,it.teamName,""))
                }

                // Only data is set on the result bean; code and info are not copied from any of
                // the three responses.
                it.onSuccess(ApiResponseBean<NewContactParam>().also { result->
                    result.data= NewContactParam(codeParams,inDgtech,labourCorp,position,status,team)
                })
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 同步人员数据
         */
        fun syncRosters(map: HashMap<String, Any?>): Single<ApiResponseBean<Any?>> {
            return UserApi2.getInstance()
                .updateRoster(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 人员-人员详情
         */
        fun updateRosterNew(rosterId: Int): Single<ApiResponseBean<GroupMemberNew>> {
            return NewUserApi.getApiRepository().rosterDetail(rosterId)
        }
        /**
         * 模板配置视频实时获取数据
         */
        fun templateTaskConfigVideo(taskId: Int): Single<ApiResponseBean<TaskConfigVideo?>> {
            // Wraps the fetched video list into TaskConfigVideo together with taskId, and copies
            // the code and info from the original response.
            return Single.create<ApiResponseBean<TaskConfigVideo?>>{
                 val projectTasksVideos = NewUserApi.getApiRepository().projectTasksVideos(taskId, hashMapOf())
                    .blockingGet()
                val dataList=projectTasksVideos.data

                val response= ApiResponseBean<TaskConfigVideo?>()
                    response.apply {
                        it.onSuccess(
                            response.apply {
                                code=projectTasksVideos.code
                                info=projectTasksVideos.info
                                data = TaskConfigVideo(taskId, dataList)
                            }
                        )
                    }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        }
        /**
         * 模板列表
         */
        fun templateList(projectId: String): Single<ApiResponseListBean<TemplateResponseModel>> {
            return UserApi2.getInstance()
                .templateList(projectId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 模板列表
         */
        fun trainingTemplates(projectId: String): Single<ApiResponseBean<List<TemplateResponseModel2>>> {
            val map = hashMapOf<String, Any>()
            // projectId is parsed with toInt while the map is built, so a non-numeric id throws at
            // call time. All templates come back in one 10000-row page.
            map["projectId"] = projectId.toInt()
            map["pageNo"] = 1
            map["pageSize"] = 10000

            return NewUserApi.getApiRepository().trainingTemplates(map)
        }
        /**
         * 创建或修改模版信息
         */
        fun createOrUpdateTemplate(map: HashMap<String, String>): Single<ApiResponseBean<TemplateResponseModel>> {
            return UserAPi.getInstance()
                .createOrUpdateTemplate(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 模板详情 - 删除
         */
        fun deleteTemplate(id: String): Single<ApiResponseBean<Any>> {
            return UserAPi.getInstance()
                .deleteTemplate(id)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 根据模板ID获取关联的培训视频
         */
        fun templateLinkedVideoList(page: Int, taskId: String): Single<ApiResponseListBean<TrainRelatedVideo>> {
            return UserAPi.getInstance()
                .templateLinkedVideoList(page, taskId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 根据模板ID关联培训视频
         */
        fun linkedTemplateVideo(taskId: String, videoId: String): Single<ApiResponseBean<Any>> {
            return UserAPi.getInstance()
                .linkedTemplateVideo(taskId, videoId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 根据模板ID获取关联的班组
         */
        fun templateListTeam(taskId: String): Single<ApiResponseListBean<TrainRelatedTeam>> {
            return UserAPi.getInstance()
                .templateListTeam(taskId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 模板详情 - 移除关联班组
         */
        fun templateRemoveTeam(taskId: String, teamId: String): Single<ApiResponseBean<Any>> {
            return UserAPi.getInstance()
                .templateRemoveTeam(taskId, teamId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 模板修改默认状态
         */
        fun setAsTemplateDefault(taskId: String): Single<ApiResponseBean<Any?>> {

            val map = hashMapOf<String, String>()
            // The template id is sent under id in a map of strings.
            map["id"] = taskId
            return UserApi2.getInstance()
                .setAsTemplateDefault(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 设置模板为项目默认
         */
        fun tasksDefault(taskId: String, projectId: Int): Single<ApiResponseBean<Any>> {
            val map = hashMapOf<String, Any>()
            // Only projectId goes into the body, and the task is named by taskId in the call.
            map["projectId"] = projectId
            return NewUserApi.getApiRepository().tasksDefault(taskId, map)
        }
        /**
         * 设置模板为发布
         */
        fun tasksPublish(taskId: String, projectId: Int): Single<ApiResponseBean<Any>> {
            val map = hashMapOf<String, Any>()
            // Same shape as tasksDefault: taskId names the task and projectId is the only body
            // field.
            map["projectId"] = projectId
            return NewUserApi.getApiRepository().tasksPublish(taskId, map)
        }
        /**
         * 班组详情_删除
         */
        fun removeTeam(teamId: String): Single<ApiResponseBean<Any?>> {
            val map = hashMapOf<String, String>()
            // Removing and restoring a team both send an id-only string map to UserApi2.
            map["id"] = teamId
            return UserApi2.getInstance()
                .removeTeam(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 班组详情_恢复
         */
        fun restoreTeam(teamId: String): Single<ApiResponseBean<Any?>> {
            val map = hashMapOf<String, String>()
            map["id"] = teamId
            return UserApi2.getInstance()
                .restoreTeam(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 添加班组
         */
        fun saveTeam(params: HashMap<String, String>): Single<ApiResponseBean<Any?>> {
            return UserApi2.getInstance()
                .saveTeam(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 修改班组
         */
        fun updateTeam(params: HashMap<String, String>): Single<ApiResponseBean<Any?>> {
            return UserApi2.getInstance()
                .updateTeam(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 默认培训任务列表
         */
        fun defaultList(projectId: Int, pageNumber: Int, pageSize: Int= 1000): Single<ApiResponseListBean<TrainTaskItem>> {
            // Overload for the UserApi2 list with current/size paging. A call with only a
            // projectId resolves to the one-argument overload below, because Kotlin prefers the
            // candidate that needs no default values. For example, defaultList(5, 2) reaches this
            // overload with size 1000.
            val map = hashMapOf<String, Any>()
            map["current"] = pageNumber
            map["size"] = pageSize
            map["projectId"] = projectId
            return UserApi2.getInstance()
                .defaultList(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * 默认培训任务列表
         */
        fun defaultList(projectId: Int): Single<ApiResponseBean<ArrayList<TrainTaskItem2>>> {

            val map = hashMapOf<String, Any>()
            // This variant asks NewUserApi for default-status training tasks in one 10000-row
            // page.
            map["defaultStatus"] = true
            map["projectId"] = projectId
            map["pageNo"] = 1
            map["pageSize"] = 10000
            return NewUserApi.getApiRepository().trainingTasks(map)
        }

        fun categories(parentId: Int): Single<ApiResponseBean<ArrayList<Category>>> {
            val params = HashMap<String, Any>()
            params["parentId"] = parentId
            params["pageStatus"] = false
            return NewUserApi.getApiRepository().categories(params)
        }

        fun addTeamWithoutCheck(params: HashMap<String, Any>): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().joinTeam(params)
        }


        fun getPassport(params: HashMap<String, Any>): Single<ApiResponseBean<TeachCode>> {
            return NewUserApi.getApiRepository().userCode(params)
        }

        fun checkQuestionVideo(
            taskId: String,
            userId: String,
            teamId: String,
            filePart: MultipartBody.Part
        )
                : Single<ApiResponseBean<Any>> {
            // The caller builds the multipart file part, and the task, user and team ids are sent
            // alongside it.
            return UserApi3.getInstance().checkQuestionVideo(
                taskId,
                userId,
                teamId,
                filePart
            ).subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun feedback(content: String, contact: String, images: List<File>):
                Single<ApiResponseBean<Any>> {
            // An empty contact is replaced by a fixed placeholder string, so feedbackContact is
            // always present in the request.
            val params = HashMap<String, Any>()
            params["feedbackContent"] = content
            if (!TextUtils.isEmpty(contact)) {
                params["feedbackContact"] = contact
            } else {
                params["feedbackContact"] = "匿名"
            }
            // The upload Singles are only assembled here; nothing is sent until the returned
            // Single is subscribed, and each upload's result is moved to io.
            val uploads = ArrayList<Single<ApiResponseBean<FileUpload>>>()
            images.forEach {
                uploads.add(uploadFile(it.path).observeOn(Schedulers.io()))
            }

            if (images.isNotEmpty()) {
                val imageUrls = ArrayList<String>()
                // concat runs the uploads one at a time in list order, and all collects each URL.
                // ArrayList.add returns true, so every item passes. A failed upload, or null data
                // hitting the !! operator, errors the whole chain before feedback is posted.
                return Single.concat(uploads)
                    .all {
                        imageUrls.add(it.data!!.url)
                    }.flatMap {
                        // The URLs are joined with semicolons and the trailing one is dropped: [a,
                        // b] becomes a;b; and then a;b.
                        var images = ""
                        imageUrls.forEach {
                            images += "$it;"
                        }
                        // imageUrls holds at least one URL because images is not empty, so lastIndex
                        // is never negative.
                        val lastIndex = images.length - 1
                        images = images.substring(0, lastIndex)
                        params["feedbackImages"] = images
                        NewUserApi.getApiRepository().feedback(params)
                    }.subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose())
            } else {
                // With no images the feedback is posted directly, without the io subscription and
                // composition used on the image path.
                return NewUserApi.getApiRepository().feedback(params)
            }
        }

        fun listServer()
                : Single<ApiResponseBean<ArrayList<ServerDomain>>> {
            return UserApi2
                .getInstance()
                .serverList()
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun getCertPin(): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().registerPin()
        }

        fun verifyCertPinCode(code: String): Single<ApiResponseBean<Any>> {
            val params = HashMap<String, Any>()
            // The PIN travels under the userPin key.
            params["userPin"] = code
            return NewUserApi.getApiRepository().verifyCertPinCode(params)
        }

        fun getCertInfo(): Single<ApiResponseBean<CertInfo>> {
            return NewUserApi.getApiRepository().getCertInfo()
        }

        fun video(params: HashMap<String, Any>)
                : Single<ApiResponseBean<List<SafeVideoCategory>>> {
            return UserApi2
                .getInstance()
                .video(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun safeVideo(params: HashMap<String, Any>)
                : Single<ApiResponseBean<List<SafeVideoCategory>>> {
            return UserApi2
                .getInstance()
                .safeVideo(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun safeVideoNew(params: HashMap<String, Any?>)
                : Single<ApiResponseBean<List<TrainVideo2>>> {
            return NewUserApi.getApiRepository().categoryVideos2(params)
        }

        fun category(params: HashMap<String, Any>)
                : Single<ApiResponseBean<List<NewCategory>>> {
            return UserApi2
                .getInstance()
                .category(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun signature(): Single<ApiResponseBean<TencentSignature>> {
            return UserApi2
                .getInstance()
                .signature()
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun executeTask(params: HashMap<String, Any>)
                : Single<ApiResponseBean<Any>> {
            return UserApi2
                .getInstance()
                .executeTask(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun attendanceClocks(month: String): Single<ApiResponseBean<AttendanceClockResult>> {
            return NewUserApi.getApiRepository().attendanceClocks(month)
        }

        fun getClocksInfoList(clockId: String?): Single<ApiResponseBean<ArrayList<String>>> {
            return NewUserApi.getApiRepository().getClocksInfoList(clockId)
        }

        fun getAttendanceRule(): Single<ApiResponseBean<AttendanceRules>> {
            return NewUserApi.getApiRepository().attendanceRule()
        }

        fun updateAttendance(params: HashMap<String, Any>): Single<ApiResponseBean<Any>> {
            val map = HashMap<String, Any>()
            map["clockProvince"] = ""  // 省份
            map["clockCity"] = ""  // 城市
            map["clockDistrict"] = ""  // 区
            map["clockDetailAddress"] = ""  // 打卡地址
            map["clockLongitude"] = ""  // 经度
            map["clockLatitude"] = ""  // 纬度
            return NewUserApi.getApiRepository().updateAttendance(params)
        }

        fun replenishments(params: HashMap<String, Any>): Single<ApiResponseBean<ArrayList<ReplenishmentsListResult>>> {
            val map = HashMap<String, Any>()
            map["pageNo"] = 1  // 页码
            map["pageSize"] = 10  // 每页数量
            return NewUserApi.getApiRepository().replenishments(params)
        }


        fun updateReplenishments(
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<Any>> {
            val map = HashMap<String, Any>()
            map["replenishmentTime"] = ""  // 补卡时间
            map["replenishmentReason"] = ""  // 补卡原因
            map["replenishmentImages"] = ""  // 补卡图片
            return NewUserApi.getApiRepository().updateReplenishments(params)
        }

        fun replenishmentsDetail(replenishmentRecordId: String): Single<ApiResponseBean<ReplenishmentsDetailResult>> {
            return NewUserApi.getApiRepository().replenishmentsDetail(replenishmentRecordId)
        }

        fun replenishmentsList(
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<List<ReplenishmentsListResult>>> {
            val map = HashMap<String, Any>()
            map["projectId"] = ""  // 项目ID
            map["isApproved"] = ""  // 审核状态
            map["pageNo"] = ""  // 页码
            map["pageSize"] = ""  // 每页数量

            return NewUserApi.getApiRepository().replenishmentsList(params)
        }


        fun commitAudit(
            approvalRecordId: Int,
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<Any>> {
            val map = HashMap<String, Any>()
            map["projectId"] = ""  // 项目ID
            map["approvalRecordId"] = ""  // 审核记录ID
            map["isPassed"] = ""// 是否通过审核
            map["approvalRemark"] = ""// 审核记录备注

            return NewUserApi.getApiRepository().commitAudit(approvalRecordId, params)
        }

        fun statisticsExport(
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<String>> {
            val map = HashMap<String, Any>()
            map["projectId"] = ""
            map["startDate"] = ""
            map["endDate"] = ""
            map["teamIds"] = ""

            return NewUserApi.getApiRepository().statisticsExport(params)
        }


        fun getDailyStatistics(
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<DailyStatistics>> {
            val map = HashMap<String, Any>()
            map["projectId"] = ""
            map["teamId"] = ""
            map["searchDate"] = ""

            return NewUserApi.getApiRepository().getDailyStatistics(params)
        }


        fun getCustomStatistics(
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<PeriodStatistics>> {
            val map = HashMap<String, Any>()
            map["projectId"] = ""
            map["teamId"] = ""
            map["startDate"] = ""
            map["endDate"] = ""

            return NewUserApi.getApiRepository().getCustomStatistics(params)
        }

        fun getTeamItems(
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<ArrayList<AttendanceTeamItem>>> {
            val map = HashMap<String, Any>()
            map["projectId"] = ""
            map["teamId"] = ""
            map["startDate"] = ""
            map["endDate"] = ""
            map["keyword"] = ""
            map["statisticType"] = ""
            map["pageNo"] = ""
            map["pageSize"] = ""

            return NewUserApi.getApiRepository().getTeamItems(params)
        }

        fun getTeamItemStatistics(
            teamItemId: String,
            params: HashMap<String, Any>
        ): Single<ApiResponseBean<List<ClockDetailData>>> {
            val map = HashMap<String, Any>()
            map["projectId"] = ""
            map["startDate"] = ""
            map["endDate"] = ""
            map["statisticType"] = ""
            map["pageNo"] = ""
            map["pageSize"] = ""

            return NewUserApi.getApiRepository().getTeamItemStatistics(teamItemId, params)
        }

        fun teamsNew(params: HashMap<String, Any>):
                Single<ApiResponseBean<List<TeamListItem>>> {
            return NewUserApi.getApiRepository().teamsNew(params)
        }

        fun uploadPosition(params: HashMap<String, Any>):
                Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().uploadPosition(params)
        }
    }
}
