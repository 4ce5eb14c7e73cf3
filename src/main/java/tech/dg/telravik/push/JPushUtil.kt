/*
 * Links the current account to push, crash-report and analytics services at sign-in and unlinks
 * push and analytics at sign-out, reading the user from AccountRepository each time.
 */
package tech.dg.telravik.push

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.android.logger.AppLogger
import com.braneria.kv_cache.DataInterface
import com.braneria.kv_cache.SpHelper
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent

fun setAlias(context: Context) {
    val userId = (AccountRepository.getUser()?.id ?: 0)
    CrashReport.setUserId(userId.toString())
    MobclickAgent.onProfileSignIn("$userId")
    // The alias is the user id followed by the device id, so id 42 and device abc give 42abc; with
    // no user the id is 0.
    val uuid = "$userId${DataInterface.getDeviceId()}"
    val alias = HashMap<String, String>()
    alias["uuid"] = uuid
    JPushInterface.setAlias(context, userId, alias["uuid"])
    val key = "jpush-device-token"
    val token = SpHelper.getString(key)
    // A blank stored token skips server registration, and the result of the call is only logged.
    if(token.isNotBlank()){
        UserRepository.registerJPushDeviceToken(token).subscribe({
            AppLogger.i("onRegisterJPushDeviceToken Success", it)
        }, {
            AppLogger.e("onRegisterJPushDeviceToken Failed", it)
        })
    }
}

fun deleteAlias(context: Context) {
    val user = AccountRepository.getUser()
    // With no signed-in user, nothing is unlinked.
    if (user != null) {
        val userId = user.id ?: 0
        JPushInterface.deleteAlias(context, userId)
        MobclickAgent.onProfileSignOff()
    }
}
