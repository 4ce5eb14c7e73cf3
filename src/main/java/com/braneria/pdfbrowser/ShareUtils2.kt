package com.braneria.pdfbrowser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

object ShareUtils2 {

    /** Sends the file to a WeChat friend through WeChat's share screen, via the app's file provider; without WeChat, says so. */
    fun shareWechatFriend(activity: Activity, file: File) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".file.provider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setComponent(ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"))
            .setType("*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show()
        }
    }
}
