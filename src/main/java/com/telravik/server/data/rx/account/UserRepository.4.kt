package com.telravik.server.data.rx.account

import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.video.AttedenceItem
import com.telravik.server.data.rx.video.AttendanceItem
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

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class UserRepository {

    companion object {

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
            val map = HashMap<String, Any>()
            map["phoneNumber"] = phoneNumber
            map["roleId"] = roleId
            map["corpId"] = corpId
            map["educationCodeType"] = codeType
            // A missing teamId, projectId or keyword is sent as an empty string rather than left
            // out.
            map["teamId"] = teamId ?: ""
            map["projectId"] = projectId ?: ""
            // A null or empty absenceType leaves attendanceType out of the request. "0" maps to
            // ABSENCE, "1" to REPLENISH, and any other non-empty value to LEAVE.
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

            // Every list type sends the same query map. Types 2 to 5 each pick their own endpoint,
            // and any other value falls back to codeItems.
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
            // Only these four keys are sent.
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
            params["selectDate"] = selectTime
            // Both requests run one after the other on an io thread and share the same params, so
            // each gets projectId, teamId and selectDate. An error thrown by either blockingGet
            // reaches the subscriber through onError, and the result is delivered on the main
            // thread.
            return Single.create<ApiResponseBean<AttendanceItem>> {
                val responseData = NewUserApi.getApiRepository().overviewAttendances(
                    params
                ).blockingGet()
                val teamData =
                    NewUserApi.getApiRepository().attendanceStatistics(params).blockingGet()
                // The team statistics are attached to the overview response, so the caller
                // receives a single bean whose code and info come from the overview call alone.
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
                // The code and info are copied across, and the returned records are wrapped in
                // LeaveItem with 0 as its second argument.
                val responseBean = ApiResponseBean<LeaveItem>()
                responseBean.code = mApiResponseBean.code
                responseBean.info = mApiResponseBean.info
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
                // This is the same rewrapping as getLeaveList, with the clock records wrapped in
                // AttedenceItem.
                val responseBean = ApiResponseBean<AttedenceItem>()
                responseBean.code = mApiResponseBean.code
                responseBean.info = mApiResponseBean.info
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
            // Only the month is sent with the request.
            map["searchMonth"] = searchMonth
            return NewUserApi.getApiRepository().transactions(
                map
            )
        }

        fun getUserCoinNum(): Single<ApiResponseBean<QueryUserInfoItem>> {
            // No request is made here. The bean is filled from the user held by AccountRepository.
            // With no user, the result has an empty avatar URL and name, a balance of 0 and
            // canBind false. Only data is set on the bean.
            return Single.create<ApiResponseBean<QueryUserInfoItem>> {
                val result = ApiResponseBean<QueryUserInfoItem>()
                val user = AccountRepository.getUser()
                val imgUrl = user?.thirdPartyAvatarUrl ?: ""
                val coinNum = user?.balance ?: 0
                // A binding status of 1 or more sets canBind.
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
            // Only corpId and roleId go into the request. openRedPackage sends the same two keys.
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
            // The request carries no parameters. sdkCertificateConfigWithProject sends only
            // projectId.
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

            // Values in this map may be null, so a missing teamId or keyword goes in as null
            // instead of an empty string.
            val map = HashMap<String, Any?>()
            map["corpId"] = corpId
            map["roleId"] = roleId
            map["projectId"] = projectId
            map["archiveType"] = "TEAM"
            map["teamId"] = teamId
            map["keyword"] = keyword
            // One page of up to 10000 entries is requested, so up to 10000 archives come back in
            // one response.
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
            // This is the same request as getFilesListNew except for the archive type.
            map["archiveType"] = "TEAM_ITEM"
            map["teamId"] = teamId
            map["keyword"] = keyword
            map["pageNo"] = 1
            map["pageSize"] = 10000

            return NewUserApi.getApiRepository().archiveArchives(map)
        }
    }
}
