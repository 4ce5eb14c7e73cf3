/*
 * Shows a camera preview on a given SurfaceHolder with the legacy Camera API and records it to a
 * file with MediaRecorder, reporting each stage to an MVideoRecordListener. startPreView opens,
 * configures and starts the camera. startRecord unlocks that camera and hands it to a new
 * MediaRecorder. stopPreView first stops any recording and then releases the camera. While
 * recording, a Handler on the constructing thread's Looper ticks once a second and stops
 * everything after MAX_RECORD_TIME.
 */
package com.braneria.face;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.braneria.android.logger.AppLogger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class MVideoRecorder {
    private static final String TAG = "MVideoRecorder";
    /**
     * Measured in seconds. The tick runnable compares elapsed seconds with it, and the recorder's
     * max duration is this value times 1000, so 60000 ms.
     */
    public static final int MAX_RECORD_TIME = 60;
    private final Activity mActivity;

    /**
     * The QUALITY_LOW profile sets the preview frame rate and aspect ratio until
     * initializeRecorder switches to QUALITY_480P, which later previews then also use.
     */
    private CamcorderProfile mProfile;

    private boolean mIsRecording;

    private final SurfaceHolder mHolder;
    private MediaRecorder mRecorder;
    private byte[] mData;
    private MVideoRecordListener mListener;
    private final Handler mHandler;
    private int mRecordTime;
    private String mRecordFilePath;
    private int mCameraPosition;///"0/1"    后置/前置

    public MVideoRecorder(SurfaceHolder holder, Activity activity) {
        this.mHolder = holder;
        this.mActivity = activity;
        mHandler = new Handler();
        try {
            mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
        } catch (Exception e) {
            mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
        }
    }

    public void setRecordListener(MVideoRecordListener listener) {
        this.mListener = listener;
    }

    /**
     * rotation goes to setDisplayOrientation, and cameraPos is the camera id for Camera.open. The
     * id is kept so initializeRecorder can reopen the same camera and read which way it faces.
     * Failures are reported through onRecordPreError rather than thrown.
     */
    public void startPreView(int rotation, int cameraPos) {
        try {
            mCameraPosition = cameraPos;
            openCamera(rotation, cameraPos);

            if (mListener != null) {
                mListener.onRecordPre();
            }
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onRecordPreError(e);
            }
        }
    }

    private Camera mCamera;
    private Camera.Parameters mParameters;

    private void openCamera(int rotation, int cameraPos) throws IOException {
        // Stops any recording and releases an already open camera first, so a repeat call, even
        // with another cameraPos, opens a new Camera below.
        stopPreView();

        if (mCamera == null) {
            mCamera = Camera.open(cameraPos);
        }

        // Must come before setCameraParameters, because it loads mParameters, which that method
        // edits and applies.
        getDesiredPreviewSize();

        setCameraParameters();

        mCamera.setPreviewDisplay(mHolder);
        mCamera.setDisplayOrientation(rotation);
        mCamera.startPreview();
        // After the preview starts, the parameters are read back and the flash is set to off,
        // replacing the auto mode set in setCameraParameters.
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);

        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean b, Camera camera) {
                if (b) {
                    try {
                        camera.cancelAutoFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Each frame replaces mData, so only the newest frame is kept. This callback is cleared
        // before recording and before release.
        mCamera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] bytes, Camera camera) {
                mData = bytes;
            }
        });

        mCamera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int i, Camera camera) {
              AppLogger.i(TAG, "error code:" + i);
            }
        });
    }

    private void getDesiredPreviewSize() {
        mParameters = mCamera.getParameters();
        Class parametersClass = mParameters.getClass();
        try {
            // Both methods are looked up by reflection on the runtime parameters class. If either
            // is missing or anything below throws, the exception is swallowed and mParameters
            // stays as loaded.
            Method getSupportedVideoSizes = parametersClass.getDeclaredMethod("getSupportedVideoSizes");
            Method getPreferredPreviewSizeForVideo = parametersClass.getDeclaredMethod("getPreferredPreviewSizeForVideo");
            Object videoSizes = getSupportedVideoSizes.invoke(mParameters);
            if (videoSizes != null) {
                List<Camera.Size> previewSizes = mParameters.getSupportedPreviewSizes();
                Camera.Size optimalSize = (Camera.Size) getPreferredPreviewSizeForVideo.invoke(mParameters);
                int optimalSizeArea = optimalSize.width * optimalSize.height;
                Iterator<Camera.Size> iterator = previewSizes.iterator();
                while (iterator.hasNext()) {
                    Camera.Size size = iterator.next();
                    // Preview sizes larger in area than the preferred size are removed, but the
                    // scan stops at the first 320x240 entry. Example: a preferred size of 640x480
                    // (307200) drops 1280x720 (921600).
                    if (size.width == 320 && size.height == 240) {
                        return;
                    }
                    int valueArea = size.width * size.height;
                    if (valueArea > optimalSizeArea) {
                        iterator.remove();
                    }
                }
                double aspectRatio = (double) mProfile.videoFrameWidth
                        / mProfile.videoFrameHeight;
                Util.getOptimalPreviewSize(
                        mActivity, previewSizes, aspectRatio);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes a partly written recording after a failed start or stop. A missing file is ignored.
     */
    private void deleteFile(String recordFile) {
        File file = new File(recordFile);
        if (file.exists()) {
            file.delete();
        }
    }

    public byte[] getPreviewFrameData() {
        return mData;
    }

    public void stopPreView() {
        // Runs even when no camera was open; it is a no-op unless recording. The recorder is
        // stopped before the camera it uses is released.
        stopRecord();
        if (mCamera != null) {
            try {
                // The frame callback is cleared before the camera is stopped and released. mCamera
                // becomes null only if all three calls succeed; a failure is only logged.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
              AppLogger.e(TAG, e);
            }
        }
    }


    public void startRecord(String recordFile, int cameraRotation) {
        try {
            // Every entry directly inside this directory is deleted before each recording, and
            // errors are ignored.
            File file = new File(FaceLiveActivity.RCS_PHOTO_DIR);
            if (file.exists()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        f.delete();
                    }
                }
            }
        } catch (Exception e) {
        }
        // A null or empty path does nothing further and triggers no callback.
        if (recordFile != null && !recordFile.equals("")) {
            mRecordFilePath = recordFile;
            try {
                initializeRecorder(recordFile, cameraRotation);
                mRecorder.prepare();
                mRecorder.start();
                // Set only after prepare and start succeed. stopRecord and the tick runnable act
                // only while it is true.
                mIsRecording = true;
                if (mListener != null) {
                    mListener.onRecordStart();
                }

                mRecordTime = 0;
                if (mListener != null) {
                    mListener.onRecording(mRecordTime);
                }
                // Clearing before posting keeps a single tick chain. The first tick comes one
                // second after onRecording(0).
                mHandler.removeCallbacks(mRecordTimeRunnable);
                mHandler.postDelayed(mRecordTimeRunnable, 1000);
            } catch (Exception e) {
                // A failure in setup, prepare or start releases the recorder, deletes the file and
                // is reported through onRecordPreError, the same callback used for preview
                // failures.
                releaseMediaRecorder();
                deleteFile(mRecordFilePath);
                if (mListener != null) {
                    mListener.onRecordPreError(e);
                }
            }
        }
    }

    private final Runnable mRecordTimeRunnable = new Runnable() {

        @Override
        public void run() {
            // Counts ticks, not measured time. Example: the 61st tick makes mRecordTime 61, which
            // is above 60, so stopPreView ends recording (onRecordFinish with 61) and releases the
            // camera. The stop test also needs a listener; without one, the tick keeps
            // rescheduling until stopRecord removes it.
            mRecordTime += 1;
            if (mListener != null && mIsRecording) {
                mListener.onRecording(mRecordTime);
            }
            if (mListener != null && (mRecordTime > MAX_RECORD_TIME || !mIsRecording)) {
                stopPreView();
            } else {
                mHandler.removeCallbacks(this);
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private void initializeRecorder(String recordFile, int cameraRotation) throws Exception {
        mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        mRecorder = new MediaRecorder();

        if (mCamera == null) {
            mCamera = Camera.open(mCameraPosition);
        }

        // The callbacks are removed and the camera is unlocked so MediaRecorder can take it over;
        // setCamera must follow unlock.
        mCamera.setPreviewCallback(null);
        mCamera.setErrorCallback(null);
        mCamera.unlock();
        mRecorder.setCamera(mCamera);

        // Sources are set before setProfile, and the bit rate after it so that it overrides the
        // profile's rate: 600 * 1024 = 614400 bits per second.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mRecorder.setProfile(mProfile);
        mRecorder.setVideoEncodingBitRate(600 * 1024);
        // limit video max record time 1min
        mRecorder.setMaxDuration(MAX_RECORD_TIME * 1000);
        mRecorder.setOutputFile(recordFile);
        mRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                stopRecord();
            }
        });
        mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {

            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                // Only the max-file-size event stops recording here; other info codes are ignored.
                if (MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED == what) {
                    stopRecord();
                }
            }
        });
        setupMediaRecorderPreviewDisplay();
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraPosition, info);
        // Front cameras get a reversed hint: rotation 90 gives (360 - 90) % 360 = 270, and 0 gives
        // 0. Back cameras use rotation % 360, so 90 stays 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mRecorder.setOrientationHint((360 - cameraRotation) % 360);
        } else {
            mRecorder.setOrientationHint(cameraRotation % 360);
        }
    }

    private void setupMediaRecorderPreviewDisplay() {
        mRecorder.setPreviewDisplay(mHolder.getSurface());
    }

    public void stopRecord() {
        // The tick is cancelled first, even when nothing is recording. MediaRecorder.stop throws
        // if no valid data was captured, for example right after start; that path deletes the file
        // and calls onRecordStopError.
        mHandler.removeCallbacks(mRecordTimeRunnable);
        if (mRecorder != null && mIsRecording) {
            try {
                mRecorder.stop();
                releaseMediaRecorder();
                mIsRecording = false;
                if (mListener != null) {
                    mListener.onRecordFinish(mRecordFilePath, mRecordTime);
                }
            } catch (Exception e) {
              AppLogger.e(TAG, e);
                releaseMediaRecorder();
                deleteFile(mRecordFilePath);
                if (mListener != null) {
                    mListener.onRecordStopError();
                }
            }
        }
    }

    /**
     * Calls reset, then release, and nulls the field so later calls do nothing.
     */
    public void releaseMediaRecorder() {
        if (mRecorder != null) {
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void setCameraParameters() {
        WindowManager wm = (WindowManager) mActivity.getSystemService(mActivity.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        List<Camera.Size> list = mCamera.getParameters().getSupportedPreviewSizes();
        Camera.Size size = getCloselyPreSize(width, height, list);

        if (size != null) {
            mParameters.setPreviewSize(size.width, size.height);
        }

        mParameters.setPreviewFrameRate(mProfile.videoFrameRate);
        mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        List<Camera.Size> videoSizes = mParameters
                .getSupportedVideoSizes();
        Camera.Size optimalVideoSize = getCloselyPreSize(width, height,
                videoSizes);
        if (videoSizes != null && optimalVideoSize != null) {
            mParameters.set("video-size",
                    optimalVideoSize.width + "x"
                            + optimalVideoSize.height);
        }

        Camera.Size pictureSize = Util.getOptimalVideoSnapshotPictureSize(mParameters.getSupportedPictureSizes(),
                (double) width / height);
        mParameters.setPictureSize(pictureSize.width, pictureSize.height);
        mParameters.getPictureSize();
        try {
            // If setParameters throws here, the exception is swallowed.
            mParameters.set("rotation", 90);
            mCamera.setParameters(mParameters);
        } catch (Exception e) {

        }
    }

    /**
     * 根据所给的宽度 与高度计算最合适的预览尺寸
     */
    private static Camera.Size getCloselyPreSize(int width, int height,
                                                 List<Camera.Size> preSizeList) {
        // A null list gives null, and so does an empty one, since neither loop finds a size.
        if (preSizeList == null)
            return null;

        int ReqTmpWidth;
        int ReqTmpHeight;

        ReqTmpWidth = width;
        ReqTmpHeight = height;

        // 先查找preview中是否存在与surfaceview相同宽高的尺寸
        for (Camera.Size size : preSizeList) {
            // Width and height are crossed, so a 1080x1920 display matches a 1920x1080 camera size
            // exactly.
            if ((size.width == ReqTmpHeight) && (size.height == ReqTmpWidth)) {
                return size;
            }
        }

        // 得到与传入的宽高比最接近的size
        float reqRatio = ((float) ReqTmpHeight) / ReqTmpWidth;
        float curRatio, deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        Camera.Size retSize = null;
        for (Camera.Size size : preSizeList) {
            // Otherwise the smallest gap to height / width wins. For example, 1920/1080 ≈ 1.778
            // picks 1280x720 (1.778) over 640x480 (1.333). On ties, the earlier entry is kept.
            curRatio = ((float) size.width) / size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }

        return retSize;
    }

    public void onFocus() {
        // Does nothing before startPreView or after the camera is released. Runs one autofocus
        // pass and cancels it once it succeeds; exceptions from autoFocus are printed, not thrown.
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean b, Camera camera) {
                    if (b) {
                        camera.cancelAutoFocus();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
