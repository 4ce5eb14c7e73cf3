/*
 * Plays a recorded video file onto a given SurfaceView through a MediaPlayer and reports progress
 * to an optional MVideoPlayListener. prePlay must come first: it creates and prepares the player,
 * fits the surface to the video's aspect ratio and reports the duration. startPlay then starts
 * playback and posts a runnable that reports the position once a second. The player reference and
 * the isPlaying flag are the shared state. pause clears the flag, which ends the progress loop,
 * while stopPlay and completion release the player so a later prePlay can build a new one.
 */
package com.braneria.face;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

public class MVideoPlayer implements MediaPlayer.OnCompletionListener {

    private MediaPlayer player;
    /**
     * True only between startPlay and a pause, stop or completion; the progress runnable keeps
     * posting itself only while this is set.
     */
    private boolean isPlaying = false;
    private SurfaceHolder holder;
    private SurfaceView mSurfaceView;
    /**
     * Created on the constructing thread's looper, which then runs the progress runnable.
     */
    private Handler handler;
    /**
     * Reports the position in milliseconds every 1000 ms while playing with a listener set, and
     * otherwise removes itself.
     */
    private final Runnable mPlayTimeRunable = new Runnable(){
        @Override
        public void run() {
            if (isPlaying && listener != null){
                listener.onPlaying(player.getCurrentPosition());
                handler.postDelayed(this, 1000);
            }else {
                handler.removeCallbacks(this);
            }
        }
    };
    private MVideoPlayListener listener;

    public MVideoPlayer(SurfaceView surfaceView){
        this.mSurfaceView = surfaceView;
        this.holder = surfaceView.getHolder();
        this.handler = new Handler();
    }

    /**
     * Video width in pixels, or -1 when no player exists, that is before prePlay or after release.
     */
    public int getPlayerWidth(){
        if (player!=null){
            return player.getVideoWidth();
        }else {
            return -1;
        }
    }

    public int getPlayerHeight(){
        if (player!=null){
            return player.getVideoHeight();
        }else {
            return -1;
        }
    }

    public void setPlayListener(MVideoPlayListener listener){
        this.listener = listener;
    }

    public void prePlay(final String mRecordFile){
        // Returns silently while a player exists, so stopPlay or completion must come before
        // preparing another file.
        if (isPlaying || player != null){
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDisplay(holder);
            player.setOnCompletionListener(this);
            player.setDataSource(mRecordFile);
            // Prepared synchronously, so the duration reported below is already known.
            player.prepare();
            player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    // Zero sizes are skipped because they would divide by zero below.
                    if (width == 0 || height == 0){
                        return;
                    }
                    // Fits the surface inside its parent while keeping the video aspect ratio
                    View changeSurface = mSurfaceView;
                    ViewGroup parent = (ViewGroup) changeSurface.getParent();
                    int parentWidth = parent.getWidth();
                    int parentHeight = parent.getHeight();
                    ViewGroup.LayoutParams layoutParams = changeSurface.getLayoutParams();
                    // For example, a 1280 x 720 video in a 1080 x 1920 parent gives scales 1.19
                    // and 0.38, so the width becomes 1080 and the height 720*1080/1280 = 607 in
                    // integer math.
                    float widthScale = width * 1.0f / parentWidth;
                    float heightScale = height * 1.0f / parentHeight;
                    if (widthScale > heightScale){
                        layoutParams.width = parentWidth;
                        layoutParams.height = height * parentWidth / width;
                    }else {
                        layoutParams.width = width * parentHeight / height;
                        layoutParams.height = parentHeight;
                    }
                    changeSurface.setLayoutParams(layoutParams);
                }
            });
            player.seekTo(1);
            new Thread(new Runnable() {
                @Override
                public void run() {
                }
            }).start();
            if (listener != null){
                listener.onPlayPre(player.getDuration());
            }
        } catch (Exception e) {
            // Any failure releases the half-built player, deletes the video file at the given path
            // and reports the error.
            if (player != null){
                player.release();
                player = null;
            }
            File file = new File(mRecordFile);
            if (file.exists()){
                file.delete();
            }
            if (listener != null){
                listener.onPlayError(e);
            }
        }
    }

    public void startPlay(){
        if (isPlaying){
            return;
        }
        // Without a prepared player this does nothing.
        if (player != null){
            player.start();
            isPlaying = true;
            if (listener != null){
                listener.onPlayStart();
            }
            handler.post(mPlayTimeRunable);
        }
    }

    public void pause(){
        // The listener hears about the pause even when nothing was playing.
        if (isPlaying && player != null){
            player.pause();
            isPlaying = false;
        }
        if (listener != null){
            listener.onPlayPause();
        }
    }

    public void stopPlay(){
        // Acts only when a player exists; releasing it lets the next prePlay proceed.
        if (player != null){
            player.stop();
            player.release();
            player = null;
            isPlaying = false;
            if (listener != null){
                listener.onPlayStop();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion releases the player and reports the finish only when playback was marked as
        // playing.
        if (isPlaying && player != null){
            player.stop();
            player.release();
            player = null;
            isPlaying = false;
            if (listener != null){
                listener.onPlayFinish();
            }
        }
    }
}
