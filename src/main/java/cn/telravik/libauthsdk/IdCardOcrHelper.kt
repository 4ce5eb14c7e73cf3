/*
 * Wraps third-party ID-card OCR and face-verification SDKs behind IIdCardInterface in two styles.
 * The callback methods chain SDK login, screen launch and result handling through nested
 * listeners. The Single-returning methods block a thread on CountDownLatch-based listener adapters
 * until the SDK reports back. Face verification first fetches a signed order (faceId, sign, nonce,
 * orderNo, userId, appId) from the server and builds the SDK input bundle from it. A successful
 * OCR copies the front and back card images to fixed paths, which getFrontImagePath and
 * getBackImagePath then return.
 */
package cn.telravik.libauthsdk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.NetworkScheduler
import com.telravik.server.data.rx.account.NewUserApi
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.auth.FaceIdResponse
import com.google.common.io.Files
import com.braneria.android.logger.AppFilePaths
import com.braneria.android.logger.AppLogger
import com.braneria.kv_cache.SpHelper
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import net.belrerix.facesdk.BelrerixFaceSDKCallback
import net.belrerix.facesdk.sdk.http.IDInfo

/**
 * The context property is used only by the two OCR methods for SDK init and launch; the face
 * methods take their own Context parameter instead.
 */
class IdCardOcrHelper(var context: Context) : IIdCardInterface {

    override fun loadUserImage() {
        //do nothing
    }

    /**
     * Asks the server which SDK to use and stores 0 when sdkType's configValue equals "TENCENT",
     * otherwise 1. The call returns at once and the value is written later; the context parameter
     * is not read.
     */
    override fun init(context: Context) {

        UserRepository.sdkConfig().subscribe({ bean ->
            val data = bean.data
            // A null sdkType or configValue fails this comparison and falls through to 1.
            if ("TENCENT" == data.sdkType?.configValue) {
                SpHelper.saveData(IIdCardInterface.KEY_SDK_CONFIG, 0)
            } else {
                SpHelper.saveData(IIdCardInterface.KEY_SDK_CONFIG, 1)
            }
        }) {
            // A failed config request stores the same value as a non-matching type, so a failure
            // always leaves 1 behind.
            SpHelper.saveData(IIdCardInterface.KEY_SDK_CONFIG, 1)
        }
    }

    /**
     * Single form of the OCR flow. Its body blocks the subscribing thread twice, once for SDK
     * login and once for the scan result, and no scheduler is applied here, so the caller decides
     * which thread waits.
     */
    override fun startOcrDemo(ocrData: OrcInputData): Single<EXIDCardResult> {

        val bundle = Bundle()
        val inputData = WbCloudOcrSDK.InputData(
                ocrData.orderNo, ocrData.appId, ocrData.version, ocrData.nonce, ocrData.userId, ocrData.sign)
        //设置输入参数
        bundle.putSerializable("inputData", inputData)
        bundle.putString("title_bar_color", ocrData.titleBarColor)
        bundle.putString("title_bar_content", ocrData.titleBarTitle)
        bundle.putString("water_mask_text", ocrData.writeMarkText)

        //设置识别的超时时间，单位为毫秒
        bundle.putLong("scan_time", 20000)
        //是否返回身份证头像照片
        bundle.putString("ocr_flag", "1")

        // Exceptions thrown inside Single.create are delivered as onError, so a login failure or a
        // failed scan ends the Single without anything further running.
        return Single.create { se ->
            //初始化
            val listenerImpl = OcrLoginListenerImpl()
            WbCloudOcrSDK.getInstance().init(context, bundle, listenerImpl)
            // Throws OrcLoginException if login failed, which means startActivityForOcr is never
            // called.
            listenerImpl.waitResult()

            // The adapter is created before the activity starts, so its onFinish cannot arrive
            // before the listener exists.
            val ocrListener = IDCardScanResultListenerImpl()
            //启动扫描界面activity
            WbCloudOcrSDK.getInstance().startActivityForOcr(
                    context, ocrListener, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal)
            try {
                // Blocks until onFinish; a non-"0" code, or a "0" code with no stored result,
                // throws here and lands in the catch below.
                val result = ocrListener.getResult()
                // createNewFile only ensures the target exists; Files.copy then writes the
                // source's contents into it, replacing any image left by an earlier scan.
                var file = File(AppFilePaths.orcFrontPath())
                if (!file.exists()) {
                    file.createNewFile()
                }
                Files.copy(File(result.frontFullImageSrc), file)

                file = File(AppFilePaths.orcBackPath())
                if (!file.exists()) {
                    file.createNewFile()
                }
                Files.copy(File(result.backFullImageSrc), file)

                // Success is emitted only after both copies finish, so a copy error turns a
                // recognised card into onError.
                se.onSuccess(result)

            } catch (ex: Exception) {
                se.onError(ex)
            }
        }
    }

    /**
     * Non-blocking form of the OCR flow. SDK login success launches the scan, and the scan's
     * finish callback copies the images on an io thread. The listener then sees onLoginSuccess
     * followed by onSuccess or onFailed, or only onLoginFailed.
     */
    override fun startOcrDemo(ocrData: OrcInputData, listener: OnOcrListener?) {
        val bundle = Bundle()
        val inputData = WbCloudOcrSDK.InputData(
                ocrData.orderNo, ocrData.appId, ocrData.version, ocrData.nonce, ocrData.userId, ocrData.sign)
        //设置输入参数
        bundle.putSerializable("inputData", inputData)
        bundle.putString("title_bar_color", ocrData.titleBarColor)
        bundle.putString("title_bar_content", ocrData.titleBarTitle)
        bundle.putString("water_mask_text", ocrData.writeMarkText)

        //设置识别的超时时间，单位为毫秒
        bundle.putLong("scan_time", 20000)
        //是否返回身份证头像照片
        bundle.putString("ocr_flag", "1")


        //初始化
        WbCloudOcrSDK.getInstance().init(context, bundle,
                object : WbCloudOcrSDK.OcrLoginListener {
                    override fun onLoginSuccess() {
                        AppLogger.d(TAG, "onLoginSuccess()")
                        // The listener hears about login before the scan screen opens.
                        listener?.onLoginSuccess()

                        //启动扫描界面activity
                        WbCloudOcrSDK.getInstance().startActivityForOcr(this@IdCardOcrHelper.context,
                                { code, msg ->
                                    AppLogger.d(TAG, "onFinish()$code msg:$msg")
                                    // "0" is the only success code; any other code and message go
                                    // to onFailed unchanged.
                                    if ("0" == code) {
                                        // 结果获取: resultCode=0为成功
                                        val result = WbCloudOcrSDK.getInstance().resultReturn
                                        //result  是EXIDCardResult 返回结果对象
                                        Single.create<Any> {e->
                                            try {
                                                // Runs inside Single.create so the file copies
                                                // happen on Schedulers.io rather than on the thread
                                                // that delivered onFinish. The "" emitted below only
                                                // signals that the copy is done.
                                                var file = File(AppFilePaths.orcFrontPath())
                                                if (!file.exists()) {
                                                    file.createNewFile()
                                                }
                                                Files.copy(File(result.frontFullImageSrc), file)

                                                file = File(AppFilePaths.orcBackPath())
                                                if (!file.exists()) {
                                                    file.createNewFile()
                                                }
                                                Files.copy(File(result.backFullImageSrc), file)
                                                e.onSuccess("")
                                            } catch (ex: Exception) {
                                                AppLogger.e("MeTabFragment", ex)
                                                e.onError(ex)
                                            }
                                        }.subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({
                                                    // Runs once both images are copied to the
                                                    // fixed paths.
                                                    listener?.onSuccess(result)
                                                }) { t ->
                                                    listener?.onFailed("-1", t.message ?: "")
                                                }

                                    } else {
                                        // Scan failure: no images are copied, and the paths keep
                                        // whatever an earlier scan left there.
                                        listener?.onFailed(code, msg)
                                    }
                                }, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal)
                    }

                    // Login failure: the scan screen is never started.
                    override fun onLoginFailed(errorCode: String, errorMsg: String) {
                        listener?.onLoginFailed(errorCode, errorMsg)
                    }
                })
    }

    /**
     * Requests a signed face order with an empty parameter map, builds FaceInputData from the
     * response plus the caller's name and ID number, and passes it to the listener overload. The
     * server call's errors, and a null body or data, all reach the listener as onFailed with code
     * "-1" or the throwable's message.
     */
    override fun openCloudFaceService(context: Context, idCard: String, name: String, listener: OnFaceListener?, is_show_fail_page: Boolean): Disposable {
        val params = LinkedHashMap<String, String>()
        val disposable = NewUserApi.getApiRepository().getFaceId(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose<ApiResponseBean<FaceIdResponse>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null body or null data is reported as onFailed("-1", ...).
                    if (it != null) {
                        val response = it.data
                        if (response != null) {
                            val sign = response.sign
                            val orderNo = response.orderNo
                            val appId = response.appId
                            val nonce = response.nonce
                            val userId = response.userId

                            val faceData = FaceInputData(orderNo = orderNo, appId = appId, name = name, id = idCard,
                                    nonce = nonce, userId = userId, sign = sign)
                            // faceId is not among the constructor arguments, so it is set here;
                            // the following three lines assign nonce, orderNo and userId again
                            // with the values already passed to the constructor.
                            faceData.faceId = response.faceId
                            faceData.nonce = response.nonce
                            faceData.orderNo = response.orderNo
                            faceData.userId = response.userId

                            //启动
                            openCloudFaceService(faceData, context, listener, is_show_fail_page)
                        } else {
                            listener?.onFailed("-1", "getFaceId error!")
                        }
                    } else {
                        listener?.onFailed("-1", "getFaceId error!")
                    }

                }) { t ->
                    listener?.onFailed("-1", t.message ?: "")
                }
        return disposable
    }

    /**
     * Same flow as the listener form, but a null data field becomes an ApiException in the
     * returned Single.
     */
    override fun openCloudFaceService(context: Context, idCard: String, name: String, is_show_fail_page: Boolean): Single<WbFaceVerifyResult> {
        val params = LinkedHashMap<String, String>()
        return NewUserApi.getApiRepository().getFaceId(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkScheduler.compose<ApiResponseBean<FaceIdResponse>>())
                .flatMap {
                    val response = it.data
                    if (response == null) {
                        throw ApiException("getFaceId error!", -1)
                    }
                    val sign = response.sign
                    val orderNo = response.orderNo
                    val appId = response.appId
                    val nonce = response.nonce
                    val userId = response.userId

                    val faceData = FaceInputData(orderNo = orderNo, appId = appId, name = name, id = idCard,
                            nonce = nonce, userId = userId, sign = sign)
                    faceData.faceId = response.faceId
                    faceData.nonce = response.nonce
                    faceData.orderNo = response.orderNo
                    faceData.userId = response.userId

                    //启动
                    return@flatMap openCloudFaceService(faceData, context, is_show_fail_page, "none")
                }
    }

    /**
     * Single form of face verification. It builds the SDK bundle, then logs in and runs
     * verification inside Single.create. Both are turned into blocking waits through latch
     * adapters, and subscribeOn(io) keeps those waits off the caller's thread.
     */
    override fun openCloudFaceService(faceData: FaceInputData, context: Context, is_show_fail_page: Boolean, compareType: String): Single<WbFaceVerifyResult> {

        val wbCloudFaceVerifyBundle = Bundle()
        val inputData = WbCloudFaceVerifySdk.InputData(
                faceData.faceId, faceData.orderNo, faceData.appId, faceData.version, faceData.nonce,
                faceData.userId, faceData.sign, faceData.mode, faceData.keyLicence)
        //设置输入参数
        AppLogger.i(TAG, "inputData orderNo=" + faceData.orderNo)

        wbCloudFaceVerifyBundle.putSerializable("inputData", inputData)
        //设置是否显示刷脸成功页面
        wbCloudFaceVerifyBundle.putBoolean("showSuccessPage", false)
        //设置是否显示刷脸失败页面
        wbCloudFaceVerifyBundle.putBoolean("showFailPage", is_show_fail_page)
        //设置刷脸界面的主题色
        wbCloudFaceVerifyBundle.putString("colorMode", "black")
        //对录制视频上传功能进行配置
        wbCloudFaceVerifyBundle.putBoolean("videoUpload", true)

        // The logged thread name shows which io thread is doing the blocking.
        return Single.create<WbFaceVerifyResult> { se ->
            AppLogger.d(TAG, "Thread Name: " + Thread.currentThread().name)
            //初始化
            val listenerImpl = WbCloudFaceVeirfyLoginListnerImpl()
            WbCloudFaceVerifySdk.getInstance().initSdk(context, wbCloudFaceVerifyBundle, listenerImpl)
            // Throws FaceLoginException on login failure, so startWbFaceVerifySdk is skipped and
            // the Single errors.
            listenerImpl.waitResult()

            //启动刷脸界面activity
            val resultListenerImpl = WbCloudFaceVeirfyResultListenerImpl()
            WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context, resultListenerImpl)

            try {
                // Throws FaceResultException for a null result, a failed verification, or a
                // failure with no error object; the catch forwards it as onError.
                val result = resultListenerImpl.getResult()
                se.onSuccess(result)
            } catch (ex: Exception) {
                se.onError(ex)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Listener form of face verification. It registers a login listener whose success callback
     * launches the verification screen and maps its result to onSuccess or onFailed. Nothing
     * blocks.
     */
    override fun openCloudFaceService(faceData: FaceInputData, context: Context, listener: OnFaceListener?, is_show_fail_page: Boolean, compareType: String) {

        val wbCloudFaceVerifyBundle = Bundle()
        val inputData = WbCloudFaceVerifySdk.InputData(
                faceData.faceId, faceData.orderNo, faceData.appId, faceData.version, faceData.nonce,
                faceData.userId, faceData.sign, faceData.mode, faceData.keyLicence)
        //设置输入参数
        AppLogger.i(TAG, "inputData orderNo=" + faceData.orderNo)

        wbCloudFaceVerifyBundle.putSerializable("inputData", inputData)
        //设置是否显示刷脸成功页面
        wbCloudFaceVerifyBundle.putBoolean("showSuccessPage", false)
        //设置是否显示刷脸失败页面
        wbCloudFaceVerifyBundle.putBoolean("showFailPage", is_show_fail_page)
        //设置刷脸界面的主题色
        wbCloudFaceVerifyBundle.putString("colorMode", "black")
        //对录制视频上传功能进行配置
        wbCloudFaceVerifyBundle.putBoolean("videoUpload", true)

        val loginListener = object : WbCloudFaceVerifyLoginListener {
            override fun onLoginSuccess() {
                AppLogger.i(TAG, "onLoginSuccess")
                // onLoginSuccess reaches the listener before verification starts.
                listener?.onLoginSuccess()
                //初始化成功后再启动刷脸页面
                val verifySdk = WbCloudFaceVerifySdk.getInstance()
                //启动刷脸界面
                verifySdk.startWbFaceVerifySdk(context) { result ->
                    if (result != null) {
                        // Both conditions must hold: a result with isSuccess true but a non-null
                        // error goes to the else branch and reports that error's code and reason.
                        if (result.isSuccess && result.error == null) {
                            AppLogger.i(TAG, "刷脸成功! liveRate=" + result.liveRate
                                    + "; similarity=" + result.similarity +
                                    " orderNo：" + result.orderNo)
                            listener?.onSuccess(result)

                        } else {
                            val error = result.error
                            if (error != null) {
                                listener?.onFailed(error.code, error.reason)
                            } else {
                                Log.e(TAG, "sdk返回error为空！")
                                // A failed result without an error object is reported with code
                                // "-1".
                                listener?.onFailed("-1", "sdk返回error为空！")
                            }
                        }
                    } else {
                        // A null result from the SDK reports "-1" as both code and message.
                        listener?.onFailed("-1", "-1")

                    }
                }
            }

            // The full error (domain, code, desc, reason) is only logged; the listener receives
            // the code and a message built from desc.
            override fun onLoginFailed(error: WbFaceError?) {
                AppLogger.i(TAG, "onLoginFailed!")
                if (error != null) {
                    AppLogger.i(TAG, "登录失败！domain=" + error.domain
                            + " ;code= " + error.code
                            + " ;desc=" + error.desc
                            + ";reason=" + error.reason)
                    listener?.onLoginFailed(error.code, "登录刷脸sdk失败！" + error.desc)
                } else {
                    AppLogger.e(TAG, "sdk返回error为空！")
                    listener?.onLoginFailed("-1", "sdk返回error为空！")
                }
            }
        }
        //初始化
        WbCloudFaceVerifySdk.getInstance().initSdk(context, wbCloudFaceVerifyBundle, loginListener)

    }

    /**
     * Returns the fixed path the OCR flows copy the front image to; the file holds a fresh image
     * only after a successful scan, and context is not read.
     */
    override fun getFrontImagePath(context: Context): String {
        return AppFilePaths.orcFrontPath()
    }

    /**
     * Counterpart of getFrontImagePath for the back image.
     */
    override fun getBackImagePath(context: Context): String {
        return AppFilePaths.orcBackPath()
    }

    /**
     * This implementation produces no Base64 image and returns an empty string.
     */
    override fun getBase64Image(): String {
        return ""
    }

    /**
     * Returns true regardless of the value init stored under KEY_SDK_CONFIG.
     */
    override fun isTencent(): Boolean {
        return true
    }




    /**
     * Turns the OCR login callbacks into a blocking call. The first callback to arrive releases
     * the latch; later waits return at once with the state left by the last callback.
     */
    class OcrLoginListenerImpl : WbCloudOcrSDK.OcrLoginListener {

        private val counter = CountDownLatch(1)
        private var successful = false
        /**
         * Written before countDown; the latch makes writes made before countDown visible to the
         * thread returning from await.
         */
        private var orcLoginException: OrcLoginException? = null

        override fun onLoginSuccess() {
            successful = true
            counter.countDown()
        }

        override fun onLoginFailed(errorCode: String?, errorMsg: String?) {
            orcLoginException = OrcLoginException(errorMsg, errorCode)
            successful = false
            counter.countDown()
        }

        /**
         * Waits with no timeout, so it blocks until one of the two callbacks runs.
         */
        fun waitResult() {
            counter.await()
            if (!successful) {
                // Not null at this point, because the only path that leaves successful false also
                // sets the exception before counting down.
                throw orcLoginException!!
            }
        }
    }

    /**
     * Blocking adapter for face-SDK login, built the same way as OcrLoginListenerImpl.
     */
    class WbCloudFaceVeirfyLoginListnerImpl : WbCloudFaceVerifyLoginListener {

        private val counter = CountDownLatch(1)
        private var successful = false
        private var faceLoginException: FaceLoginException? = null

        override fun onLoginSuccess() {
            successful = true
            counter.countDown()
        }

        override fun onLoginFailed(error: WbFaceError?) {
            // A null error becomes code "-1"; otherwise the message combines desc and code, and
            // the exception carries code.
            faceLoginException = if (error != null) {
                FaceLoginException("登录刷脸sdk失败！" + error.desc + " code:" + error.code, error.code)
            } else {
                FaceLoginException("sdk返回error为空！", "-1")
            }
            successful = false
            counter.countDown()
        }

        fun waitResult() {
            counter.await()
            if (!successful) {
                throw faceLoginException!!
            }
        }
    }

    /**
     * Blocking adapter for the OCR scan result. On code "0" it reads the result from the SDK
     * singleton, and on any other code it stores an exception with the SDK's message and code.
     */
    class IDCardScanResultListenerImpl : WbCloudOcrSDK.IDCardScanResultListener {

        private var resultException: IDCardScanResultException? = null
        private var resultReturn: EXIDCardResult? = null
        private val counter = CountDownLatch(1)

        override fun onFinish(code: String?, msg: String?) {
            if ("0" == code) {
                // 结果获取: resultCode=0为成功
                resultReturn = WbCloudOcrSDK.getInstance().resultReturn
            } else {
                resultException = IDCardScanResultException(msg, code)
            }
            counter.countDown()
        }

        /**
         * Checks in order: a stored exception is thrown first, then a missing result on code "0"
         * becomes ApiException with code -1, and otherwise the result is returned.
         */
        fun getResult(): EXIDCardResult {
            counter.await()
            if (resultException != null) {
                throw resultException!!
            }
            if (resultReturn == null) {
                throw ApiException("EXIDCardResult is null!", -1)
            }
            return resultReturn!!
        }
    }

    /**
     * Blocking adapter for the face-verification result, sorting each finish callback into either
     * a stored result or a stored FaceResultException.
     */
    class WbCloudFaceVeirfyResultListenerImpl : WbCloudFaceVerifyResultListener {
        private var faceVerifyResult: WbFaceVerifyResult? = null
        private var resultException: FaceResultException? = null
        private val counter = CountDownLatch(1)

        /**
         * Three outcomes: null gives "-1"; isSuccess with no error keeps the result; anything else
         * uses the error's reason and code, or "-1" when the error is missing.
         */
        override fun onFinish(result: WbFaceVerifyResult?) {
            if (result == null) {
                resultException = FaceResultException("result为空！", "-1")
            } else if (result.isSuccess && result.error == null) {
                AppLogger.i(TAG, "刷脸成功! liveRate=" + result.liveRate
                        + "; similarity=" + result.similarity +
                        " orderNo：" + result.orderNo)

                faceVerifyResult = result
            } else {
                val error = result.error
                if (error != null) {
                    resultException = FaceResultException(error.reason, error.code)
                } else {
                    AppLogger.e(TAG, "sdk返回error为空！")
                    resultException = FaceResultException("sdk返回error为空！", "-1")
                }
            }

            counter.countDown()
        }

        /**
         * A stored exception wins; since onFinish always sets one of the two fields, the null
         * check below only matters if onFinish stored neither.
         */
        fun getResult(): WbFaceVerifyResult {
            counter.await()
            if (resultException != null) {
                throw resultException!!
            }
            if (faceVerifyResult == null) {
                throw ApiException("EXIDCardResult is null!", -1)
            }
            return faceVerifyResult!!
        }
    }

    /**
     * These three methods have empty bodies here and never invoke their callbacks.
     */
    override fun startFaceAuth(activity: Activity, idCard: String, name: String, callback: BelrerixFaceSDKCallback<Boolean>) {
    }

    override fun startFrontOcr(activity: Activity, callback: BelrerixFaceSDKCallback<IDInfo>) {
    }

    override fun startBackOcr(activity: Activity, callback: BelrerixFaceSDKCallback<IDInfo>) {
    }

   companion object{
       /**
        * Private to the companion but visible to the nested listener classes, which also log with
        * it.
        */
       private const val TAG = "IdCardOcrHelper"
   }
}
