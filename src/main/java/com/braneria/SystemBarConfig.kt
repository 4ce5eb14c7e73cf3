package com.braneria

import android.graphics.Color

/**
 * How a screen colours its status and navigation bars. A null colour or style leaves that bar as
 * it is.
 */
class SystemBarConfig private constructor(
    val statusBarColor: Int?,
    val statusBarFontStyle: SystemBarFontStyle?,
    val navigationBarColor: Int?,
    val navigationBarStyle: SystemBarFontStyle?,
    val statusBarImmersed: Boolean,
    val navigationBarImmersed: Boolean
) {
    /**
     * @param statusBarImmersed true to draw the content under a transparent status bar
     */
    @JvmOverloads
    constructor(statusBarImmersed: Boolean, fontStyle: SystemBarFontStyle? = null) :
            this(if (statusBarImmersed) Color.TRANSPARENT else null, fontStyle, null, null, statusBarImmersed, false)

    constructor(statusBarColor: Int, fontStyle: SystemBarFontStyle) :
            this(statusBarColor, fontStyle, null, null, false, false)

    /**
     * DARK: dark icons for a light bar; LIGHT: light icons for a dark bar.
     */
    enum class SystemBarFontStyle { DARK, LIGHT }

    class Builder {
        private var statusBarColor: Int? = null
        private var statusBarFontStyle: SystemBarFontStyle? = null
        private var navigationBarColor: Int? = null
        private var navigationBarStyle: SystemBarFontStyle? = null
        private var statusBarImmersed = false
        private var navigationBarImmersed = false

        fun setStatusBarColor(color: Int) = apply { statusBarColor = color }
        fun setStatusBarFontStyle(style: SystemBarFontStyle) = apply { statusBarFontStyle = style }
        fun setNavigationBarColor(color: Int) = apply { navigationBarColor = color }
        fun setNavigationBarStyle(style: SystemBarFontStyle) = apply { navigationBarStyle = style }
        fun setStatusBarImmersed(immersed: Boolean) = apply { statusBarImmersed = immersed }
        fun setNavigationBarImmersed(immersed: Boolean) = apply { navigationBarImmersed = immersed }

        fun build() = SystemBarConfig(statusBarColor, statusBarFontStyle, navigationBarColor, navigationBarStyle,
            statusBarImmersed, navigationBarImmersed)
    }
}
