package com.braneria

import android.view.View

/**
 * A screen that can put an empty or error page over its content.
 */
interface IEmptyController {

    /**
     * @param icon drawable shown above the message; 0 shows none
     * @param model when given, its title, icon, tips and button replace msg and icon
     */
    fun showEmpty(msg: String? = null, icon: Int = 0, model: Model? = null)

    fun hideEmpty()

    /**
     * The empty page's content; the button is shown only when btnText is given.
     */
    class Model(
        val title: String? = null,
        val icon: Int = 0,
        val tips: String? = null,
        val btnText: String? = null,
        val listener: View.OnClickListener? = null
    )
}
