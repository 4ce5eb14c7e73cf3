/*
 * Wraps the message-center endpoints as RxJava Singles: each function builds its request
 * parameters and returns the call from an API object, and this code never subscribes itself.
 * Singles from NewUserApi.getApiRepository() come back with no scheduler attached here.
 * handleApply and applyCheck instead subscribe on the io scheduler, pass through
 * NetworkScheduler.compose and deliver results on the Android main thread.
 */
package com.telravik.server.data.rx.message

import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.account.NewUserApi
import com.telravik.server.data.rx.apiBean.ApiResponseBean

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 消息中心
 */
class MessageRepository {

    /**
     * Being a companion, these functions are called on the class itself, with no instance or state
     * shared between them.
     */
    companion object {

        /**
         * 消息列表响应数据放在wrapper 中
         */
        fun getMessageList(): Single<ApiResponseBean<MessageWrapper>> {
            // An empty map sends no filter or paging parameters.
            return NewUserApi.getApiRepository().indexMessage(hashMapOf())
        }

        /**
         * 按类型分页获取消息列表
         */
        fun getTypeList(type: String, page: Int): Single<ApiResponseBean<ArrayList<Message>>> {
            // Only the page number and type are sent, so the page size is left to the server.
            return NewUserApi.getApiRepository().userMessages(hashMapOf("pageNo" to page, "messageType" to type))
        }

        /**
         * 申请消息
         */
        fun getApplyList(page: Int): Single<ApiResponseBean<ArrayList<Message>>> {
            // A page size of 1000 lets one page hold every review application. REVIEW is the value
            // of Message.CHECK_TYPE.
            return NewUserApi.getApiRepository().userMessages(hashMapOf("pageNo" to page, "pageSize" to 1000, "messageType" to "REVIEW"))
        }

        /**
         * 单条消息已读
         */
        fun messageRead(id: String, type: String): Single<ApiResponseBean<Message>> {
            // id must be a decimal integer string, because toInt() throws NumberFormatException at
            // call time, before any Single exists. Only the id reaches the request.
            return NewUserApi.getApiRepository().markReadByMessageId(id.toInt())
        }

        /**
         * 全部已读
         */
        fun messageReadAll(type: String): Single<ApiResponseBean<Message>> {
            // The request names a message type and no message id.
            val param = HashMap<String, Any>().also {
                it["messageType"] = type
            }
            return NewUserApi.getApiRepository().markRead(param)
        }

        /**
         * 申请加入项目消息处理
         */
        fun handleApply(id: Int, type: Int): Single<ApiResponseBean<ApiResponseBean<ArrayList<ApplyPassResponse>>>> {
            // subscribeOn(io) starts the request on a background thread, and observeOn placed
            // after compose hands the nested response to the main thread.
            return MessageAPi.getInstance().handleApply(id, type)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose<ApiResponseBean<ApiResponseBean<ArrayList<ApplyPassResponse>>>>())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 申请加入项目二次确认接口
         */
        fun applyCheck(applyId: String): Single<ApiResponseBean<Any>> {
            // The server reads the key apply_id, and applyId is passed through as a string without
            // parsing.
            val params = HashMap<String, String>()
            params["apply_id"] = applyId
            return NewMessageApi.getInstance().applyCheck(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose<ApiResponseBean<Any>>())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
