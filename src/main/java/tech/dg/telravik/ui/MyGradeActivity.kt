/*
 * Hosts AchievementFragment full-screen inside csl_fragment_container, under an immersed status
 * bar with dark icons and text.
 */
package tech.dg.telravik.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.braneria.SystemBarConfig
import com.braneria.base.BaseActivity
import tech.dg.telravik.R
import tech.dg.telravik.ui.main.grade.AchievementFragment

class MyGradeActivity: BaseActivity() {

    companion object {
        private const val TAG = "MyGradeActivity"
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MyGradeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_achivement)
        // After recreation the fragment manager restores the existing fragment, so adding it only
        // on first creation avoids stacking a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.csl_fragment_container, AchievementFragment())
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * Immersion lets the fragment's content draw behind the status bar; the DARK font style keeps
     * the status icons readable on a light background.
     */
    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig.Builder()
            .setStatusBarImmersed(true)
            .setStatusBarFontStyle(SystemBarConfig.SystemBarFontStyle.DARK)
            .build()
    }
}
