/*
 * A SurfaceView that creates its own MVideoPlayer and drives it from the surface lifecycle. Each
 * time the surface is created, the player is prepared with the path given to setPath, and when the
 * surface is destroyed, playback stops. setPath must be called before the surface is created,
 * because prePlay reads the field at that moment. On the first creation only, the view compares
 * the video's aspect ratio with its own and, if they differ, enlarges either its layout width or
 * its layout height.
 */
package com.braneria.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

public class MVideoPlayerSurfaceView extends SurfaceView {

    /**
     * Set on the first surfaceCreated so the resize runs only once. Later re-creations, including
     * one caused by the new layout params, only prepare the player again.
     */
    boolean mHasResize = false;

    private MVideoPlayer player;

    private String path;

    public MVideoPlayerSurfaceView(Context context) {
        super(context);
        init();
    }

    public MVideoPlayerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        final SurfaceHolder holder = getHolder();

        player = new MVideoPlayer(this);

        holder.addCallback(new SurfaceHolder.Callback() {
            public void surfaceChanged(SurfaceHolder holder, int format,
                                       int width, int height) {
            }

            public void surfaceCreated(SurfaceHolder holder) {
                // This runs before the once-only check, so the player is prepared with the current
                // path on every surface creation.
                player.prePlay(path);

                if (!mHasResize) {
                    mHasResize = true;
                } else {
                    return;
                }

                int mVideoWidth = player.getPlayerWidth();
                int mVideoHeight = player.getPlayerHeight();

                int width = getWidth();
                int height = getHeight();

                // An exact float comparison of the two height-to-width ratios: when the shapes are
                // equal, the layout is left untouched.
                if (mVideoHeight / (float) mVideoWidth == height / (float) width) {
                    return;
                }

                ViewGroup.LayoutParams vl = getLayoutParams();

                // Both view sides are at least the video's size. Example: a 1080x1920 view and a
                // 640x480 video give scale1 = 1920/480 = 4, scale2 = 1080/640 = 1.6875 and rate ≈
                // 2.37. The width becomes about 2560, so the view is about 2560x1920, the video's
                // 4:3 shape.
                if (width >= mVideoWidth && height >= mVideoHeight) {
                    float scale1 = height / (float) mVideoHeight;
                    float scale2 = width / (float) mVideoWidth;
                    float rate = (scale1 / scale2);
                    if (rate > 1) {
                        //width高于视频，高度是适应的，所以按照高度比例放大宽度，达到充满屏幕横向的目的
                        int videoWidthScall = (int) (width * rate);
                        vl.width = videoWidthScall;
                    } else {
                        rate = (scale2 / scale1);
                        if (rate > 1) {
                            int videoHeightScall = (int) (height * rate);
                            vl.height = videoHeightScall;
                        }
                    }
                } else if (width >= mVideoWidth) {//视图较高
                    // The view is at least as wide as the video but shorter. rate is the video's
                    // height-to-width ratio divided by the view's. Above 1, the height grows to
                    // the width times the video ratio; otherwise, the width grows by the inverse.
                    float scale1 = mVideoHeight / (float) height;
                    float scale2 = width / (float) mVideoWidth;
                    float rate = scale1 * scale2;
                    if (rate > 1) { //视图较长，
                        int videoHeightScall = (int) (height * rate);
                        vl.height = videoHeightScall;
                    } else {//视图较宽
                        rate = 1 / rate;
                        if (rate > 1) {
                            int videoWidthScall = (int) (width * rate);
                            vl.width = videoWidthScall;
                        }
                    }

                } else if (height >= mVideoHeight) {

                    float scale1 = height / (float) mVideoHeight;
                    float scale2 = mVideoWidth / (float) width;
                    float rate = scale1 * scale2;
                    if (rate > 1) {
                        int videoWidthScall = (int) (width * rate);
                        vl.width = videoWidthScall;
                    } else {
                        rate = (scale2 / scale1);
                        if (rate > 1) {
                            int videoWidthScall = (int) (width * rate);
                            vl.width = videoWidthScall;
                        }
                    }

                } else {
                    // The video exceeds the view on both sides. The same ratio test decides which
                    // side grows.
                    float scale1 = mVideoHeight / (float) height;
                    float scale2 = mVideoWidth / (float) width;
                    float rate = scale1 / scale2;
                    if (rate > 1) {
                        int videoHeightScall = (int) (height * rate);
                        vl.height = videoHeightScall;
                    } else {
                        rate = (scale2 / scale1);
                        if (rate > 1) {
                            int videoWidthScall = (int) (width * rate);
                            vl.width = videoWidthScall;
                        }
                    }
                }
                // The params are applied even when no branch changed a dimension.
                setLayoutParams(vl);
            }

            public void surfaceDestroyed(SurfaceHolder holder) {
                player.stopPlay();
            }
        });
    }

    public MVideoPlayer getPlayer() {
        return player;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
