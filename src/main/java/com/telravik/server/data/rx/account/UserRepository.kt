package com.telravik.server.data.rx.account

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.braneria.kv_cache.DataInterface
import com.braneria.kv_cache.SpHelper
import com.braneria.utils.CommonUtil
import com.braneria.utils.MD5Util
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Account calls: SMS codes, login, password reset, avatar, phone change and identity verification.
class UserRepository private constructor(
) {
    companion object{
        @JvmStatic
        fun registerJPushDeviceToken(deviceToken: String): Single<ApiResponseBean<Any>> {
            val map = HashMap<String, Any?>()
            map["deviceToken"] = deviceToken
            map["system"] = "ANDROID"
            map["brand"] = Build.BRAND
            map["model"] = Build.MODEL
            map["version"] = CommonUtil.getVersionCode(DataInterface.context).toString()
            return NewUserApi.getApiRepository().registerJpushDevice(map)
        }

        @JvmStatic
        fun sendSMSCode(phone: String): Single<ApiResponseBean<Any>> {
            return getSmsCode(phone, "LOGIN")
        }

        private fun getSmsCode(phone: String, smsCodeType: String): Single<ApiResponseBean<Any>> {
            val map = HashMap<String, Any?>()
            map["phoneNumber"] = phone
            map["smsCodeType"] = smsCodeType
            val timestamp = System.currentTimeMillis()
            map["timestamp"] = timestamp
            // 设置签名
            val firstPhone = phone.substring(5)
            val phoneFix = phone.substring(0, 5)
            val sign = MD5Util.md5(firstPhone + smsCodeType + timestamp + phoneFix)

            map["sign"] = sign
            return NewUserApi.getApiRepository().getSmsCode(
                map
            )
        }

        @JvmStatic
        fun sendSMSCodeRestPassword(phone: String): Single<ApiResponseBean<Any>> {
            return getSmsCode(phone, "RESET_PASSWORD");
        }

        @JvmStatic
        fun sendSMSCodeChangePhone(phone: String): Single<ApiResponseBean<Any>> {
            return getSmsCode(phone, "RESET_PASSWORD");
        }


        @JvmStatic
        fun loginBySms(phone: String, code: String): Single<ApiResponseBean<User>> {
            val map = HashMap<String, Any?>()
            map["phoneNumber"] = phone
            map["verificationCode"] = code
            val timestamp = System.currentTimeMillis()
            map["timestamp"] = timestamp
            // 设置签名
            val firstPhone = phone.substring(5)
            val phoneFix = phone.substring(0, 5)
            val sign = MD5Util.md5(firstPhone + phone + code + timestamp + phoneFix)
            map["sign"] = sign
            return NewUserApi.getApiRepository().smsLogin(
                    map
            ).map {
                if(it.isSuccess){
                    AccountRepository.saveToken(it.data.accessToken)
                    AccountRepository.saveUserCustom(phone)
                    saveUserCache(it)
                    it
                }else{
                    throw Exception(it.info)
                }
            }
                    .observeOn(AndroidSchedulers.mainThread())
        }



        @JvmStatic
        fun resetPassword(
            phone: String,
            password: String,
            code: String
        ): Single<ApiResponseBean<Any>> {
            val map = HashMap<String, Any?>()
            map["phoneNumber"] = phone
            val passw = MD5Util.md5(password)
            map["password"] = passw
            val timestamp = System.currentTimeMillis()
            map["timestamp"] = timestamp
            // 设置签名
            val firstPhone = phone.substring(5)
            val phoneFix = phone.substring(0, 5)
            // 设置签名
            map["verificationCode"] = code
            val sign = MD5Util.md5(firstPhone + phone + passw + code + timestamp + phoneFix)
            map["sign"] = sign
            return NewUserApi.getApiRepository().resetPassword(map)
        }

        @JvmStatic
        fun loginByJVToken(token: String): Single<ApiResponseBean<User>> {
            val mapForJpush: MutableMap<String, Any?> = HashMap()
            mapForJpush["loginToken"] = token
            return NewUserApi.getApiRepository().jpushLogin((mapForJpush as HashMap<String, Any?>)).map {
                    if(it.isSuccess){
                        AccountRepository.saveToken(it.data.accessToken)
                        AccountRepository.saveUserCustom(it.data.phone)
                        saveUserCache(it)
                        it
                    }else{
                        throw Exception(it.info)
                    }
                } .observeOn(AndroidSchedulers.mainThread())
        }

        @JvmStatic
        fun updateFace(params: HashMap<String, String>): Single<ApiResponseBean<Any>> {
            val context = DataInterface.context
            val status = SpHelper.getInt("face:config:key", 0)
            var front = if (status == 1) context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath + "/idCard.jpg" else context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath + "/idCard.jpg"
            var opposite = if (status == 1) context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath + "/idCard_back.jpg" else context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath + "/idCard_back.jpg"
            var face = File(front)
            var requestface = RequestBody.create(MediaType.parse("multipart/form-data"), face)
            var oppo = File(opposite)
            var requestoppo = RequestBody.create(MediaType.parse("multipart/form-data"), oppo)
            val frontUrl = SpHelper.getString("frontUrl")
            val backUrl = SpHelper.getString("backUrl")
            if (!TextUtils.isEmpty(frontUrl)) {
                face = File(frontUrl)
                if (face.exists() && face.isFile) {
                    requestface = RequestBody.create(MediaType.parse("multipart/form-data"), face)
                }
            }
            if (!TextUtils.isEmpty(backUrl)) {
                oppo = File(backUrl)
                if (oppo.exists() && oppo.isFile) {
                    requestoppo = RequestBody.create(MediaType.parse("multipart/form-data"), oppo)
                }
            }
            val finalFace = face
            val finalOppo = oppo
            val finalRequestface = requestface
            val finalRequestoppo = requestoppo
            return Single.create<ApiResponseBean<Any>> {
                // 更新faceid接口
                val apiResponse1 = NewUserApi.getApiRepository()
                        .upload(MultipartBody.Part.createFormData("file", finalFace.name, finalRequestface))
                        .blockingGet()

                val apiResponse2 = NewUserApi.getApiRepository()
                        .upload(MultipartBody.Part.createFormData("file", finalOppo.name, finalRequestoppo))
                        .blockingGet()
                val map = HashMap<String, Any?>()
                map["idCardPositiveImageUrl"] = apiResponse1.data.url
                map["idCardOppositeImageUrl"] = apiResponse2.data.url
                map["username"] = params["realname"]
                map["idCardNumber"] = params["id_card"]
                map["faceImageBase64"] = params["faceid_image"]
                map["homeAddress"] = params["address"]
                val apiResponse = NewUserApi.getApiRepository().authentication(map).blockingGet()
                it.onSuccess(apiResponse)

            }
                    .subscribeOn(Schedulers.io())
                    .compose(
                            NetworkScheduler.compose()
                    ).observeOn(AndroidSchedulers.mainThread())

        }

        @JvmStatic
        fun updateAvatar(params: String): Single<ApiResponseBean<Any>> {
            val map = HashMap<String, Any>()
            map["faceImageBase64"] = params
            return NewUserApi.getApiRepository().updateAvatar(map)
        }

        @JvmStatic
        fun changePhone(phone: String, code: String): Single<ApiResponseBean<User>> {
            val map = HashMap<String, Any>()
            map["phone"] = phone
            map["code"] = code
            return UserApi3.getInstance().changePhone(map)
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkScheduler.compose<ApiResponseBean<Any>>())
                    .map<ApiResponseBean<Any>> {
                        if (it.isSuccess) {
                            AccountRepository.saveUserCustom(phone)
                            it
                        } else {
                            throw Exception(it.info)
                        }
                    }
                    .flatMap { getUserInfo() }
                    .observeOn(AndroidSchedulers.mainThread())
        }

        fun loginByPassword(phone: String, password: String):Single<ApiResponseBean<User>>{
            val map = HashMap<String, Any?>()
            map["phoneNumber"] = phone
            val pssw = MD5Util.md5(password)
            map["password"] = pssw
            val timestamp = System.currentTimeMillis()
            map["timestamp"] = timestamp
            // 设置签名
            val firstPhone = phone.substring(5)
            val phoneFix = phone.substring(0, 5)
            val sign = MD5Util.md5(firstPhone + phone + pssw + timestamp + phoneFix)

            map["sign"] = sign
            return NewUserApi.getApiRepository().passwordLogin( map)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose())
                .map {
                    if (!it.isSuccess) {
                        throw ApiException(it.info, it.code)
                    } else {
                        AccountRepository.saveToken(it.data.accessToken)
                        AccountRepository.saveUserCustom(phone)
                        saveUserCache(it)
                        it
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
