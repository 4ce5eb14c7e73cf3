package tech.dg.telravik.videoupload;

import android.content.Context;
import android.text.TextUtils;

import com.telravik.server.data.rx.account.UserRepository;

import java.io.File;

/**
 * Stand-in for Tencent's VOD upload client (TXUGCPublish): its cloud takes no upload here, so a
 * publish with a signature and an existing video file uploads the file to the app's server (its
 * common upload), and completes on the main thread with the uploaded file's link as the video's
 * URL and its path as the video id.
 */
public class TXUGCPublish {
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
        UserRepository.Companion.uploadFile(param.videoPath, "video").subscribe(bean -> {
            TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            result.descMsg = bean.getInfo();
            result.videoId = bean.getData().getPath();
            result.videoURL = bean.getData().getUrl();
            result.coverURL = "";
            if (listener != null) {
                listener.onPublishProgress(video.length(), video.length());
                listener.onPublishComplete(result);
            }
        }, error -> {
            TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            result.retCode = -1;
            result.descMsg = error.getMessage();
            if (listener != null) {
                listener.onPublishComplete(result);
            }
        });
        return 0;
    }
}
