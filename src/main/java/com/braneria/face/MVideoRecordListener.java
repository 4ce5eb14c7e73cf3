/*
 * Receives MVideoRecorder events: preview ready, recording start, elapsed seconds, finish, and
 * errors.
 */
package com.braneria.face;

public interface MVideoRecordListener {
    void onRecordPre();

    void onRecordStart();

    void onRecording(int recordTime);

    void onRecordFinish(String path, int recordTime);

    void onRecordTimeOut();

    void onRecordPreError(Exception e);

    void onRecordStopError();
}
