/*
 * Hosts SdkTaskFragment in one container, with no action bar and a white status bar with dark
 * icons; other screens open it through start.
 */
package com.solvario.sdk

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.braneria.SystemBarConfig
import com.braneria.base.BaseActivity
import com.braneria.topnavbar.TopBar

class SdkTaskActivity : BaseActivity() {
    companion object{
        /**
         * Opens this screen from the given activity with an explicit intent that carries no
         * extras.
         */
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, SdkTaskActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sdk_task)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_dg_sdk_content, SdkTaskFragment())
                    .commitAllowingStateLoss()
        }

    }

    override fun getTopBar(): TopBar? {
        return TopBar.NO_ACTION_BAR
    }

    override fun createSystemBarConfig(): SystemBarConfig? {
        return SystemBarConfig.Builder()
                .setStatusBarColor(Color.WHITE)
                .setNavigationBarStyle(SystemBarConfig.SystemBarFontStyle.DARK)
                .setStatusBarFontStyle(SystemBarConfig.SystemBarFontStyle.DARK)
                .build()
    }

}
