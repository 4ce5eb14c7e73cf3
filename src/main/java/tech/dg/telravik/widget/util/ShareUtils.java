/*
 * Shares to WeChat in two ways. One sends a bundled picture to Moments through the SDK's API
 * object. The other hands a file to WeChat's share screen through an explicit intent. Both show
 * the same toast instead of sharing when WeChat is not available.
 */
package tech.dg.telravik.widget.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

import tech.dg.telravik.R;

public class ShareUtils {

    /**
     * Shares the app's share picture to WeChat Moments.
     */
    public static void shareToWechat(Activity activity, IWXAPI api) {
        // Checks this before decoding the picture, so no bitmap is built when WeChat is absent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap img = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share);
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(img));
        // The thumbnail is a separate copy scaled to 120x150 px, sent along with the full image.
        msg.setThumbImage(Bitmap.createScaledBitmap(img, 120, 150, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Hands the file to WeChat's "send to friend" screen.
     */
    public static void shareWechatFriend(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An explicit component targets WeChat's image-share activity directly. If it is absent,
        // startActivity throws and the catch below shows the toast.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("*/*");
        // The authority is the package name plus ".file.provider" and must match a provider
        // declared for the app. This call sits outside the try block.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".file.provider", file));
        // Lets the receiving app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
