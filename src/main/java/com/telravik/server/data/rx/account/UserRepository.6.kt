package com.telravik.server.data.rx.account

import android.annotation.SuppressLint
import android.util.Log
import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.apiBean.ApiResponseListBean
import com.google.gson.Gson
import com.braneria.kv_cache.SpHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserRepository {



    companion object {

        /**
         * 花名册 - 创建修改人员页获得人员参数
         */
        @SuppressLint("CheckResult")
        fun rosterParams(map: HashMap<String, Any>): Single<ApiResponseBean<NewContactParam>> {
            // Runs three blocking requests in turn on the io thread, so blockingGet never blocks
            // the main thread. Anything thrown in this block, whether a failed request or a bad
            // project id, ends the Single with onError rather than a partial result.
            return Single.create<ApiResponseBean<NewContactParam>> {
                //功效码
                val codeParams=ArrayList<ChildParam>()
                // Ids 1 to 3 are fixed here and are not fetched from the server.
                codeParams.add(ChildParam(1,"绿码","GREEN"))
                codeParams.add(ChildParam(2,"黄码","YELLOW"))
                codeParams.add(ChildParam(3,"红码","RED"))

                //是否接入抖工:0(否),1(是)
                val inDgtech=ArrayList<ChildParam>()
                // Ids follow the rule above, where 0 means not connected and 1 means connected.
                inDgtech.add(ChildParam(0,"未接入抖工",""))
                inDgtech.add(ChildParam(1,"已接入抖工",""))

                // Has to hold a whole number. toInt below throws otherwise, and getWorkTypes and
                // teams get the same value as a string.
                val projectId=SpHelper.getString("key.fix.project.id")

                //用工单位标签
                val labourCorp=ArrayList<ChildParam>()
                val labourcorp = NewUserApi.getApiRepository().labourcorp(projectId.toInt(), hashMapOf())
                    .blockingGet()
                Log.e("===========","rosterParams: ${Gson().toJson(labourcorp.data)}")
                labourcorp.data.forEach {
                    // Ids come back as decimal text such as "12.0". Calling toInt on that string
                    // would throw, so it is parsed as a Double first: "12.0" gives 12.0, which
                    // gives 12.
                    labourCorp.add(ChildParam(it.get("labourCorpId").toString().toDouble().toInt(),it.get("labourCorpName").toString(),""))
                }
                //岗位
                val position=ArrayList<ChildParam>()
                val worktypes = NewUserApi.getApiRepository().getWorkTypes(hashMapOf("projectId" to projectId))
                    .blockingGet()
                worktypes.data.forEach {
                    position.add(ChildParam(it.id,it.workTypeName,""))
                }

                //职位状态:0(在岗),1(离岗)
                val status=ArrayList<ChildParam>()
                // Ids follow the rule above, where 0 means on post and 1 means off post.
                status.add(ChildParam(0,"在岗",""))
                status.add(ChildParam(1,"离岗",""))

                //所属班组
                val team=ArrayList<ChildParam>()
                val teams = NewUserApi.getApiRepository().teams(hashMapOf("projectId" to projectId))
                    .blockingGet()
                teams.data.forEach {
                    team.add(ChildParam(it.teamId,it.teamName,""))
                }

                // Only data is filled in; code and info are left as ApiResponseBean sets them,
                // unlike templateTaskConfigVideo.
                it.onSuccess(ApiResponseBean<NewContactParam>().also { result->
                    result.data= NewContactParam(codeParams,inDgtech,labourCorp,position,status,team)
                })
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 同步人员数据
         */
        fun syncRosters(map: HashMap<String, Any>): Single<ApiResponseBean<Any?>> {
            // Same chain as the other UserApi2 and UserAPi calls: the request runs on io,
            // NetworkScheduler.compose() is applied, and results arrive on the main thread.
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
            // Returned as is with no scheduler, so the caller must subscribe off the main thread.
            return NewUserApi.getApiRepository().rosterDetail(rosterId)
        }
        /**
         * 模板配置视频实时获取数据
         */
        fun templateTaskConfigVideo(taskId: Int): Single<ApiResponseBean<TaskConfigVideo?>> {
            return Single.create<ApiResponseBean<TaskConfigVideo?>>{
                 val projectTasksVideos = NewUserApi.getApiRepository().projectTasksVideos(taskId, hashMapOf())
                    .blockingGet()
                val dataList=projectTasksVideos.data

                val response= ApiResponseBean<TaskConfigVideo?>()
                    response.apply {
                        // Passes the server's code and info through unchanged and wraps the list
                        // with taskId, so callers can still read the request result.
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
            // toInt runs when this method is called, before any Single exists, so a non-numeric id
            // throws to the caller instead of reaching onError.
            map["projectId"] = projectId.toInt()
            // One page of up to 10000 items is meant to fetch the whole list at once; anything
            // past that is not returned.
            map["pageNo"] = 1
            map["pageSize"] = 10000

            // No scheduler is applied here, unlike the UserApi2 and UserAPi calls, so the
            // subscriber chooses the threads.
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

            val map = hashMapOf<String, Any>()
            // This endpoint takes the template id under "id"; tasksDefault below sends it as a
            // path argument with projectId in the map.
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
            map["projectId"] = projectId
            // No scheduler is applied; the caller sets the threads.
            return NewUserApi.getApiRepository().tasksDefault(taskId, map)
        }
        /**
         * 设置模板为发布
         */
        fun tasksPublish(taskId: String, projectId: Int): Single<ApiResponseBean<Any>> {
            val map = hashMapOf<String, Any>()
            map["projectId"] = projectId
            // No scheduler is applied; the caller sets the threads.
            return NewUserApi.getApiRepository().tasksPublish(taskId, map)
        }
        /**
         * 班组详情_删除
         */
        fun removeTeam(teamId: String): Single<ApiResponseBean<Any?>> {
            val map = hashMapOf<String, Any>()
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
            val map = hashMapOf<String, Any>()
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
            val map = hashMapOf<String, Any>()
            // This overload pages with "current" and "size" and defaults to 1000 per page. The
            // one-argument overload uses "pageNo" and "pageSize" instead.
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
            // Limits the list to default tasks, fetched as a single page of up to 10000 items.
            map["defaultStatus"] = true
            map["projectId"] = projectId
            map["pageNo"] = 1
            map["pageSize"] = 10000
            return NewUserApi.getApiRepository().trainingTasks(map)
        }

    }

}
