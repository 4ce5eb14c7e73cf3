/*
 * Wraps the violation endpoints as RxJava Singles that the caller subscribes to. Every call except
 * the byte-array upload subscribes on the io scheduler, passes through NetworkScheduler.compose,
 * and delivers results on the Android main thread. The two uploads differ. The path overload posts
 * a file as part "uploadFile" to ViolationApi. The byte overload posts part "file" to NewUserApi
 * and returns that Single with no schedulers added.
 */
package com.telravik.server.data.rx.violation

import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.account.FileUpload
import com.telravik.server.data.rx.account.NewUserApi
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.apiBean.ApiResponseListBean

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ViolationRepository {
    /**
     * Members are called on the class itself and share no state.
     */
    companion object {
        //上传图片文件
        fun uploadFile(path: String): Single<ApiResponseBean<PhotoAttachment>> {
            val file = File(path)
            val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // The part's file name is the last segment of path.
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("uploadFile", file.name, requestFile)
            // Order matters: subscribeOn sends the request to io, compose applies
            // NetworkScheduler's transformation, then observeOn moves results to the main thread.
            return ViolationApi.getInstance().uploadPhoto(body)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose<ApiResponseBean<PhotoAttachment>>())
                .observeOn(AndroidSchedulers.mainThread())
        }
        //上传图片文件
        fun uploadFile(fileByte: ByteArray, fileName: String): Single<ApiResponseBean<FileUpload>> {
            // The whole byte array is held in memory for the request.
            val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileByte)
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", fileName, requestFile)
            // Returned unchanged, so the caller chooses the threads.
            return NewUserApi.getApiRepository().upload(body)
        }

        //获取列表数据
        fun getViolations(map: HashMap<String, Any>): Single<ApiResponseListBean<ViolationResponseModel>> {
            // The map goes to ViolationApi as is; nothing here checks its keys or values.
            return ViolationApi.getInstance().getViolations(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose<ApiResponseListBean<ViolationResponseModel>>())
                .observeOn(AndroidSchedulers.mainThread())

        }

        //删除数据
        fun delViolations(map: HashMap<String, String>): Single<ApiResponseBean<Any>> {
            // Uses the same scheduling chain as getViolations; the result data is typed Any.
            return ViolationApi.getInstance().delViolation(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose<ApiResponseBean<Any>>())
                .observeOn(AndroidSchedulers.mainThread())

        }

        //编辑数据
        fun editViolation(map: HashMap<String, String>): Single<ApiResponseBean<Any>> {
            return ViolationApi.getInstance().editViolation(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose<ApiResponseBean<Any>>())
                .observeOn(AndroidSchedulers.mainThread())

        }

        //创建数据
        fun createViolation(map: HashMap<String, String>): Single<ApiResponseBean<Any>> {
            return ViolationApi.getInstance().createViolation(map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose<ApiResponseBean<Any>>())
                .observeOn(AndroidSchedulers.mainThread())

        }
    }
}
