package tech.dg.telravik.videoupload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

/**
 * Stand-in for the Tencent Cloud VOD publisher (a cloud upload service): a publish with a
 * signature and an existing video file completes at once on the main thread, the video's URL
 * being the local file's URI.
 */
public class TXUGCPublish {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0 when the publish starts, -1 (and no callback) without a signature or a video file.
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        File video = param.videoPath == null ? null : new File(param.videoPath);
        if (TextUtils.isEmpty(param.signature) || video == null || !video.isFile()) {
            return -1;
        }
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.descMsg = "";
        result.videoId = video.getName();
        result.videoURL = Uri.fromFile(video).toString();
        result.coverURL = "";
        handler.post(() -> {
            if (listener != null) {
                listener.onPublishProgress(video.length(), video.length());
                listener.onPublishComplete(result);
            }
        });
        return 0;
    }
}
