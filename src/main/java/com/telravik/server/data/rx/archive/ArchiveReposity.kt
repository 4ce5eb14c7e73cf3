/*
 * Wraps archive network calls from ArchiveApi or ArchiveNewApi in one shared Rx scheduling chain.
 * Each companion function is stateless: it forwards its arguments to the API singleton, adding a
 * fixed endpoint path for some calls. It then subscribes on Schedulers.io(), applies
 * NetworkScheduler.compose() and switches to the Android main thread. Nothing is sent until the
 * returned Single is subscribed.
 */
package com.telravik.server.data.rx.archive

import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.account.NewGroupMember
import com.telravik.server.data.rx.account.TrainFileType
import com.telravik.server.data.rx.account.TrainItem
import com.telravik.server.data.rx.account.TrainPhoto
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.apiBean.ApiResponseListBean

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.LinkedHashMap

class ArchiveReposity {

    companion object {

        /**
         * The API call takes categoryType before categoryId, the reverse of this method's
         * parameter order, so keep that order when editing either side.
         */
        fun trainType(
            categoryId: String,
            categoryType: String
        ): Single<ApiResponseListBean<TrainFileType>> {
            return ArchiveApi.getInstance()
                .getTrainType(categoryType, categoryId, "/api/trainData/type/list")
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * The map is forwarded as is, and no keys are checked here.
         */
        fun createArchive(hashMap: HashMap<String, String>): Single<ApiResponseBean<TrainPhoto>> {
            return ArchiveApi.getInstance().createArchive(hashMap)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * The result groups TrainPhoto lists under string keys, and LinkedHashMap keeps the groups
         * in insertion order.
         */
        fun listArchive(
            categoryId: String, type: String
        ): Single<ApiResponseBean<LinkedHashMap<String, List<TrainPhoto>>>> {
            return ArchiveApi.getInstance()
                .listArchive(categoryId, "/api/trainData/list", type)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Map values may be null, and this call goes to ArchiveNewApi rather than ArchiveApi.
         */
        fun listMemberWithinSign(hashMap: HashMap<String, Any?>): Single<ApiResponseListBean<NewGroupMember>> {
            return ArchiveNewApi.getInstance().getListWithinSign(hashMap)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun trainDataCategoryList(hashMap: HashMap<String, String>): Single<ApiResponseListBean<TrainItem>> {
            return ArchiveNewApi.getInstance().trainDataCategoryList(hashMap)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * The sign list for one category at signTime is parsed into SignMember rows.
         */
        fun listArchiveMember(
            categoryId: String, signTime: String
        ): Single<ApiResponseBean<List<SignMember>>> {
            return ArchiveApi.getInstance()
                .listArchiveMember(categoryId, "/api/trainData/getSignList", signTime)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun editArchive(hashMap: HashMap<String, String>): Single<ApiResponseBean<Any>> {
            return ArchiveApi.getInstance().editArchive(hashMap)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Only the id and the delete path are sent.
         */
        fun deleteArchive(id: String): Single<ApiResponseBean<Any>> {
            return ArchiveApi.getInstance().deleteArchive(id, "/api/trainData/delete")
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .observeOn(AndroidSchedulers.mainThread())
        }

    }
}
