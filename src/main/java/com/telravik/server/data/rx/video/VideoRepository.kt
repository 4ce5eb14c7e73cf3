/*
 * Wraps the video-related server calls in companion-object functions that build request parameter
 * maps and return RxJava Singles from the NewUserApi, UserApi2, UserAPi and UserApi3 clients.
 * Calls through UserApi2, UserAPi and UserApi3 are subscribed on the IO scheduler, passed through
 * NetworkScheduler.compose() and observed on the Android main thread. The NewUserApi calls get no
 * scheduler operators here, so the caller picks the threads. Where a user id is needed, it is read
 * from AccountRepository.getUser() at call time, falling back to an empty string when there is no
 * user. No state is kept between calls, and each call builds its own parameter map.
 */
package com.telravik.server.data.rx.video

import android.text.TextUtils
import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.NewUserApi
import com.telravik.server.data.rx.account.TrainVideo2
import com.telravik.server.data.rx.account.UserAPi
import com.telravik.server.data.rx.account.UserApi2
import com.telravik.server.data.rx.account.UserApi3
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.apiBean.ApiResponseListBean
import com.telravik.server.data.rx.apiBean.ListData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoRepository {
    companion object {
        /**
         * Convenience overload that takes the user id from the current account, or an empty string
         * when no user is present, and delegates to the overload below.
         */
        fun answerQuestion(
            questionId: String,
            taskId: String,
            teamId: String,
            videoId: String,
            isRight: Int
        ): Single<ApiResponseBean<Any>> {
            return answerQuestion(
                AccountRepository.getUser()?.id?.toString() ?: "",
                questionId,
                taskId,
                teamId,
                videoId,
                isRight
            )
        }

        fun answerQuestion(
            userId: String,
            questionId: String,
            taskId: String,
            teamId: String,
            videoId: String,
            isRight: Int
        ): Single<ApiResponseBean<Any>> {
            val params = HashMap<String, Any>()
            // The task id is sent under the key userTaskId, not as taskId.
            params["userTaskId"] = taskId
            params["questionId"] = questionId
            params["videoId"] = videoId
            // The Int flag becomes the boolean userAnswer: 1 gives true, and any other value such
            // as 0, 2 or -1 gives false.
            params["userAnswer"] = isRight == 1
            return NewUserApi.getApiRepository().answerQuestion(
                params
            )
        }

        fun getCategories(): Single<ApiResponseBean<ArrayList<Category>>> {
            return UserApi3.getInstance().categories.subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun pushWatchRecord(
            videoId: String,
            watchTime: String,
            watchSpeed: String,
            completionStatus: Boolean
        ): Single<ApiResponseBean<Any>> {
            val params = hashMapOf<String, Any>()
            //记录观看进度用
            params["watchTime"] = watchTime
            params["watchSpeed"] = watchSpeed
            params["completionStatus"] = completionStatus
            // The video id goes to the API as its own argument, while only the progress fields go
            // in the map.
            return NewUserApi.getApiRepository().pushWatchRecord(videoId, params)
        }

        fun trainVideoList(
            taskId: String,
            page: Int,
            query: String = "",
            videoIds: String? = null
        ): Single<ApiResponseListBean<TrainVideo>> {
            val params = HashMap<String, Any>()
            params["pageNumber"] = page
            // The page size is fixed at 20; this endpoint names the page key pageNumber, whereas
            // the watch-record and collection calls below use pageNo.
            params["pageSize"] = 20
            params["task_id"] = taskId
            // A blank search is left out of the map entirely, so the default query of "" sends no
            // search key.
            if (!TextUtils.isEmpty(query)) params["search"] = query
            // TextUtils.isEmpty returns true for null, so the !! is only reached when videoIds is
            // non-null and non-empty.
            if (!TextUtils.isEmpty(videoIds)) params["videoIds"] = videoIds!!
            return UserApi2.getInstance().trainVideoList(
                params
            ).subscribeOn(
                Schedulers.io()
            ).compose(
                NetworkScheduler.compose()
            ).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Both ids are passed straight to the API without a parameter map; trainRemoveVideoList
         * below has the same shape for the opposite action.
         */
        fun trainAddVideoList(
            taskId: String,
            videoId: String
        ): Single<ApiResponseListBean<Any>> {
            return UserAPi.getInstance()
                .trainAddVideoList(
                    taskId,
                    videoId
                )
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun trainRemoveVideoList(
            taskId: String,
            videoId: String
        ): Single<ApiResponseListBean<Any>> {
            return UserAPi.getInstance()
                .trainRemoveVideoList(
                    taskId,
                    videoId
                )
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun searchVideo(page: Int, query: String): Single<ApiResponseBean<ArrayList<TrainVideo2>>> {
            return NewUserApi.getApiRepository().categoryVideosSearch(
                query,
                page
            )
        }

        fun getVideoList(
            categoryId: String,
            page: Int
        ): Single<ApiResponseBean<java.util.ArrayList<TrainVideo2>>> {
            return NewUserApi.getApiRepository().categoryVideos(
                categoryId,
                page
            )
        }

        /**
         * The date string is passed through unchanged, together with the current user's id or an
         * empty string.
         */
        fun getWatchRankList(date:String): Single<ApiResponseBean<Ranks>> {
            return UserApi3.getInstance().watchRankList(date,
                AccountRepository.getUser()?.id?.toString() ?: ""
            ).subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }
        /**
         * Requests one page of 20 watch records, using the pageNo key.
         */
        fun getMyWatchVideoList(
            page: Int
        ): Single<ApiResponseBean<java.util.ArrayList<VideoDetail>>> {
            return NewUserApi.getApiRepository()
                .getWatchRecords(hashMapOf<String, Any>().apply {
                    put("pageNo", page)
                    put("pageSize", 20)
                })
        }

        fun myCollectVideoList(
            page: Int
        ): Single<ApiResponseBean<java.util.ArrayList<VideoDetail>>> {
            return NewUserApi.getApiRepository().getCollectionVideos(hashMapOf<String, Any>().apply {
                put("pageNo", page)
                put("pageSize", 20)
            })
        }

        fun collectVideo(id: Long): Single<ApiResponseBean<VideoDetail>> {
            return NewUserApi.getApiRepository().postCollect(id.toString())
        }
        fun likeVideo(id: Long): Single<ApiResponseBean<VideoDetail>> {
            return NewUserApi.getApiRepository().likeVideo(id.toString())
        }

        fun getVideoDetail(id: Long): Single<ApiResponseBean<VideoDetail>> {
            return NewUserApi.getApiRepository().videoDetail(id)
        }

        fun comment(id: Long, content: String): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository()
                .postComment(hashMapOf("videoId" to id, "commentContent" to content))
        }

        /**
         * The ids are sent in a list under the key videoIds to deleteWatchRecordsVideo.
         */
        fun deleteVideoCollect(idList: List<String>): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().deleteWatchRecordsVideo(HashMap<String, Any>().apply {
                put("videoIds", idList)
            })
        }

        /**
         * Unlike the call above, these ids go under watchRecordIds to deleteWatchRecords.
         */
        fun deleteVideoWatchRecord(idList: List<String>): Single<ApiResponseBean<Any>> {
            return NewUserApi.getApiRepository().deleteWatchRecords(HashMap<String, Any>().apply {
                put("watchRecordIds", idList)
            })
        }

        fun getVideoCommentList(id:Long):Single<ApiResponseListBean<Comment>> {
            // Wraps a blocking request in Single.create so that the blocking runs on the IO thread
            // chosen by subscribeOn below, and the reshaped result is delivered on the main
            // thread.
            return Single.create<ApiResponseListBean<Comment>> {
                // Only the first page is requested, with a page size of 1000, so at most that many
                // comments come back in one call.
                val resp = NewUserApi.getApiRepository().videoComment(hashMapOf("videoId" to id, "pageNo" to 1, "pageSize" to 1000))
                    .blockingGet()
                val commentsBean = ApiResponseListBean<Comment>()
                commentsBean.code = resp.code
                commentsBean.info = resp.info
                // A null dataList leaves the list empty, so a video with no comments still
                // succeeds, with an empty ListData.
                val comments = resp.data.dataList
                val list = ArrayList<Comment>()
                comments?.let {
                    for (l in it) {
                        list.add(l)
                    }
                }
                // The response is reshaped from data.dataList into the ApiResponseListBean form,
                // with its items in ListData.list, keeping code and info unchanged.
                commentsBean.data = ListData<Comment>().apply {
                    this.list = list
                }
                it.onSuccess(commentsBean)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        }

    }
}
