/*
 * One MediaPlayer serves every url: load resets it and prepares asynchronously, and the prepared
 * listener starts playback only if play asked for it, which lets preload warm a url that a later
 * play starts without reloading. Flags track the current url: prepared gates pause, resume,
 * progress and isPlaying; started makes onPlayFirstStart fire once per loaded url; watchEnd marks
 * completion. A self-reposting main-thread runnable reports progress while playing and is removed
 * on pause, completion and stop. The TextureView's surface is handed to the player when available
 * and withdrawn when destroyed.
 */
package com.braneria.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Plays one video url at a time with MediaPlayer, drawn in a TextureView added to the view given
 * to prepare. Progress and duration are in seconds; progress is reported once a second.
 */
public class VideoPlayer implements TextureView.SurfaceTextureListener {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself each second until removed; start and resume remove it before posting, so only
     * one chain runs.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onPlayProgress(getProgress(), getDuration());
            handler.postDelayed(this, 1000);
        }
    };
    private final TextureView textureView;
    private OnPlayerListener listener;
    private String url;
    private boolean prepared;
    private boolean startWhenPrepared;
    /**
     * Whether onPlayFirstStart has fired for the loaded url; load clears it.
     */
    private boolean started;
    private boolean watchEnd;
    private int duration;
    /**
     * Kept across loads and applied on every start.
     */
    private float speed = 1f;

    public VideoPlayer(Context context) {
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            // Milliseconds to whole seconds, truncated: 90500 ms gives 90.
            duration = mp.getDuration() / 1000;
            if (listener != null) listener.onLoadingEnd();
            // A play that arrived while preparing starts here.
            if (startWhenPrepared) start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            watchEnd = true;
            handler.removeCallbacks(progressTick);
            if (listener != null) listener.onPlayEnd();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            if (listener != null) listener.onNetErr();
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
    }

    /** Adds the video surface to the given view, filling it. */
    public void prepare(ViewGroup videoView) {
        videoView.addView(textureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setOnPlayerListener(OnPlayerListener listener) {
        this.listener = listener;
    }

    /** Loads the url without starting it, so a later play of the same url starts at once. */
    public void preload(String url) {
        load(url, false);
    }

    public void play(String url, String title, boolean vertical) {
        if (listener != null) {
            listener.onPlayTitleChange(title);
            listener.onPlayRotationChange(vertical);
        }
        // Same url means no reload. Before preparation ends, the flag defers the start to the
        // prepared listener; once prepared it starts at once, and a video already playing restarts
        // its progress ticks and reports onPlayStart again.
        if (url.equals(this.url)) {
            startWhenPrepared = true;
            if (prepared) start();
        } else {
            load(url, true);
        }
    }

    private void load(String url, boolean startWhenPrepared) {
        // reset returns the player to its idle state, the only one in which setDataSource is
        // allowed, and every per-url flag restarts with it.
        mediaPlayer.reset();
        this.url = url;
        this.startWhenPrepared = startWhenPrepared;
        prepared = false;
        started = false;
        watchEnd = false;
        duration = 0;
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            // Forgetting the url lets a later play of the same url load again instead of waiting
            // on a prepare that never began.
            this.url = null;
            if (listener != null) listener.onNetErr();
            return;
        }
        if (listener != null) listener.onLoading();
        mediaPlayer.prepareAsync();
    }

    private void start() {
        startWhenPrepared = false;
        watchEnd = false;
        mediaPlayer.start();
        // Speed is set after start, so a rate chosen while stopped or paused takes effect; at 1
        // nothing is set.
        if (speed != 1f) mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
        // Without a listener, started stays unchanged, so onPlayFirstStart fires on the first
        // start after one is set.
        if (listener == null) return;
        if (!started) listener.onPlayFirstStart();
        started = true;
        listener.onPlayStart();
    }

    public void pause() {
        if (!isPlaying()) return;
        mediaPlayer.pause();
        handler.removeCallbacks(progressTick);
        if (listener != null) listener.onPlayPause();
    }

    public void resume() {
        if (!prepared) return;
        // Needs only prepared, so after completion this starts the video again, which MediaPlayer
        // plays from the beginning.
        mediaPlayer.start();
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
        if (listener != null) listener.onPlayResume();
    }

    /** Stops and forgets the url; play loads it again. The duration stays until another video is loaded. */
    public void stop() {
        // Called while prepared is still true, so the listener can read getProgress before reset
        // drops the position.
        if (listener != null) listener.onPrePlayStop();
        handler.removeCallbacks(progressTick);
        mediaPlayer.reset();
        // watchEnd is not cleared, so isWatchEnd still reports a finished video after stopping.
        url = null;
        prepared = false;
        startWhenPrepared = false;
        if (listener != null) listener.onPlayStop();
    }

    public void seekTo(int seconds) {
        // Seconds to milliseconds, e.g. 75 becomes 75000.
        mediaPlayer.seekTo(seconds * 1000);
    }

    /** Plays at the given rate (1 is normal speed), from now if playing, else from the next start. */
    public void speedPlay(float rate) {
        speed = rate;
        if (isPlaying()) mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(rate));
    }

    public boolean isPlaying() {
        // An unloaded or preparing player reports false without asking MediaPlayer.
        return prepared && mediaPlayer.isPlaying();
    }

    public int getProgress() {
        return prepared ? mediaPlayer.getCurrentPosition() / 1000 : 0;
    }

    public int getDuration() {
        return duration;
    }

    /** 1 once the video has played to its end, else 0. */
    public int isWatchEnd() {
        return watchEnd ? 1 : 0;
    }

    /** Degrees the picture is turned, e.g. 270 to show a landscape video on a portrait screen. */
    public int getRenderRotation() {
        // This is the rotation of the view, not of the decoded video; a fractional angle is
        // truncated.
        return (int) textureView.getRotation();
    }

    public void setRenderRotation(int degrees) {
        textureView.setRotation(degrees);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mediaPlayer.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mediaPlayer.setSurface(null);
        // True lets the TextureView release its SurfaceTexture; a new one arrives through
        // onSurfaceTextureAvailable.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public interface OnPlayerListener {
        void onPlayFirstStart();

        void onPlayTitleChange(String title);

        void onPlayEnd();

        void onPlayProgress(int progress, int max);

        void onPrePlayStop();

        void onPlayStart();

        void onPlayStop();

        void onPlayResume();

        void onPlayPause();

        void onPlayRotationChange(boolean vertical);

        void onPlayWithPdfFile(String pdfFileUrl);

        void onNetErr();

        void onLoading();

        void onLoadingEnd();

        void onNetStatus(Object player, Bundle param);
    }

    /** A listener that does nothing, to override only the events needed. */
    public abstract static class OnSimplePlayerListener implements OnPlayerListener {
        @Override
        public void onPlayFirstStart() {
        }

        @Override
        public void onPlayTitleChange(String title) {
        }

        @Override
        public void onPlayEnd() {
        }

        @Override
        public void onPlayProgress(int progress, int max) {
        }

        @Override
        public void onPrePlayStop() {
        }

        @Override
        public void onPlayStart() {
        }

        @Override
        public void onPlayStop() {
        }

        @Override
        public void onPlayResume() {
        }

        @Override
        public void onPlayPause() {
        }

        @Override
        public void onPlayRotationChange(boolean vertical) {
        }

        @Override
        public void onPlayWithPdfFile(String pdfFileUrl) {
        }

        @Override
        public void onNetErr() {
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onLoadingEnd() {
        }

        @Override
        public void onNetStatus(Object player, Bundle param) {
        }
    }
}
