/*
 * Defines one contract for ID-card OCR and face verification, so callers can switch between two
 * implementations built by getIdCardInterface. The OCR demo and the cloud face service each come
 * as a listener form and as an RxJava Single form. The face check takes either a prepared
 * FaceInputData or a raw ID number and name. The companion object keeps the last helper it built
 * until reset clears it.
 */
package cn.telravik.libauthsdk

import android.app.Activity
import android.content.Context

import com.braneria.android.logger.AppLogger
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import net.belrerix.facesdk.BelrerixFaceSDKCallback
import net.belrerix.facesdk.sdk.http.IDInfo

interface IIdCardInterface {

    companion object {
        const val KEY_SDK_CONFIG = "face:config:key"

        /**
         * References the helper most recently returned by getIdCardInterface, or null after reset.
         */
        private var face : IIdCardInterface? = null

        // type 1 selects the Belrerix implementation, anything else the Tencent OCR one
        fun getIdCardInterface(context: Context, type : Int) :IIdCardInterface {
            val helper: IIdCardInterface
            if (type == 1) {
                helper = BelrerixIdCardHelper(context)
            } else {
                helper = IdCardOcrHelper(context)
            }
            // Each call builds a new helper and overwrites the stored one rather than reusing it.
            face = helper
            AppLogger.d("IIdCardInterface", helper.javaClass.simpleName)
            return helper
        }

        fun reset() {
            face = null
        }
    }

    fun getFrontImagePath(context: Context): String

    fun getBackImagePath(context: Context): String

    fun getBase64Image(): String

    fun init(context: Context)

    fun startOcrDemo(ocrData: OrcInputData): Single<EXIDCardResult>

    /**
     * Listener form of the OCR demo; with the null default no callback is given.
     */
    fun startOcrDemo(
        ocrData: OrcInputData,
        listener: OnOcrListener? = null
    )

    fun startFaceAuth(
        activity: Activity,
        idCard: String,
        name: String,
        callback: BelrerixFaceSDKCallback<Boolean>
    )

    fun startFrontOcr(activity: Activity, callback: BelrerixFaceSDKCallback<IDInfo>)

    fun startBackOcr(activity: Activity, callback: BelrerixFaceSDKCallback<IDInfo>)

    fun isTencent(): Boolean

    /**
     * Default values declared on these overloads apply to every implementation, because overriding
     * functions in Kotlin cannot redeclare them.
     */
    fun openCloudFaceService(
        faceData: FaceInputData,
        context: Context,
        listener: OnFaceListener?,
        is_show_fail_page: Boolean = true,
        compareType:String = "none"
    )

    fun openCloudFaceService(
        context: Context,
        idCard: String,
        name: String,
        listener: OnFaceListener?,
        is_show_fail_page: Boolean = true
    ): Disposable

    fun openCloudFaceService(
        faceData: FaceInputData,
        context: Context,
        is_show_fail_page: Boolean = true,
        compareType:String = "none"
    ): Single<WbFaceVerifyResult>

    fun openCloudFaceService(
        context: Context,
        idCard: String,
        name: String,
        is_show_fail_page: Boolean = true
    ): Single<WbFaceVerifyResult>

    fun loadUserImage()

}
