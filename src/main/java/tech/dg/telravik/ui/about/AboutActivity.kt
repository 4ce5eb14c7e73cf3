/*
 * Shows the app's version and two buttons that open the agreement and privacy pages in
 * WebActivity. onCreate fills the version label from getVersionName, which reads this app's
 * package info from PackageManager. It wires each button to a URL taken from string resources
 * through DataInterface.context.
 */
package tech.dg.telravik.ui.about

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater

import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.kv_cache.DataInterface
import com.braneria.topnavbar.TopBar
import com.braneria.webpage.WebActivity

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityAboutBinding

class AboutActivity : BaseViewBindingActivity<ActivityAboutBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityAboutBinding
        get() = ActivityAboutBinding::inflate

    override fun getTopBar(): TopBar {
        return leftBackTopBar("设置")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The label is rebuilt on each onCreate. If the package lookup fails, only the prefix is
        // shown with nothing after it.
        binding.tvVersion.text = "Version ${getVersionName(this)}"

        binding.btnLaw.setOnClickListener {
            WebActivity.openWithZoom(
                this,
                DataInterface.context.getString(R.string.s_agreement_url),
                true
            )
        }

        binding.btnEvaluate.setOnClickListener {
        }

        binding.btnUserPrivate.setOnClickListener {
            WebActivity.openWithZoom(
                this,
                DataInterface.context.getString(R.string.s_user_privacy_url),
                true
            )
        }
    }
    /**
     * Looks up this app's own package by context.packageName and returns its versionName. A
     * NameNotFoundException is logged under the class's simple name, and the method then returns
     * an empty string instead of throwing.
     */
    private fun getVersionName(context: Context): String {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            return packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            AppLogger.e(AboutActivity::class.java.simpleName, e)
        }
        return ""
    }

    private fun getVersionCode(context: Context): Long {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            return packageInfo.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            AppLogger.e(AboutActivity::class.java.simpleName, e)
        }
        return 0
    }
}
