/*
 * Callbacks MVideoPlayer sends as playback is prepared, runs, pauses, stops, fails or finishes.
 */
package com.braneria.face;

public interface MVideoPlayListener {
    void onPlayPre(int videoTime);
    void onPlayStart();
    void onPlaying(int time);
    void onPlayError(Exception e);
    void onPlayFinish();
    void onPlayStop();
    void onPlayPause();
}
