package com.telravik.server.data.rx.account

import android.text.TextUtils
import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.apiBean.ApiResponseListBean
import com.telravik.server.data.rx.video.FilesDetail
import com.telravik.server.data.rx.video.SDKConfig
import com.telravik.server.data.rx.video.TeamDutyItem
import com.telravik.server.data.rx.video.WXItem
import com.telravik.server.data.rx.video.WithdrawlItem
import com.google.gson.internal.LinkedTreeMap
import com.braneria.kv_cache.SpHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

public class UserRepository {
    /**
     * Stateless facade: every call goes through the companion object, so no instance is ever
     * needed. Methods on UserApi2, UserAPi and UserApi3 set their own threads; methods on
     * NewUserApi return the Single untouched.
     */
    companion object {

        /**
         * The Single is returned without subscribeOn or observeOn. The subscriber chooses both
         * threads, and the same holds for every NewUserApi call below.
         */
        fun tasksNew(params: HashMap<String, Any?>): Single<ApiResponseBean<MutableList<SafeTaskDesc>>> {
            return NewUserApi.getApiRepository().stdTasks(params)
        }

        /**
         * 获取合作方/层级的班组
         */
        fun items(params: HashMap<String, Any?>): Single<ApiResponseBean<ArrayList<GroupInfo>>> {
            // params is forwarded unchanged. The keys that select the partner or level are up to
            // the caller.
            return NewUserApi.getApiRepository().getUserGroupDetail(params)
        }

        /**
         * 办公室
         * 检索档案-选择合作方(或层级)后-确认按钮 arcItems
         *
         * @return ApiResponseBean<SafeTeamItemData>
         */
        fun arcItems(params: HashMap<String, Any?>): Single<ApiResponseBean<SafeTeamItemData>> {
            // The request runs on the IO pool and the result arrives on the main thread, so
            // subscribers may update views directly.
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
            // contentId picks which authorization text is fetched.
            return NewUserApi.getApiRepository().signAuthorizations(contentId)
        }

        /**
         * 提交标准任务
         */
        fun postTasks(params: HashMap<String, Any>): Single<ApiResponseBean<Any>> {
            // Unlike most methods here, params does not allow null values.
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
            // The body carries exactly two keys. The teamId travels separately as its own
            // argument.
            val params = HashMap<String, Any?>()
            params["workTypeId"] = workType
            // isUpdate is sent as updateRoster, a flag that travels with the new work type.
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
            // The caller's map is passed straight to getWorkTypes. getTeamPosition and
            // getTeamPositionByTeamId build their own maps for this same call.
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
            // archiveId is sent as a string, so 42 goes out as "42". params is passed along
            // unchanged.
            return NewUserApi.getApiRepository().archivesById(archiveId.toString(), params);
        }

        /**
         *  获取sdk配置
         */

        fun sdkConfig(): Single<ApiResponseBean<SDKConfig>> {
            // The config key is fixed, so this only ever fetches the "IDENTIFICATION" SDK
            // settings.
            return NewUserApi.getApiRepository().sdkConfig("IDENTIFICATION")
        }

        /**
         *  注销绑定
         */

        fun unBindWX(phoneNumber: String): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().deleteBinding(HashMap())
        }

        /**
         *  绑定
         */
        fun bindWX(params: HashMap<String, String>): Single<ApiResponseBean<WXItem>> {
            // params is forwarded as-is to bindingWechat, and the result carries the bound WXItem.
            return NewUserApi.getApiRepository().bindingWechat(params)
        }

        /**
         * 提现申请
         *
         * @return ApiResponseBean<WithdrawlItem>
         */
        fun commitWithdrawalApply(params: HashMap<String, Any?>): Single<ApiResponseBean<WithdrawlItem>> {
            // The withdrawal body is passed through unchanged, and the reply is a WithdrawlItem.
            return NewUserApi.getApiRepository().withdraw(params);
        }

        /**
         * 字典获取
         */
        fun getMobileImg(): Single<ApiResponseBean<MobileTag>> {
            // Fixed dictionary query. The keys "type" and "name" and their values are sent exactly
            // as written.
            val params = hashMapOf("type" to "1", "name" to "android_index")
            // There is no observeOn here, unlike arcItems. The callback runs on whatever thread
            // NetworkScheduler.compose leaves, so callers must switch to the main thread before
            // touching views.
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
            // An empty map sends no filters, so the full list of education levels is requested.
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
            // Only teamCode is sent. Any other filter has to go through getProjectRelatesNew,
            // which uses the same endpoint with a caller-built map.
            return NewUserApi.getApiRepository()
                .getWorkTypes(hashMapOf("teamCode" to teamCode))
        }

        /**
         * 当项目或者班组时候，获取岗位
         */
        fun getTeamPositionByTeamId(projectId: Long): Single<ApiResponseBean<ArrayList<NewPosition>>> {
            // -1L means no project filter, so the query is sent with no keys. Any other value,
            // including 0, is sent as projectId.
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
        fun trainVideo(keyword: String, categoryId: String) =
            NewUserApi.getApiRepository()
                .categoryVideos(categoryId, keyword, 1, 100000)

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
            // projectId is passed as the String it was given, with no conversion to a number.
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
        fun rosterList(map: HashMap<String, Any>): Single<ApiResponseBean<ContactWorkerResponse>> {
            // The project id comes from the value stored under "key.fix.project.id", not from the
            // map, so callers cannot override it through map.
            val projectId = SpHelper.getString("key.fix.project.id")
            // An empty stored id falls back to project 0. A stored value that is not an integer
            // makes toInt() throw before any request is built.
            return if (!TextUtils.isEmpty(projectId))
                NewUserApi.getApiRepository()
                    .rosters(projectId.toInt(), map)
            else
                NewUserApi.getApiRepository().rosters(0, map)
        }
    }
}
