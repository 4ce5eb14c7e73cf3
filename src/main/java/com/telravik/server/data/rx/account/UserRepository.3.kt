package com.telravik.server.data.rx.account

import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.apiBean.ApiResponseListBean
import com.telravik.server.data.rx.apiBean.ListData
import com.telravik.server.data.rx.video.Android
import com.telravik.server.data.rx.video.AttendanceItem
import com.telravik.server.data.rx.video.CropItem
import com.telravik.server.data.rx.video.FollowUpRecord
import com.telravik.server.data.rx.video.HomeStatisticsItem
import com.telravik.server.data.rx.video.TeamDutyItem
import com.telravik.server.data.rx.video.TeamListItem
import com.telravik.server.data.rx.video.TodoItem
import com.braneria.kv_cache.SpHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A stateless holder of companion functions. Each one returns a Single that does nothing until it
 * is subscribed.
 */
class UserRepository {
    companion object {

        fun getUserDetail(
            groupId: Int
        ): Single<ApiResponseListBean<GroupInfo>> {
            // Requests run on io and results arrive on the main thread, so subscribers may update
            // views directly.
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
            // Fetches only the first page with up to 1000 members, so any members past 1000 are
            // never returned. The exitStatus value is sent as a Boolean, while the paging and team
            // values are sent as strings.
            val params = hashMapOf<String, Any>("pageNo" to "1", "pageSize" to "1000","keyword" to keyword, "teamId" to groupId.toString(), "exitStatus" to removed,
                "educationCodeType" to educationCodeType)
            // Repackage the plain list response as a list bean for the callers
            return Single.create { emitter ->
                val bean = NewUserApi.getApiRepository().getUserGroupDetail(params).blockingGet() as ApiResponseBean<ArrayList<GroupInfo>>
                val arr = arrayListOf<GroupInfo>()
                // A null data list gives an empty list instead of a null one, so callers can
                // always read list.
                bean.data?.let {
                    for (item in it) {
                        arr.add(item)
                    }
                }

                val data1 = ListData<GroupInfo>().apply {
                    list = arr
                }
                val bean1 = ApiResponseListBean<GroupInfo>().apply {
                    // The code and info fields are copied unchanged, so a failed response still
                    // reaches onSuccess and callers have to check code themselves.
                    code = bean.code
                    info = bean.info
                    data = data1
                }
                emitter.onSuccess(bean1)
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
            // Returned without subscribeOn or observeOn, so the threads used are whatever
            // NewUserApi's Single provides.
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

        /**
         * This overload also sends the attachment ids, while the single-argument overload below
         * sends only the user id.
         */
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

        fun getPositions(): Single<ApiResponseBean<List<Positions>>> {
            // Map the work types from the new API onto the Positions model
            return Single.create { emitter ->
                val bean = NewUserApi.getApiRepository().getWorkTypes(hashMapOf()).blockingGet() as ApiResponseBean<ArrayList<NewPosition>>
                val data = bean.data

                val arr = arrayListOf<Positions>()
                data.forEach {
                    // The work type value becomes encodeID and the work type name becomes type.
                    arr.add(Positions(id = it.id, encodeID = it.workTypeValue, type = it.workTypeName))
                }

                val bean1 = ApiResponseBean<List<Positions>>().apply {
                    code = bean.code
                    info = bean.info
                    this.data = arr
                }

                emitter.onSuccess(bean1)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun removeGroupMemberNew(
            memberId: String,
            updateRosterStatus: Boolean
        ): Single<ApiResponseBean<Any>> {
            // The flag is sent as a Boolean in the query map next to the member id.
            val params = hashMapOf<String, Any>("updateRosterStatus" to updateRosterStatus)

            return NewUserApi.getApiRepository().teamItemRemoved(memberId, params)
        }

        fun checkUpdate(
            type: String?,
            roleId: String?
        ): Single<ApiResponseBean<Android>> {
            val params = hashMapOf<String, Any>()
            // The roleType value comes from the stored dg_key entry, not from the type or roleId
            // arguments. The request always reports the ANDROID sdk type.
            val roleType = SpHelper.getString("dg_key")
            params["roleType"] = roleType
            params["sdkType"] = "ANDROID"
            return NewUserApi.getApiRepository().version(params)
        }

        fun getTodoStatistics(
            projectId: String?
        ): Single<ApiResponseBean<TodoItem>> {
            // A null projectId is still put into the map as a null value.
            return NewUserApi.getApiRepository().statistics(hashMapOf("projectId" to projectId))
        }

        fun getFollowUpRecordsList(
            projectId: String,
            searchDate: String,
            pageNo: Int,
            pageSize: Int
        ): Single<ApiResponseBean<List<FollowUpRecord>>> {
            // The paging values go into the map as Int, not String.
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
            val params = hashMapOf("projectId" to projectId, "searchDate" to searchDate)
            // Merge the per-team attendance statistics into the attendance overview
            return Single.create<ApiResponseBean<AttendanceItem>> { emitter ->
                val overviewAttendances =
                    NewUserApi.getApiRepository().overviewAttendances(params).blockingGet()
                val blockingGet =
                    NewUserApi.getApiRepository().attendanceStatistics(params).blockingGet()
                // Replaces the overview's team items with the per-team statistics list, so any
                // team items in the overview response are discarded.
                overviewAttendances.data.attendanceTeamItems = blockingGet.data
                emitter.onSuccess(overviewAttendances)
            }.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
        }
    }
}
