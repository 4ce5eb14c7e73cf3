package com.braneria

import android.app.Activity
import androidx.fragment.app.Fragment
import com.braneria.base.R
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem

/**
 * A left item that works like the back key.
 */
fun Activity.defaultLeftTopBarItem(icon: Int = R.drawable.login_icon_back): TopBarItem =
    TopBarItem.Builder().icon(icon).listener { onBackPressed() }.build(this, 0)

/**
 * A bar with the back item on the left and the title.
 */
fun Activity.titleBuilder(title: CharSequence?): TopBar.Builder =
    TopBar.Builder().left(defaultLeftTopBarItem()).title(title)

@JvmName("activityTitleBuilder")
fun titleBuilder(activity: Activity, title: CharSequence?) = activity.titleBuilder(title)

fun Fragment.titleBuilder(title: CharSequence?) = requireActivity().titleBuilder(title)

fun Activity.titleTopBar(title: CharSequence?): TopBar = titleBuilder(title).build(this)

@JvmName("activityTitleTopBar")
fun titleTopBar(activity: Activity, title: CharSequence?) = activity.titleTopBar(title)
