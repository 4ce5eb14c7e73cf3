/*
 * Lists supervision actions and handles the QR scan result. Choosing the scan item asks for the
 * camera permission and, if it is granted, starts CaptureActivity with request code 0.
 * onActivityResult picks up that code and opens the scanned text as a web page. The face-scan item
 * only shows a message that it is not open yet, and start is how other screens open this one.
 */
package tech.dg.telravik.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.braneria.adapter.SimpleAdapter
import com.braneria.adapter.SimpleItem
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.permission.OnPermissionResultListener
import com.braneria.permission.PermissionResult
import com.braneria.permission.Permissions
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar
import com.braneria.webpage.WebActivity
import kotlin.collections.listOf
import tech.dg.telravik.databinding.ActivitySuperviseBinding
import tech.dg.telravik.ui.apply.CaptureActivity

class SuperviseActivity : BaseViewBindingActivity<ActivitySuperviseBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivitySuperviseBinding
        get() = ActivitySuperviseBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Item ids 1 and 2 are what the click listener switches on, so changing an id here needs
        // the matching branch changed too.
        val adapter = SimpleAdapter.Builder()
                .item(listOf(
                        SimpleItem.Default(1, "扫码 - 查看工人培训记录"),
                        SimpleItem.Default(2, "扫脸 - 查看工人培训记录")
                ))
                .build()
        binding.rvSupervise.adapter = adapter
        adapter.setOnItemClickListener { _, item, _ ->
            when (item.id()) {
                1 -> {
                    Permissions.request(
                        this, arrayOf(Manifest.permission.CAMERA),
                        object : OnPermissionResultListener {
                            override fun allGranted(grantedPermissions: java.util.ArrayList<PermissionResult>) {
                                // Request code 0 must match the branch in onActivityResult, or the
                                // scan result is ignored.
                                CaptureActivity.start(this@SuperviseActivity, 0)
                            }

                            override fun denied(grantedPermissions: java.util.ArrayList<PermissionResult>, deniedPermissions: java.util.ArrayList<PermissionResult>) {
                                // A denial only shows a toast, and the scanner is not opened.
                                toast(this@SuperviseActivity, "需要授权权限才能使用")
                            }
                        }
                    )
                }
                2 -> toast(this, "该功能暂没开放!")
            }
        }
    }

    override fun getTopBar(): TopBar {
        return titleTopBar("督导")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> if (data != null) {
                // A result with no extras is dropped without any message.
                val bundle = data.extras ?: return

                // A result of 0 means a decoded code and 1 a failed decode; any other value does
                // nothing.
                if (bundle.getInt("result") == 0) {
                    val resultString = bundle.getString("string")
                    AppLogger.d("Logger", resultString)
                    try {
                        // A missing string is turned into an exception, so it reaches the same
                        // catch and toast as a failure to open the page.
                        val workerCard = resultString ?: throw IllegalArgumentException("识别失败!")
                        // The scanned text is opened directly as the page address, with zoom
                        // disabled.
                        WebActivity.openWithZoom(this, workerCard, false)
                    } catch (e: Exception) {
                        AppLogger.e("Logger", e)
                        toast(this, "发生未知错误，请重新扫描二维码")
                    }
                } else if (bundle.getInt("result") == 1) {
                    toast(this, "解析二维码失败")
                }
            }
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SuperviseActivity::class.java))
        }
    }
}
