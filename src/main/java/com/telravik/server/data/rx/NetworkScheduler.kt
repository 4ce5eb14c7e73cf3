/*
 * Wraps a Single so that it subscribes on the IO pool, delivers on the Android main thread, and
 * fails unless the server envelope reports success. Each item is checked as an ApiResponseListBean
 * or ApiResponseBean. Any error, whether from that check or from the network, is logged and turned
 * into an ApiException whose code callers can branch on. Session-related codes also post a logout
 * event to the default EventBus before the error reaches the subscriber. Call sites reach this
 * only through compose().
 */
package com.telravik.server.data.rx

import com.telravik.server.data.event.ForceLogoutEvent
import com.telravik.server.data.event.LogoutEvent
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.apiBean.ApiResponseListBean
import com.google.gson.JsonParseException
import com.braneria.android.logger.AppLogger
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Publisher
import retrofit2.HttpException

object NetworkScheduler {

    /**
     * Both the success check and the error handler come after observeOn, so they run on the main
     * thread, and the EventBus post happens there too.
     */
    private fun applySchedulers(observable: Single<Any>): SingleSource<Any> {
        return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<Any> { t ->
            if(t is ApiResponseListBean<*>){
                if (t.isSuccess){
                    t
                }else{
                    throw ApiException(t.info, t.code)
                }
            }else {
                // A body of any other type throws ClassCastException here, which reaches the
                // handler below and ends as SERVE_ERROR with the cast message.
                t as ApiResponseBean<*>
                if (t.isSuccess) {//当返回api的数据类型的时候的检测
                    t
                } else if(t.code == 502){
                    throw ApiException(t.info, t.code)
                }else{
                    throw ApiException(t.info, t.code)
                }
            }
        }.retryWhen { it ->
            it.flatMap<Any> { it ->
                AppLogger.e(it,"NetworkScheduler:${it.message}")
                // Every branch returns Flowable.error, so nothing is resubscribed and the Single
                // fails once with the mapped error; an ApiException from the check keeps its
                // server info and code.
                if (it is ApiException) {
                    // 登录失效相关的错误码需要退出登录，6 为强制退出
                    if(it.code == 5
                        || it.code == 6
                        || it.code == 1004){
                        EventBus.getDefault().post(if (it.code == 6) {
                            ForceLogoutEvent()
                        } else {
                            LogoutEvent()
                        })
                    }
                    return@flatMap Flowable.error(it)
                } else {
                    // ConnectException is itself a SocketException, so it is caught here first,
                    // and both paths yield NO_NETWORK anyway.
                    if (it is ConnectException || it is UnknownHostException
                        || it is UnknownServiceException){
                        return@flatMap Flowable.error(ApiException("当前没有网络，确保正常联网后再使用!",ApiException.NO_NETWORK))
                    }
                    if (it is SocketException) {
                        return@flatMap Flowable.error(
                            ApiException(
                                "当前没有网络，确保正常联网后再使用!",
                                ApiException.NO_NETWORK
                            )
                        )
                    }
                    if(it is SocketTimeoutException){//延迟太长
                        return@flatMap Flowable.error(ApiException("当前没有网络，确保正常联网后再使用!",ApiException.TIME_OUT_NETWORK))
                    }
                    if (it is HttpException) {//Http错误
                        return@flatMap Flowable.error(ApiException("平台维护中，请稍后再试!",ApiException.ERROR_NETWORK))
                    }
                    if(it is JsonParseException){
                        return@flatMap Flowable.error(ApiException("平台维护中，请稍后再试!",ApiException.ERROR_NETWORK))
                    }
                }
                // Any other failure, such as a ClassCastException from the cast above, keeps its
                // own message under SERVE_ERROR.
                return@flatMap Flowable.error(ApiException(it?.message,ApiException.SERVE_ERROR))
            }
        }
    }

    
    /**
     * Use as single.compose(NetworkScheduler.compose()). The casts are unchecked, and the item
     * passed on is the original response object, so T must be the envelope type or the cast above
     * fails.
     */
    fun <T> compose(): SingleTransformer<T, T> {
        return SingleTransformer { t: Single<T> -> applySchedulers(t as Single<Any>) as SingleSource<T> }
    }
}
