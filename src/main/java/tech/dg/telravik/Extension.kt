/*
 * Activity and Fragment helpers for login checks, avatar loading and error display. The login
 * checks read AccountRepository. When no user is signed in, they open a login flow and return
 * false so the caller stops. The avatar loaders use GlideApp with the default avatar as both
 * placeholder and error image. handleError shows a dialog for connection and timeout failures and
 * a toast with the message for any other error.
 */
package tech.dg.telravik

import android.app.Activity
import android.content.Context
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.telravik.server.data.rx.account.AccountRepository
import com.braneria.base.BaseActivity
import com.braneria.extension.toast
import com.braneria.imageloader.glide.GlideApp

import java.net.ConnectException
import java.net.SocketTimeoutException

import tech.dg.telravik.helper.JVerificationHelper
import tech.dg.telravik.model.ILoginCallback
import tech.dg.telravik.ui.account.login.LoginByPhoneActivity

/**
 * 是否登录，如果没有登录则跳转
 */
fun Activity.isLoginOrOpen(): Boolean {
    // Opens phone login with no callback, so the caller has to check again later.
    if (AccountRepository.isLogin()) {
        return true
    } else {
        LoginByPhoneActivity.start(this, null)
    }
    return false
}

fun Activity.loadAvatar(imageView: ImageView, url: String) {
    GlideApp.with(imageView)
        .load(url)
        .error(R.drawable.default_avatar)
        .placeholder(R.drawable.default_avatar)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(imageView)
}

fun Activity.handleError(it: Throwable) {
    // Only these two exception types get the dialog; every other error goes to toast, even one
    // whose message is null.
    if(it is ConnectException || it is SocketTimeoutException){
        AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setTitle("提示")
            .setMessage("请检查网络是否正常")
            .setPositiveButton("确定", null)
            .show()
    }else {
        toast(it.message)
    }
}

/**
 * 是否登录，如果没有登录则跳转
 */
fun Fragment.isLoginOrOpen(context: Context, callback:ILoginCallback ?= null): Boolean {
    if (AccountRepository.isLogin()) {
        return true
    } else {
        // When the context is not a BaseActivity, nothing opens and the function still returns
        // false.
        if(context is BaseActivity)
            JVerificationHelper.login(context, object : JVerificationHelper.OnLoginListener {
                override fun onSuccess() {
                    callback?.onLoginSuccess()
                }

                // If JVerificationHelper login fails, it falls back to the phone login screen and
                // passes the callback on.
                override fun onFailed() {
                    LoginByPhoneActivity.start(context, callback)
                }

                // Cancelling does nothing, and the callback is not told.
                override fun onCancel() {

                }
            })
    }
    return false
}

/**
 * Same as Activity.loadAvatar but with no disk cache strategy set, so Glide's default applies.
 */
fun loadAvatar(imageView: ImageView, url: String) {
    GlideApp.with(imageView)
        .load(url)
        .error(R.drawable.default_avatar)
        .placeholder(R.drawable.default_avatar)
        .into(imageView)
}

/**
 * corners is the corner radius in pixels given to RoundedCorners.
 */
fun loadAvatarWithRoundCorner(imageView: ImageView, url: String,corners: Int) {
    GlideApp.with(imageView)
        .load(url)
        .error(R.drawable.default_avatar)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(corners)))
        .placeholder(R.drawable.default_avatar)
        .into(imageView)
}

fun Fragment.handleError(it: Throwable) {
    if(it is ConnectException || it is SocketTimeoutException){
        // Needs an attached fragment, because context is asserted non-null here.
        AlertDialog.Builder(context!!, R.style.AlertDialogCustom)
            .setTitle("提示")
            .setMessage("请检查网络是否正常")
            .setPositiveButton("确定", null)
            .show()
    }else {
        toast(it.message)
    }
}
