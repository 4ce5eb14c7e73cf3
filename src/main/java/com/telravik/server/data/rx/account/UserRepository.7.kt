package com.telravik.server.data.rx.account

import android.text.TextUtils
import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.common.ServerDomain
import com.telravik.server.data.rx.video.TeachCode
import com.telravik.server.data.rx.video.TeamListItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import java.io.File

/**
 * Network calls live in the companion object. UserApi2 and UserApi3 calls are given an io
 * subscription, the NetworkScheduler transform and main-thread delivery here. NewUserApi calls are
 * returned exactly as the repository gives them.
 */
class UserRepository {

    companion object {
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
            // Subscribes on io, then applies NetworkScheduler, then delivers on the main thread,
            // so subscribers must not block.
            return UserApi3.getInstance().checkQuestionVideo(
                taskId,
                userId,
                teamId,
                filePart
            ).subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Uploads every image first, then sends the feedback with the uploaded URLs joined by
         * semicolons. If any upload fails, the feedback is not sent.
         */
        fun feedback(content: String, contact: String, images: List<File>):
                Single<ApiResponseBean<Any>> {
            val params = HashMap<String, Any>()
            params["feedbackContent"] = content
            // TextUtils.isEmpty treats "" as empty, so a blank contact is replaced by the fixed
            // placeholder rather than sent as empty.
            if (!TextUtils.isEmpty(contact)) {
                params["feedbackContact"] = contact
            } else {
                params["feedbackContact"] = "匿名"
            }
            // These Singles are only assembled here. No upload starts until the returned Single is
            // subscribed.
            val list = ArrayList<Single<ApiResponseBean<FileUpload>>>()
            images.forEach {
                // Each upload result is delivered on io, so the collecting and the feedback
                // request below run off the main thread.
                list.add(uploadFile(it.path).observeOn(Schedulers.io()))
            }

            // With no images there is nothing to upload or join. This path adds no scheduler or
            // NetworkScheduler transform, unlike the upload path.
            if (images.isNotEmpty()) {
                val list1 = ArrayList<String>()
                // concat subscribes to the uploads one after another in list order, so the URLs
                // are collected in the same order as the images.
                return Single.concat(list)
                    .all {
                        // all is used only to collect URLs. ArrayList.add always returns true, so
                        // it never stops early. A null data throws here and fails the whole
                        // Single.
                        list1.add(it.data!!.url)
                    }.flatMap {
                        // Example: URLs "a" and "b" build "a;b;", and dropping the last character
                        // gives "a;b".
                        var images = ""
                        list1.forEach {
                            images += "$it;"
                        }
                        // list1 holds at least one URL because images is not empty, so lastIndex
                        // is never negative.
                        val lastIndex = images.length - 1
                        images = images.substring(0, lastIndex)
                        params["feedbackImages"] = images
                        NewUserApi.getApiRepository().feedback(params)
                    }.subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose())
            } else {
                return NewUserApi.getApiRepository().feedback(params)
            }
        }

        /**
         * Delivers the server list on the main thread after fetching on io.
         */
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

        /**
         * The code is sent unchanged under "userPin".
         */
        fun verifyCertPinCode(code: String): Single<ApiResponseBean<Any>> {
            val params = HashMap<String, Any>()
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

        fun safeVideoNew(params: HashMap<String, Any>)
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

        /**
         * The month string is passed through unchanged.
         */
        fun attendanceClocks(month: String): Single<ApiResponseBean<AttendanceClockResult>> {
            return NewUserApi.getApiRepository().attendanceClocks(month)
        }

        /**
         * A null clockId is passed through as is.
         */
        fun getClocksInfoList(clockId: String?): Single<ApiResponseBean<ArrayList<String>>> {
            return NewUserApi.getApiRepository().getClocksInfoList(clockId)
        }

        fun getAttendanceRule(): Single<ApiResponseBean<AttendanceRules>> {
            return NewUserApi.getApiRepository().attendanceRule()
        }

        /**
         * Only params is sent.
         */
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

        /**
         * Only params is sent, so paging comes from the caller.
         */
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


        /**
         * approvalRecordId is passed separately from params.
         */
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

        /**
         * teamItemId is passed separately from params.
         */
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
