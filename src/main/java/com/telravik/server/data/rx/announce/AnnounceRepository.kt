/*
 * Wraps three announcement endpoints of AnnounceApi as RxJava Single streams. Each method takes or
 * builds a string map of request parameters and runs the call on the IO scheduler. It then applies
 * NetworkScheduler.compose and delivers the result on the Android main thread. Each Single is
 * returned without a subscriber, so no request starts until a caller subscribes.
 */
package com.telravik.server.data.rx.announce

import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.apiBean.ApiResponseListBean

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class AnnounceRepository {
    companion object {
        /**
         * Builds a map with the single key "phone", so callers pass only the number, which goes
         * into the map unchanged.
         */
        fun getCorpId(phone: String): Single<ApiResponseBean<CropItem>> {
            val map = HashMap<String, String>()
            map["phone"] = phone
            return AnnounceApi.getInstance().getCorpId(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose<ApiResponseBean<CropItem>>())
                    .observeOn(AndroidSchedulers.mainThread())
        }


        /**
         * The caller's map is passed through as built, so its keys must already be the parameter
         * names the endpoint expects.
         */
        fun getAnnouncements(map: HashMap<String, String>): Single<ApiResponseListBean<AnnounceItem>> {
            return AnnounceApi.getInstance().getAnnouncements(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose<ApiResponseListBean<AnnounceItem>>())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Uses the same scheduling chain as the other methods, but the payload is typed Any, so
         * subscribers get no typed body back.
         */
        fun newAnnounce(map: HashMap<String, String>): Single<ApiResponseBean<Any>> {
            return AnnounceApi.getInstance().newAnnounce(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose<ApiResponseBean<Any>>())
                    .observeOn(AndroidSchedulers.mainThread())

        }


    }
}
