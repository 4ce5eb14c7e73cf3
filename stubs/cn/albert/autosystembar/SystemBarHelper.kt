// Stand-in for AutoSystemBar's SystemBarHelper: sets the window's bar colours and icon styles.
package cn.albert.autosystembar

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class SystemBarHelper private constructor(private val activity: Activity) {

    private val insetsController get() = WindowInsetsControllerCompat(activity.window, activity.window.decorView)

    fun setStatusBarColor(color: Int) {
        activity.window.statusBarColor = color
    }

    fun setNavigationBarColor(color: Int) {
        activity.window.navigationBarColor = color
    }

    /**
     * @param style STATUS_BAR_DARK_FONT_STYLE (2) for dark icons, STATUS_BAR_LIGHT_FONT_STYLE (1) for light ones
     */
    fun statusBarFontStyle(style: Int) {
        insetsController.isAppearanceLightStatusBars = style == STATUS_BAR_DARK_FONT_STYLE
    }

    fun navigationBarStyle(style: Int) {
        insetsController.isAppearanceLightNavigationBars = style == STATUS_BAR_DARK_FONT_STYLE
    }

    fun enableImmersedStatusBar(immersed: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, !immersed)
    }

    fun enableImmersedNavigationBar(immersed: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, !immersed)
    }

    class Builder {
        fun into(activity: Activity) = SystemBarHelper(activity)
    }

    companion object {
        const val STATUS_BAR_DARK_FONT_STYLE = 2
        const val STATUS_BAR_LIGHT_FONT_STYLE = 1
    }
}
