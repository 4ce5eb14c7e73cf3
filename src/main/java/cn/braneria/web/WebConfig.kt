package cn.braneria.web

import java.io.Serializable

/**
 * What a [CommonWebActivity] page shows.
 *
 * @param titleRequire the top bar follows the page's own title
 * @param backMode 0: back steps through the page history first; 1: back closes the page
 * @param title the top bar's title until (or unless) the page gives one
 * @param isShowKeyboard the window resizes for the soft keyboard, so inputs stay visible
 * @param supportZoom pinch zoom is allowed
 * @param titleColor colour of the top bar's title, null for the bar's own
 * @param clearCache the WebView cache is cleared before loading
 */
data class WebConfig(
    val titleRequire: Boolean = false,
    val backMode: Int = 0,
    val title: String? = null,
    val isShowKeyboard: Boolean = false,
    val supportZoom: Boolean = false,
    val titleColor: Int? = null,
    val url: String,
    val clearCache: Boolean = false
) : Serializable
