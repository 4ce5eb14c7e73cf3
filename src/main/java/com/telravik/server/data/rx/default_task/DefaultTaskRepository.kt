/*
 * Each method builds a request for the matching UserApi2 call about default tasks, their related
 * teams or their related videos, and returns it as a Single. All methods except updateStatus put
 * their arguments into a new HashMap under fixed keys, while updateStatus passes its id directly.
 * Every chain subscribes on the io scheduler, applies NetworkScheduler.compose() and then observes
 * on the main thread. No state is shared between calls.
 */
package com.telravik.server.data.rx.default_task

import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.account.TaskInfo
import com.telravik.server.data.rx.account.TrainRelatedTeam
import com.telravik.server.data.rx.account.TrainRelatedVideo
import com.telravik.server.data.rx.account.UserApi2
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.apiBean.ApiResponseListBean

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DefaultTaskRepository {
    companion object {
        /**
         * 创建默认任务
         */
        fun createDefaultTask(map: HashMap<String, String>): Single<ApiResponseBean<TaskInfo?>> {
            // The caller's map is forwarded unchanged, so it must already hold every field the
            // request needs.
            // observeOn stays last, so any operator a caller chains onto the result also runs on
            // the main thread.
            return UserApi2.getInstance().createDefaultTask(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 相关队伍列表
         */
        fun trainTeam(taskId: String): Single<ApiResponseListBean<TrainRelatedTeam?>> {
            // This map is HashMap<String, Any>, unlike the String-only map that createDefaultTask
            // takes, so values of other types can go in, such as the Int page in trainVideo; here
            // it carries only task_id.
            val map = HashMap<String,Any>()
            map["task_id"] = taskId
            return UserApi2.getInstance().trainTeam(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 添加相关队伍
         */
        fun trainAddTeamList(taskId: String,teamId: String): Single<ApiResponseBean<Any?>> {
            // Adding and removing a team build the same two-key map, so only the UserApi2 method
            // called at the return decides which of the two actions is requested.
            val map = HashMap<String,Any>()
            map["task_id"] = taskId
            map["team_id"] = teamId
            return UserApi2.getInstance().trainAddTeamList(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 删除相关队伍
         */
        fun trainRemoveTeamList(taskId: String,teamId: String): Single<ApiResponseBean<Any?>> {
            val map = HashMap<String,Any>()
            map["task_id"] = taskId
            map["team_id"] = teamId
            // The map is identical to the one trainAddTeamList builds, so calling the wrong
            // UserApi2 method here would request the opposite action without any error.
            return UserApi2.getInstance().trainRemoveTeamList(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose())
                    .observeOn(AndroidSchedulers.mainThread())
        }


        /**
         * 相关视频
         */
        fun trainVideo(page: Int, taskId: String): Single<ApiResponseListBean<TrainRelatedVideo?>> {
            val map = HashMap<String,Any>()
            map["task_id"] = taskId
            // The page goes in as an Int under the camelCase key pageNumber, next to the
            // snake_case task_id, and is not range-checked, so a page of 0 or a negative page is
            // forwarded as is.
            map["pageNumber"] = page
            return UserApi2.getInstance().trainVideo(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 移除视频
         */
        fun removeTemplateVideo(taskId: String,videoId: String): Single<ApiResponseBean<Any?>> {
            val map = HashMap<String,Any>()
            map["task_id"] = taskId
            map["video_id"] = videoId
            return UserApi2.getInstance().removeTemplateVideo(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 添加到相关视频列表
         */
        fun linkedTemplateVideo(taskId: String,videoId: String): Single<ApiResponseBean<Any?>> {
            // This is the same task_id and video_id map that removeTemplateVideo builds; only the
            // endpoint differs.
            val map = HashMap<String,Any>()
            map["task_id"] = taskId
            map["video_id"] = videoId
            return UserApi2.getInstance().linkedTemplateVideo(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 删除默认任务样例
         */
        fun deleteDefaultTask(taskId: Int): Single<ApiResponseBean<Any?>> {
            val map = HashMap<String, Any>()
            // This request sends the id under the key id rather than task_id, and it takes an Int
            // where the other methods here take String ids.
            map["id"] = taskId
            return UserApi2.getInstance().deleteDefaultTask(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 修改任务状态
         */
        fun updateStatus(taskId: String): Single<ApiResponseBean<Any?>> {
            // This is the only call here that builds no map; the id goes to UserApi2.updateStatus
            // as a bare String.
            return UserApi2.getInstance().updateStatus(taskId)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
