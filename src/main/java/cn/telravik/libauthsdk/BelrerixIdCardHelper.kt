/*
 * Wraps an identity-card OCR and face-verification SDK, reached through BelrerixFaceSDKFactory,
 * behind IIdCardInterface. init must run first. It saves which SDK config to use, then on a
 * background thread sets up the face SDK and fills the shared mImagePath with the location of the
 * user's stored photo, downloading the photo when it is absent. The OCR and face calls read the
 * project id and name from SpHelper. They either report through the caller's SDK callback, or wrap
 * the SDK in an RxJava Single whose callback adapter blocks on a CountDownLatch until
 * onSdkComplete fires. The listener overloads subscribe on io and report on the main thread, and
 * the face flows record an isUpdate flag based on the stored photo's size.
 */
package cn.telravik.libauthsdk

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import net.belrerix.utils.CommonUtils
import cn.telravik.libauthsdk.utils.MyBase64
import com.telravik.server.data.event.LogoutEvent
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.android.logger.AppLogger
import com.braneria.kv_cache.SpHelper
import com.braneria.util.GsonHelper
import com.tencent.bugly.idasc.crashreport.CrashReport
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.okhttp3.OkHttpClient
import com.tencent.cloud.huiyansdkface.okhttp3.Request
import com.tencent.cloud.huiyansdkface.okhttp3.Response
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import net.belrerix.facesdk.BelrerixFaceSDKCallback
import net.belrerix.facesdk.BelrerixFaceSDKConstant
import net.belrerix.facesdk.BelrerixFaceSDKFactory
import net.belrerix.facesdk.sdk.http.IDInfo
import org.greenrobot.eventbus.EventBus

/**
 * The constructor context is used for crash-report data and, in the compareType overload and
 * startOcrDemo, is cast to Activity, so those paths need an Activity here.
 */
class BelrerixIdCardHelper(var context: Context) : IIdCardInterface {

    companion object {
        /**
         * The side values passed to IDCardOcrEx: 1 for the front of the card, 0 for the back.
         */
        private const val ID_CARD_SIDE_FRONT = 1 //OCR 识别正面
        private const val ID_CARD_SIDE_BACK = 0 //OCR 识别反面

        private const val ID_CARD_PATH = "/idCard.jpg"

        private const val ID_CARD_BACK_PATH = "/idCard_back.jpg"

        /**
         * Held in the companion, so all instances share it. Only init's background thread assigns
         * it, so calls made before that thread reaches the assignment still see the initial value.
         * It is both the stored face photo used for verification and the target file of
         * loadUserImage.
         */
        var mImagePath: String = "" //服务器下载用户自己照片存储路径

        /**
         * Reads the whole file into memory and returns it as NO_WRAP Base64, meaning one line with
         * no line breaks. An IOException, for example from a missing file, is swallowed and yields
         * an empty string.
         */
        fun image2base64(filePath: String): String {
            var bos: ByteArrayOutputStream? = null

            var fis: FileInputStream? = null
            try {
                var buffer: ByteArray

                //创建一个字节数组输出流，初始大小为 10KB
                bos = ByteArrayOutputStream(1024 * 10)
                //创建文件输入流
                fis = FileInputStream(filePath)
                //每次读取 1024 字节的缓冲区
                buffer = ByteArray(1024)
                //将文件中的内容读取到输出流中
                var len: Int
                // read returns -1 at end of file, and len holds the bytes actually read. A
                // 2,348-byte file is therefore copied as 1024, then 1024, then 300 bytes.
                while (fis!!.read(buffer).also { len = it } != -1) {
                    bos.write(buffer, 0, len)
                }
                bos.flush()
                // The return inside try still runs the finally block below before the value is
                // returned.
                return MyBase64.encodeToString(bos.toByteArray(), MyBase64.NO_WRAP)
            } catch (e: IOException) {
            } finally {
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other be closed.
                try {
                    if (null != bos) {
                        bos.close()
                        bos = null
                    }
                } catch (e: IOException) {
                }
                try {
                    if (null != fis) {
                        fis!!.close()
                        fis = null
                    }
                } catch (e: IOException) {
                }
            }
            return ""
        }
    }

    override fun init(context: Context) {
        // This runs asynchronously and init does not wait for it. The value 0 is saved only when
        // the config value is exactly TENCENT; any other value, a null value or a failed request
        // saves 1.
        UserRepository.sdkConfig().subscribe( {
            when(it.data.sdkType?.configValue){
                "TENCENT" -> SpHelper.saveData(IIdCardInterface.KEY_SDK_CONFIG, 0)
                else ->  SpHelper.saveData(IIdCardInterface.KEY_SDK_CONFIG, 1)
            }
        },{
            SpHelper.saveData(IIdCardInterface.KEY_SDK_CONFIG, 1)
        })

        // SDK setup and photo setup run off the calling thread and nothing signals that they are
        // done, so the SDK and mImagePath may not be ready when init returns.
        object : Thread() {
            override fun run() {
                //初始化服务器身份验证
                try {
                    val isTest = BuildConfig.IS_TEST_AUTH == 1//是否是测试环境

                    var caBytes: ByteArray? = null

                    // The same build flag picks both the certificate asset and the matching server
                    // settings passed to initialization below.
                    val fileName = if (isTest) "qa-server.pfx" else "release_server.pfx"
                    val list = Objects.requireNonNull<Array<String>>(context.resources.assets.list(""))
                    // When the asset is absent, caBytes stays null and is passed to initialization
                    // as null.
                    if (list.contains(fileName)) {
                        caBytes = CommonUtils.inputStreamToByteArray(context.assets.open(fileName))
                    }

                    if (isTest) {
                        BelrerixFaceSDKFactory.initialization("203.0.113.10", 22222, "FaceService", caBytes, "YOUR_QA_PFX_PASSWORD", context)
                    } else {
                        BelrerixFaceSDKFactory.initialization("203.0.113.20", 22222, "DgFaceService", caBytes, "YOUR_RELEASE_PFX_PASSWORD", context)
                    }

                    AppLogger.d("BelrerixIdCardHelper","initialization!")

                    // A null directory makes the !! throw. The catch below only logs it, which
                    // leaves mImagePath unassigned.
                    val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) //获取文件路径
                    mImagePath = externalFilesDir!!.getAbsolutePath() + "/baseImg.jpg" //服务器下载用户头像存储路径
                    val mFile: File = File(mImagePath)
                    // The photo is downloaded only when no file exists; an existing file is reused
                    // whatever its size.
                    if (!mFile.exists()) { //判断图片是否存在
                        loadUserImage()
                    }
                } catch (e: Exception) {
                    // Every failure in the setup, including SDK initialization, ends here without
                    // being rethrown.
                    AppLogger.e(e.message,e)
                }
            }
        }.start()


    }

    //获取OCR识别需要的正面图片路径，存储位置是包名目录下/sdcard/Android/data/对应APP包名目录/files/Movies/"ID_CARD_PATH"
    override fun getFrontImagePath(context: Context): String = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.getAbsolutePath() + ID_CARD_PATH

    //获取OCR识别的反面图片路径，存储位置是包名目录下/sdcard/Android/data/对应APP包名目录/files/Movies/"ID_CARD_BACK_PATH"
    override fun getBackImagePath(context: Context): String = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.getAbsolutePath() + ID_CARD_BACK_PATH

    /**
     * Returns as soon as the SDK call is made; the OCR outcome reaches the caller only through
     * callback.
     */
    override fun startFrontOcr(activity: Activity,callback: BelrerixFaceSDKCallback<IDInfo>) {
        // toString on a null user or a null id produces the text null, so the contains check
        // treats a missing user or id as logged out. In that case LogoutEvent is posted and no OCR
        // starts.
        if (TextUtils.isEmpty(AccountRepository.getUser()?.id.toString()) || AccountRepository.getUser()?.id.toString().contains("null") || AccountRepository.getUser()?.id.toString()==null) {
            EventBus.getDefault().post(LogoutEvent())
            return
        }
        val imagePath = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.getAbsolutePath() + ID_CARD_PATH
        AppLogger.e("----------", AccountRepository.getUser()?.id?.toString())
        // An empty project id or name is replaced with a fixed default, so the SDK always receives
        // a non-empty string.
        var projectId: String? = SpHelper.getString("key_project_id", "")
        var projectName: String? = SpHelper.getString("key_project_name", "")
        if (TextUtils.isEmpty(projectId)) {
            projectId = "00000000"
        }
        if (TextUtils.isEmpty(projectName)) {
            projectName = "00000000"
        }
        try {
            // User details are attached to crash reports before the SDK call, so a crash during
            // OCR carries them.
            CrashReport.putUserData(context, "user", GsonHelper.toJson(AccountRepository.getUser()))
            CrashReport.putUserData(context, "userid", AccountRepository.getUser()?.id?.toString())
            CrashReport.putUserData(context, "userPhone", AccountRepository.getUser()?.phone)

            // The image file is at the same path that getFrontImagePath builds.
            BelrerixFaceSDKFactory.getBelrerixFaceSDKInterface().IDCardOcrEx(activity, ID_CARD_SIDE_FRONT,
                    projectId, projectName, AccountRepository.getUser()?.id?.toString()?:"", File(imagePath), callback)

        } catch (e: Exception) {
            // The exception is recorded and swallowed, and this method does not invoke callback in
            // that case.
            CrashReport.putUserData(context, "startFrontOcr", e.message)
        }
    }

    /**
     * Follows the same flow as startFrontOcr, but uses side 0 and the back-image path, and
     * attaches only the id and phone to crash reports.
     */
    override fun startBackOcr(activity: Activity, callback: BelrerixFaceSDKCallback<IDInfo>) {
        if (TextUtils.isEmpty(AccountRepository.getUser()?.id.toString()) || AccountRepository.getUser()?.id.toString().contains("null") || AccountRepository.getUser()?.id.toString()==null) {
            EventBus.getDefault().post(LogoutEvent())
            return
        }
        AppLogger.e("---------", AccountRepository.getUser()?.id?.toString())
        val imagePath = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.getAbsolutePath() + ID_CARD_BACK_PATH
        var projectId: String? = SpHelper.getString("key_project_id", "")
        var projectName: String? = SpHelper.getString("key_project_name", "")
        if (TextUtils.isEmpty(projectId)) {
            projectId = "00000000"
        }
        if (TextUtils.isEmpty(projectName)) {
            projectName = "00000000"
        }
        try {
            CrashReport.putUserData(context, "userid", AccountRepository.getUser()?.id?.toString())
            CrashReport.putUserData(context, "userPhone", AccountRepository.getUser()?.phone)

            BelrerixFaceSDKFactory.getBelrerixFaceSDKInterface().IDCardOcrEx(activity, ID_CARD_SIDE_BACK,
                    projectId, projectName, AccountRepository.getUser()?.id?.toString()?:"", File(imagePath), callback)
        } catch (e: Exception) {
            CrashReport.putUserData(context, "startBackOcr", e.message)
        }
    }

    /**
     * Verifies the live face against name, idCard and the stored photo, together with the sample
     * video path. The result is delivered only through callback.
     */
    override fun startFaceAuth(activity: Activity, idCard: String, name: String, callback: BelrerixFaceSDKCallback<Boolean>) {
        if (TextUtils.isEmpty(AccountRepository.getUser()?.id.toString()) || AccountRepository.getUser()?.id.toString().contains("null") || AccountRepository.getUser()?.id.toString()==null) {
            EventBus.getDefault().post(LogoutEvent())
            return
        }
        try {
            val externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)//获取文件
            val PUT_SAMPLE_PATH = externalFilesDir?.getAbsolutePath() + "/face_auth_sample.mp4" //用户人脸样例视频

            // Read at call time, so it reflects whatever init has assigned by then.
            val faceImagePath = mImagePath //用户自己相片

            //执行人脸识别校验 分别传入所需参数
            var projectId: String? = SpHelper.getString("key_project_id", "")
            var projectName: String? = SpHelper.getString("key_project_name", "")
            if (TextUtils.isEmpty(projectId)) {
                projectId = "00000000"
            }
            if (TextUtils.isEmpty(projectName)) {
                projectName = "00000000"
            }
            BelrerixFaceSDKFactory.getBelrerixFaceSDKInterface().SilenceDetectAndAuthenticateFaceRegisterEx(
                    activity,
                    name,
                    idCard,
                    BelrerixFaceSDKConstant.ID_TYPE_RESIDENT_IDENTITY_CARD,
                    projectId,
                    projectName,
                    AccountRepository.getUser()?.id?.toString()?:"", //用户在您自己系统中的 id
                    File(faceImagePath),
                    File(PUT_SAMPLE_PATH),
                    callback)
        } catch (e: Exception) {
            CrashReport.putUserData(context, "startFaceAuth", e.message)
        }
    }

    /**
     * Gives the stored photo as Base64, or an empty string when it cannot be read.
     */
    override fun getBase64Image(): String {
        return image2base64(mImagePath)
    }

    /**
     * Subscribing blocks inside getResult until the SDK calls back, so it must happen off the main
     * thread, as the listener overload arranges.
     */
    override fun startOcrDemo(ocrData: OrcInputData): Single<EXIDCardResult> {
        return Single.create<EXIDCardResult> {
            try {
                // A context that is not an Activity throws ClassCastException here, which the
                // catch turns into onError.
                val activity = context as Activity
                //定义识别回调接口
                val callback = IDCardScanResultListenerImpl()
                //ID_CARD_SIDE_FRONT 识别的是身份证正面
                //身份证文件路径path：存储位置是包名目录下/sdcard/Android/data/对应APP包名目录/files/Movies/"ID_CARD_PATH"
                val imagePath = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.getAbsolutePath() + ID_CARD_PATH
                var projectId: String? = SpHelper.getString("key_project_id", "")
                var projectName: String? = SpHelper.getString("key_project_name", "")
                if (TextUtils.isEmpty(projectId)) {
                    projectId = "00000000"
                }
                if (TextUtils.isEmpty(projectName)) {
                    projectName = "00000000"
                }
                BelrerixFaceSDKFactory.getBelrerixFaceSDKInterface().IDCardOcrEx(activity, ID_CARD_SIDE_FRONT,
                        projectId, projectName, AccountRepository.getUser()?.id?.toString()?:"", File(imagePath), callback)

                // Waits on the scan listener's latch. A failed scan rethrows an ApiException,
                // which the catch delivers through onError.
                it.onSuccess(callback.getResult())
            } catch (e: Exception) {
                it.onError(e)
            }
        }

    }

    /**
     * The listener receives onLoginSuccess and then onSuccess on the main thread. Any error is
     * reported as code -1 with its message, or empty text when the message is null.
     */
    override fun startOcrDemo(ocrData: OrcInputData, listener: OnOcrListener?) {
        startOcrDemo(ocrData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listener?.onLoginSuccess()
                    listener?.onSuccess(it)
                }, {
                    listener?.onFailed("-1", it.message ?: "")
                })
    }

    /**
     * Subscribes immediately and returns the subscription, so the caller can dispose it to stop
     * delivery to listener.
     */
    override fun openCloudFaceService(context: Context,
                                      idCard: String,
                                      name: String,
                                      listener: OnFaceListener?,
                                      is_show_fail_page: Boolean): Disposable {
        return Single.create<WbFaceVerifyResult> {
            try {
                // This uses the context parameter rather than the helper's field, so that argument
                // must be an Activity.
                val activity = context as Activity
                val callback = BelrerixFaceSDKCallbackImpl()

                val externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                val PUT_SAMPLE_PATH = externalFilesDir?.getAbsolutePath() + "/face_auth_sample.mp4" //用户人脸样例视频

                var projectId = SpHelper.getString("key_project_id", "")
                var projectName = SpHelper.getString("key_project_name", "")
                if (TextUtils.isEmpty(projectId)) {
                    projectId = "00000000"
                }
                if (TextUtils.isEmpty(projectName)) {
                    projectName = "00000000"
                }
                // isUpdate becomes true when the stored photo is missing or at most 1024 bytes.
                // For example, an 800-byte file stores true and a 50 KB file stores false.
                if (File(mImagePath).exists() && File(mImagePath).length() > 1024) {
                    SpHelper.saveData("isUpdate", false)
                } else {
                    SpHelper.saveData("isUpdate", true)
                }

                //人脸照片用服务器下载的用户照片
                BelrerixFaceSDKFactory.getBelrerixFaceSDKInterface().SilenceDetectAndAuthenticateFaceRegisterEx(activity,
                        name,
                        idCard,
                        BelrerixFaceSDKConstant.ID_TYPE_RESIDENT_IDENTITY_CARD,
                        projectId,
                        projectName,
                        AccountRepository.getUser()?.id?.toString()?:"",
                        File(mImagePath),
                        File(PUT_SAMPLE_PATH),
                        callback)

                // Blocks the io thread until the callback releases its latch; a failure surfaces
                // as the exception thrown by getResult.
                it.onSuccess(callback.getResult())
            } catch (e: Exception) {
                it.onError(e)
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listener?.onLoginSuccess()
                    listener?.onSuccess(it)
                }, {
                    listener?.onFailed("-1", it.message ?: "")
                })
    }

    /**
     * Same work as the listener overload, but the Single is returned unsubscribed. The callback's
     * latch is released on the main thread, so this Single must not be subscribed on the main
     * thread.
     */
    override fun openCloudFaceService(context: Context, idCard: String, name: String, is_show_fail_page: Boolean): Single<WbFaceVerifyResult> {
        return Single.create<WbFaceVerifyResult> {
            try {
                val activity = context as Activity
                val callback = BelrerixFaceSDKCallbackImpl()

                val externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                val PUT_SAMPLE_PATH = externalFilesDir?.getAbsolutePath() + "/face_auth_sample.mp4" //用户人脸样例视频

                var projectId = SpHelper.getString("key_project_id", "")
                var projectName = SpHelper.getString("key_project_name", "")
                if (TextUtils.isEmpty(projectId)) {
                    projectId = "00000000"
                }
                if (TextUtils.isEmpty(projectName)) {
                    projectName = "00000000"
                }
                if (File(mImagePath).exists() && File(mImagePath).length() > 1024) {
                    SpHelper.saveData("isUpdate", false)
                } else {
                    SpHelper.saveData("isUpdate", true)
                }

                //人脸照片用服务器下载的用户照片
                BelrerixFaceSDKFactory.getBelrerixFaceSDKInterface().SilenceDetectAndAuthenticateFaceRegisterEx(activity,
                        name,
                        idCard,
                        BelrerixFaceSDKConstant.ID_TYPE_RESIDENT_IDENTITY_CARD,
                        projectId,
                        projectName,
                        AccountRepository.getUser()?.id?.toString()?:"",
                        File(mImagePath),
                        File(PUT_SAMPLE_PATH),
                        callback)

                it.onSuccess(callback.getResult())
            } catch (e: Exception) {
                it.onError(e)
            }
        }
    }

    /**
     * Three paths: compareType idCard registers with empty project fields. Otherwise a local photo
     * over 1024 bytes is compared against the live capture, and a smaller or missing photo is
     * registered. Any exception calls loadUserImage before onError, so a missing photo can be
     * fetched.
     */
    override fun openCloudFaceService(faceData: FaceInputData, context: Context, is_show_fail_page: Boolean, compareType: String): Single<WbFaceVerifyResult> {
        if ("idCard" == compareType) {
            return Single.create<WbFaceVerifyResult> {
                try {
                    // Inside the Single.create lambda, this is the helper, so the cast uses the
                    // constructor context rather than the context parameter.
                    val activity = this.context as Activity
                    val callback = BelrerixFaceSDKCallbackImpl()

                    val externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                    val PUT_SAMPLE_PATH = externalFilesDir?.getAbsolutePath() + "/face_auth_sample.mp4" //用户人脸样例视频

                    // Every registration path stores isUpdate as true.
                    SpHelper.saveData("isUpdate", true)

                    // Name and number fall back to empty strings when faceData.idCard or its
                    // fields are null. Unlike the other two paths, this one sends the project id
                    // and name as empty.
                    BelrerixFaceSDKFactory.getBelrerixFaceSDKInterface().SilenceDetectAndAuthenticateFaceRegisterEx(activity,
                            faceData.idCard?.name ?: "",
                            faceData.idCard?.cardNum
                                    ?: "", BelrerixFaceSDKConstant.ID_TYPE_RESIDENT_IDENTITY_CARD, "", "",
                            AccountRepository.getUser()?.id?.toString()?:"", File(mImagePath),
                            File(PUT_SAMPLE_PATH),
                            callback)

                    it.onSuccess(callback.getResult())
                } catch (e: Exception) {
                    loadUserImage()
                    it.onError(e)
                }
            }
        } else {
            // The size check runs when the method is called, not at subscription. A 2048-byte
            // photo chooses the compare path and a 1024-byte one chooses registration.
            val file = File(mImagePath)
            if (file.exists() && file.length() > 1024) {
                return Single.create<WbFaceVerifyResult> {
                    try {
                        val activity = this.context as Activity
                        val callback = BelrerixFaceSDKCallbackImpl()

                        val externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                        // The compare path uses a different video file name from the registration
                        // paths.
                        val PUT_SAMPLE_PATH = externalFilesDir?.getAbsolutePath() + "/sample.mp4" //用户活体视频

                        var projectId = SpHelper.getString("key_project_id", "")
                        var projectName = SpHelper.getString("key_project_name", "")
                        if (TextUtils.isEmpty(projectId)) {
                            projectId = "00000000"
                        }
                        if (TextUtils.isEmpty(projectName)) {
                            projectName = "00000000"
                        }

                        SpHelper.saveData("isUpdate", false)

                        //与本地已有的用户照片做比对
                        BelrerixFaceSDKFactory.getBelrerixFaceSDKInterface().SilenceDetectFaceCompareEx(activity, projectId, projectName,
                                AccountRepository.getUser()?.id?.toString()?:"", file, File(PUT_SAMPLE_PATH),
                                callback)

                        it.onSuccess(callback.getResult())
                    } catch (e: Exception) {
                        loadUserImage()
                        it.onError(e)
                    }
                }
            } else {
                return Single.create<WbFaceVerifyResult> {
                    try {
                        val activity = this.context as Activity
                        val callback = BelrerixFaceSDKCallbackImpl()

                        val externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                        val PUT_SAMPLE_PATH = externalFilesDir?.getAbsolutePath() + "/face_auth_sample.mp4" //用户人脸样例视频

                        var projectId = SpHelper.getString("key_project_id", "")
                        var projectName = SpHelper.getString("key_project_name", "")
                        if (TextUtils.isEmpty(projectId)) {
                            projectId = "00000000"
                        }
                        if (TextUtils.isEmpty(projectName)) {
                            projectName = "00000000"
                        }
                        // This is the fallback registration path, taken when the stored photo is
                        // missing or too small to compare.
                        SpHelper.saveData("isUpdate", true)

                        BelrerixFaceSDKFactory.getBelrerixFaceSDKInterface().SilenceDetectAndAuthenticateFaceRegisterEx(activity,
                                faceData.idCard?.name ?: "",
                                faceData.idCard?.cardNum
                                        ?: "", BelrerixFaceSDKConstant.ID_TYPE_RESIDENT_IDENTITY_CARD, projectId, projectName,
                                AccountRepository.getUser()?.id?.toString()?:"", file,
                                File(PUT_SAMPLE_PATH),
                                callback)

                        it.onSuccess(callback.getResult())
                    } catch (e: Exception) {
                        loadUserImage()
                        it.onError(e)
                    }
                }
            }

        }

    }

    /**
     * Does nothing when the photo file exists or the user has no faceImage URL. Otherwise it
     * downloads in the background and discards both success and error, so callers get no signal
     * and must check the file again later.
     */
    override fun loadUserImage() {
        if (!File(mImagePath).exists()) {
            val faceImage = AccountRepository.getUser()?.faceImage
            if (faceImage != null) {
                Single.create<Any> {
                    // The synchronous execute runs on the io thread chosen below. An exception
                    // thrown by execute ends the Single with an error, which is then ignored.
                    val request: Request = Request.Builder().url(faceImage).build()
                    val client: OkHttpClient = OkHttpClient()
                    val call = client.newCall(request)
                    val response: Response = call.execute()

                    try {
                    // A non-success HTTP status writes no file.
                    if (response.isSuccessful) {
                        val inputStream = response.body()?.byteStream()
                        if (inputStream != null) {
                            val file = createFile()
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            val buf = ByteArray(1024)
                            try {
                                // use closes both the network stream and the file stream even when
                                // copying fails.
                                inputStream.use {
                                    FileOutputStream(file).use { fos ->
                                        var len: Int
                                        while (inputStream.read(buf, 0, 1024).also { len = it} != -1) {
                                            fos.write(buf, 0, len)
                                        }
                                        fos.flush()
                                    }
                                }
                            } catch (e: Exception) {
                                // The partial file is deleted so that the exists checks in init
                                // and loadUserImage do not treat a truncated download as a stored
                                // photo.
                                file.delete()
                                throw e
                            }
                        }
                    }
                    } finally {
                        // The body is closed on every path, including a non-success status.
                        response.body()?.close()
                    }
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {

                                },
                                {

                                })
            }
        }
    }

    override fun openCloudFaceService(faceData: FaceInputData,
                                      context: Context,
                                      listener: OnFaceListener?,
                                      is_show_fail_page: Boolean,
                                      compareType: String) {
        openCloudFaceService(faceData, context, is_show_fail_page, compareType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listener?.onLoginSuccess()
                    listener?.onSuccess(it)
                }, {
                    listener?.onFailed("-1", it.message ?: "")
                })
    }

    /**
     * Always points at the shared mImagePath, so the download overwrites the photo that the face
     * flows read.
     */
    private fun createFile(): File {
        return File(mImagePath)
    }

    /**
     * Always false for this implementation.
     */
    override fun isTencent() = false

    /**
     * Turns the SDK's asynchronous callback into a blocking getResult for the face flows. It is
     * single-use, because its latch can count down only once.
     */
    class BelrerixFaceSDKCallbackImpl : BelrerixFaceSDKCallback<Boolean> {
        /**
         * The first onSdkComplete releases every waiter, and later calls cannot block getResult
         * again.
         */
        private val counter: CountDownLatch = CountDownLatch(1)
        private var faceException: Exception? = null
        private val service: ExecutorService = Executors.newCachedThreadPool()
        /**
         * Set only on success. When neither this nor faceException is set, getResult throws an
         * ApiException.
         */
        private var resultReturn: WbFaceVerifyResult? = null

        /**
         * Success requires code 1 and a non-null result; the Boolean's value itself is not
         * checked. The result is built on io, and the latch is released on the main thread only
         * after that step finishes.
         */
        override fun onSdkComplete(code: Int, message: String?, e: Exception?, result: Boolean?) {
            AppLogger.e("onSdkComplete184", "code =$code,message=$message" + "result = " + result)

            Single.create<String> {
                if (code == 1 && result != null) {
                    resultReturn = WbFaceVerifyResult()
                    resultReturn?.let { data ->
                        data.userImageString = image2base64(mImagePath)
                        data.orderNo = ""
                        data.sign = ""
                        data.setIsSuccess(true)
                    }
                } else {
                    // Any other outcome becomes an ApiException with the SDK message and code -1;
                    // the e argument is not kept.
                    faceException = ApiException(message, -1)
                }

                it.onSuccess("")
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                // The latch is released on both success and error, so a failure
                                // while building the result cannot leave getResult waiting
                                // forever.
                                counter.countDown()
                            },
                            {
                                counter.countDown()
                            }
                    )
        }

        /**
         * The lock and the await are held together, so concurrent callers wait one after another.
         * Once the latch is open, each caller returns the same outcome.
         */
        fun getResult(): WbFaceVerifyResult {
            synchronized(this) {
                counter.await()
            }
            if (faceException != null) {
                // The stored failure is rethrown to the caller, which is the Single.create block
                // that turns it into onError.
                throw faceException!!
            }
            return resultReturn ?: throw ApiException("EXIDCardResult is null!", -1)
        }

    }

    /**
     * Blocking adapter for ID-card OCR. Unlike the face adapter, it releases the latch directly on
     * the thread the SDK calls back on.
     */
    private class IDCardScanResultListenerImpl : BelrerixFaceSDKCallback<IDInfo> {
        private var resultReturn: EXIDCardResult? = null
        private val counter: CountDownLatch = CountDownLatch(1)
        private var orcException: Exception? = null

        override fun onSdkComplete(code: Int, message: String?, e: Exception?, result: IDInfo?) {
            AppLogger.e("onSdkComplete141", "code =$code,message=$message" + "result = " + result)
            AppLogger.i("onSdkComplete144", Thread.currentThread().name)
            // Copies address, name, number, birth date, sex and nation from IDInfo into the
            // EXIDCardResult; any other outcome is stored as an ApiException.
            if (code == 1 && result != null) {
                resultReturn = EXIDCardResult()
                resultReturn?.let {
                    it.address = result.Address
                    it.name = result.name
                    it.cardNum = result.IdNum
                    it.birth = result.Birth
                    it.sex = result.Sex
                    it.nation = result.Nation
                }
            } else {
                orcException = ApiException(message, -1)
            }

            // Released on every path, so getResult returns or throws rather than waiting once the
            // SDK has called back.
            counter.countDown()
        }

        /**
         * Blocks until onSdkComplete runs, then either throws the stored exception or returns the
         * mapped card data.
         */
        fun getResult(): EXIDCardResult {
            counter.await()
            if (orcException != null) {
                throw orcException!!
            }
            return resultReturn ?: throw ApiException("EXIDCardResult is null!", -1)
        }
    }

}
