package com.telravik.server.data.rx.account

import com.telravik.server.data.event.LogoutEvent
import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.apiBean.ApiResponseListBean
import com.telravik.server.data.rx.apiBean.ListData
import com.telravik.server.data.rx.video.AttendanceTeamItem
import com.telravik.server.data.rx.video.ManagerProjectsItem
import com.braneria.android.logger.AppLogger
import com.braneria.kv_cache.SpHelper

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

class UserRepository {
    companion object {
        private fun saveUserCache(response: ApiResponseBean<User>) {
            // The user is saved before the null check, so a response with null data also reaches
            // saveUser. Only the first corp and its first role become the current crop and role.
            // Missing values fall back to "", 0 and "WORKER".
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
        fun getProjectList(): Single<ApiResponseBean<ArrayList<ManagerProjectsItem>>> {
            // No scheduler or NetworkScheduler transform is applied here, unlike the UserApi3
            // calls. The subscriber decides which threads are used.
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
            return NewUserApi.getApiRepository().profile(HashMap<String, Any>())
                .map {
                    if (it.isSuccess) {
                        return@map it
                    }
                    // Only codes 5, 6 and 1004 post a LogoutEvent before the error. Any other
                    // failure just ends the Single with the server's info as the message.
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
                        // The corps list from the profile call is always replaced by the corps
                        // endpoint's data, even when that data is null. The merged user is cached
                        // before it is emitted, so subscribers can read it from AccountRepository.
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
        fun updateUserInfo(params: HashMap<String, Any>): Single<ApiResponseBean<Any>> {
            // The params map is passed to updateProfile unchanged.
            return NewUserApi.getApiRepository().updateProfile(params)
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
            val file = File(path)
            // The file is not checked here. OkHttp reads it only when the body is written, so a
            // missing or unreadable path fails when the request runs.
            val requestFile: RequestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // The server receives the form field "file", named with the last segment of the path.
            val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
            return NewUserApi.getApiRepository().upload(part)
        }

        /**
         * 上传文件
         * @param path 需要上传文件的路径
         */
        fun uploadXlogFile(path: String): Single<ApiResponseBean<Any>> {
            val file = File(path)
            val requestFile: RequestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
            // Unlike uploadFile, this goes through UserApi3. The request runs on io, passes
            // through NetworkScheduler.compose(), and delivers on the main thread.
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
            // Page 1 with a page size of 100000 fetches the whole list in a single request.
            return NewUserApi.getApiRepository()
                .signAuthorizations(authorizationStatus, 1, 100000)
        }

        /**
         * 获取进场人员明细
         */
        fun getProjectAccessRecord(
            projectId: String, date: String
        ): Single<ApiResponseBean<AttendanceProjectData>> {
            // The phone comes from the cached user. It is sent as null when no user is cached.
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
         * This blocks the calling thread until the upload finishes. The request runs on io, but
         * the caller still waits, so it must not be called from the main thread. Failures come
         * back as exceptions from blockingGet.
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
            // The page argument is sent as "pageNo", together with projectId.
            map["pageNo"] = page
            // The statistics call blocks inside create, which is subscribed on io. Its code and
            // info are copied whether or not the call succeeded.
            return Single.create<ApiResponseListBean<GroupItem>> { emitter ->
                val res1 = NewUserApi.getApiRepository().dutyStatistics(map).blockingGet()
                val response = ApiResponseListBean<GroupItem>()
                response.code = res1.code
                response.info = res1.info
                val rrList : List<AttendanceTeamItem> = res1.data.attendanceTeamItems
                var list = ArrayList<GroupItem>()
                var tempGroup : GroupItem
                for ( tempTeam in rrList ){
                    // A null teamId becomes 0, and null dutyNum or removeNum become 0 counts.
                    tempGroup = GroupItem(
                        id = tempTeam.teamId ?: 0,
                        vteamName = tempTeam.teamName,
                        totalCount = tempTeam.dutyNum ?: 0,
                        dimissionCount = tempTeam.removeNum ?: 0,
                        qrCodeUrl = tempTeam.qrCodeUrl
                    )
                    list.add(tempGroup)
                }
                // A new ListData is built, so the result has the same shape as the other list
                // endpoints.
                val listData = ListData<GroupItem>()
                // Only the list is set here. The other ListData fields keep their defaults.
                listData.list = list
                response.data = listData
                emitter.onSuccess(response)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
