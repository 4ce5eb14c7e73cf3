/*
 * Starts the Tencent X5 web core setup on AppStarter.BACKGROUND_EXECUTOR and records, through two
 * volatile flags, when the core and view init callbacks have arrived. init resets both flags,
 * applies the TBS settings and download listener, then calls QbSdk.initX5Environment.
 * isInitFinished reports true only after both callbacks have run since the latest init. The single
 * instance comes from a lazy delegate.
 */
package tech.dg.telravik.helper

import android.content.Context
import android.util.Log
import com.braneria.android.logger.AppLogger
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener
import tech.dg.telravik.AppStarter

class QbSdkHelper {

    companion object {

        private const val TAG = "QbSdkHelper"

        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still create a single
         * QbSdkHelper.
         */
        private val instanceLazy = lazy { QbSdkHelper() }

        val instance: QbSdkHelper by instanceLazy
    }

    /**
     * Volatile because the flags are written from the executor and SDK callbacks and read by
     * isInitFinished on whatever thread calls it.
     */
    @Volatile
    private var isCoreInitFinished = false
    @Volatile
    private var isViewInitFinished = false

    fun init(context: Context) {
        AppStarter.BACKGROUND_EXECUTOR.submit {
            isCoreInitFinished = false
            isViewInitFinished = false
            val map: MutableMap<String, Any> = HashMap()
            map["use_speedy_classloader"] = true // 开启加速腾讯内核加载优化
            map["use_dexloader_service"] = true
            QbSdk.initTbsSettings(map)

            // 允许非 Wi-Fi 的情况下，下载内核
            QbSdk.setDownloadWithoutWifi(true)

            QbSdk.setTbsListener(object : TbsListener {
                override fun onDownloadFinish(p0: Int) {
                    // Any result code other than 100 starts the kernel download again through
                    // TbsDownloader.
                    if (p0 != 100) {
                        TbsDownloader.startDownload(context.applicationContext)
                    }

                    Log.e(TAG, "onDownloadFinish: $p0")
                }

                override fun onInstallFinish(p0: Int) {
                    Log.e(TAG, "onInstallFinish: $p0")
                }

                override fun onDownloadProgress(p0: Int) {
                    Log.e(TAG, "onDownloadProgress: $p0")
                }

            })

            QbSdk.initX5Environment(
                context.applicationContext,
                object : QbSdk.PreInitCallback {

                    override fun onViewInitFinished(isFinished: Boolean) {
                        AppLogger.i(TAG, "onViewInitFinished")
                        //x5內核初始化完成的回调
                        isViewInitFinished = true
                        Log.e(TAG, "onViewInitFinished: $isViewInitFinished")
                    }

                    override fun onCoreInitFinished() {
                        AppLogger.i(TAG, "onCoreInitFinished")
                        isCoreInitFinished = true
                        Log.e(TAG, "onCoreInitFinished: $isCoreInitFinished")
                    }
                }
            )
        }
    }

    fun isInitFinished(): Boolean = isCoreInitFinished && isViewInitFinished
}
