/*
 * Shows a full-screen camera preview, records a video with MVideoRecorder and returns the file
 * path to the caller that launched it with start(). The ActivityStarterRequest passed as an extra
 * supplies the request code and the key under which the path is returned. Preview starts in
 * surfaceCreated and stops on pause, stop, destroy and surface loss. The start button toggles
 * recording, and the recorder's finish callback sets RESULT_OK with the path and closes the
 * screen. A picker button opens the gallery only after camera and audio permissions are granted,
 * and sets a flag that keeps onStop from finishing the activity meanwhile.
 */
package com.braneria.face;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.braneria.SystemBarConfig;
import com.braneria.android.logger.AppFilePaths;
import com.braneria.android.logger.AppLogger;
import com.braneria.base.BaseActivity;
import com.braneria.permission.OnPermissionResultListener;
import com.braneria.permission.PermissionResult;
import com.braneria.permission.Permissions;
import com.braneria.photoselector.photo.PhotoPickerHelper;
import com.braneria.topnavbar.TopBar;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements SurfaceHolder.Callback so that preview follows the surface's lifetime, and
 * VolumeUtils.VolumeCallback so the volume receiver registered in onResume can call back.
 */
public class UploadVideoActivity  extends BaseActivity implements SurfaceHolder.Callback, VolumeUtils.VolumeCallback {
    private static final int REQUEST_CODE_AVATAR = 122;

    public static final String KEY_RESULT_CODE =  "key.upload.result";
    public static final int  RESULT_CODE_SUCCESS = 23;
    /**
     * Extra key under which start() stores the ActivityStarterRequest and onCreate reads it back.
     */
    public static final String KEY_RESULT_MSG =  "key.upload.msg";
    public static final String TAG = UploadVideoActivity.class.getSimpleName();
    protected int mDisplayWidth = 0;
    protected int mDisplayHeight = 0;
    protected int mSurfaceWidth = 0;
    protected int mSurfaceHeight = 0;

    protected View mRootView;
    protected FrameLayout mFrameLayout;
    protected SurfaceView mSurfaceView;
    protected FaceDetectRoundView mFaceDetectRoundView;
    protected ImageView mCloseView;

    /**
     * Resolved once when the class loads; getRecordFilePath creates the directory on demand.
     */
    static String RCS_PHOTO_DIR = AppFilePaths.faceCacheDirPath();
    protected boolean mIsCreateSurface = false;

    protected BroadcastReceiver mVolumeReceiver;
    private MVideoRecorder mVideoRecorder;

    private CountDownTimer mCountDownTimer;
    private CountDownTimer mCountDownTimerCenter;

    protected ActivityStarterRequest activityStarterRequest;
    /**
     * Camera ids found by the constructor; -1 means no camera with that facing was seen.
     */
    private int mBackCameraPosition = -1;
    private int mPreCameraPosition = -1;

    public static void start(Fragment fragment, ActivityStarterRequest request){
        Intent intent = new Intent(fragment.getContext(), UploadVideoActivity.class);
        intent.putExtra(KEY_RESULT_MSG, request);
        fragment.startActivityForResult(intent, request.getRequestCode());
    }

    public static void start(Activity activity, ActivityStarterRequest request){
        Intent intent = new Intent(activity, UploadVideoActivity.class);
        intent.putExtra(KEY_RESULT_MSG, request);
        activity.startActivityForResult(intent, request.getRequestCode());
    }

    /**
     * Scans the camera ids, records one id per facing and stops as soon as both are known, then
     * selects the back camera. On a device without a back camera, mCurrentCameraPosition starts as
     * -1.
     */
    public UploadVideoActivity() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            // 后置
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                mBackCameraPosition = camIdx;
            }
            // 前置
            else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mPreCameraPosition = camIdx;
            }
            if (mBackCameraPosition != -1 && mPreCameraPosition != -1) {
                break;
            }
        }
        mCurrentCameraPosition = mBackCameraPosition;
    }


    @Override
    public SystemBarConfig createSystemBarConfig() {
        return new SystemBarConfig(Color.BLACK, SystemBarConfig.SystemBarFontStyle.LIGHT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any recorder callback can run, because onRecordFinish takes its result key
        // from this request.
        activityStarterRequest = (ActivityStarterRequest) getIntent().getSerializableExtra(KEY_RESULT_MSG);
        // Keeps the display awake during preview and recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture_video);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mDisplayWidth = metric.widthPixels;
        mDisplayHeight = metric.heightPixels;
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        mRootView = findViewById(R.id.liveness_root_layout);
        // Runs for 3.3 s and ticks every second; when it finishes it starts a recording to a new
        // file with the same 90 value used for preview. resetCountDown cancels it on pause, stop
        // and destroy.
        mCountDownTimerCenter = new CountDownTimer(3300, 1000) {
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;

            }

            public void onFinish() {
                mVideoRecorder.startRecord(getRecordFilePath(), 90);
            }

        };
        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.liveness_surface_layout);

        // The surface is created in code, and its holder callbacks, which are this activity, start
        // and stop the preview.
        mSurfaceView = new SurfaceView(this);
        final SurfaceHolder holder = mSurfaceView.getHolder();
        holder.setSizeFromLayout();
        holder.addCallback(this);
        // Push buffers are required for camera preview on old Android versions and are ignored on
        // newer ones.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The recorder gets the holder before the surface exists, so startPreView is deferred
        // until surfaceCreated.
        mVideoRecorder = new MVideoRecorder(holder, this);
        mVideoRecorder.setRecordListener(new MVideoRecordListener() {
            @Override
            public void onRecordFinish(String sPath, int videoTime) {
                Log.d(TAG, "onRecordFinish - filePath:" + sPath + " videoTime:" + videoTime);

                // Stores the path under the key chosen in the caller's request; finish() then
                // delivers it with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra(activityStarterRequest.getResultDataKey(), sPath);
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void onRecordPreError(Exception e) {
                Log.d(TAG, "onRecordPreError e:" + e);

                // Only a short toast is shown, and the activity stays open.
                Toast.makeText(getApplicationContext(), "录制视频失败， 请稍后再试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRecordStopError() {

            }

            @Override
            public void onRecording(int recordTime) {
                Log.d(TAG, "onRecording time:" + recordTime);

            }

            @Override
            public void onRecordStart() {

            }

            @Override
            public void onRecordTimeOut() {

            }

            @Override
            public void onRecordPre() {

            }
        });

        // Sizes the surface to the full display in pixels and centres it in the frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mDisplayWidth, mDisplayHeight, Gravity.CENTER);
        mSurfaceView.setLayoutParams(layoutParams);
        mFrameLayout.addView(mSurfaceView);

        mRootView.findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so that RESULT_CANCELED is set before finishing.
                onBackPressed();
            }
        });

        mFaceDetectRoundView = (FaceDetectRoundView) mRootView.findViewById(R.id.liveness_face_round);
        mCloseView = (ImageView) mRootView.findViewById(R.id.liveness_close);
        mRootView.findViewById(R.id.fl_change_camera).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Any current id other than the back one switches to back, and the back one
                // switches to front. The preview then restarts on the chosen id.
                if (mCurrentCameraPosition == mBackCameraPosition) {
                    mCurrentCameraPosition = mPreCameraPosition;
                } else {
                    mCurrentCameraPosition = mBackCameraPosition;
                }
                mVideoRecorder.startPreView(90, mCurrentCameraPosition);
            }
        });

        mRootView.findViewById(R.id.iv_picture).setOnClickListener(v -> {
            // Both permissions must be granted before the picker opens. If any is denied, a toast
            // is shown and nothing else changes.
            Permissions.request(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new OnPermissionResultListener() {
                @Override
                public void allGranted(ArrayList<PermissionResult> permissions) {
                    // Set before launching, because onStop runs when the picker covers this screen
                    // and would otherwise finish it.
                    mPickingVideo = true;
                    PhotoPickerHelper.chooseMedia(UploadVideoActivity.this, REQUEST_CODE_AVATAR, 1, PhotoPickerHelper.Mode.VIDEO);
                }

                @Override
                public void denied(ArrayList<PermissionResult> granted, ArrayList<PermissionResult> deniedAndPreDenied) {
                    Toast.makeText(getApplicationContext(), "需要授权权限才能使用", Toast.LENGTH_SHORT).show();
                }
            });
        });


        final ImageView ivStart = (ImageView)mRootView.findViewById(R.id.iv_camera_start);
        final TextView tvTip = (TextView) mRootView.findViewById(R.id.tv_tip);

        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mRecording moves from 0 (idle) to 1 (recording) to 2 (stop requested). Once it
                // is 2, further taps are ignored.
                if (mRecording == 0){
                    mRecording = 1;
                    tvTip.setText("录制中，点击停止录制");
                    ivStart.setImageResource(R.drawable.ic_play_vedio_puase);
                    // Each recording gets a fresh timestamped path.
                    mVideoRecorder.startRecord(getRecordFilePath(), 90);
                } else if(mRecording == 1){
                    mRecording = 2;
                    mVideoRecorder.stopRecord();
                }
             }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AVATAR) {
            // Cleared whatever the picker returned, so a later onStop finishes the screen again.
            mPickingVideo = false;
        }
        if(requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK && data != null){
            // The picked paths are only logged, and the activity result is not changed.
            ArrayList<String> result = PhotoPickerHelper.getResult(data);
            AppLogger.d("onActivityResult", result);

        }

    }

    /**
     * Recording state that only the start button changes: 0 means idle, 1 recording, 2 stop
     * requested.
     */
    private   int  mRecording = 0;;
    /**
     * True while the video picker is in front; onStop checks it before finishing.
     */
    private boolean mPickingVideo = false;

    @Override
    public void onResume() {
        super.onResume();
        // Makes the hardware volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The null check prevents a second registration; onStop unregisters and clears the field,
        // so the next onResume registers again.
        if (mVolumeReceiver == null) {
            mVolumeReceiver = VolumeUtils.registerVolumeReceiver(this, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the preview on every pause; surfaceCreated starts it again.
        stopPreview();
        resetCountDown();
    }

    @Override
    public void onStop() {
        VolumeUtils.unRegisterVolumeReceiver(this, mVolumeReceiver);
        mVolumeReceiver = null;
        super.onStop();
        stopPreview();
        // Leaving the screen ends it, except while the video picker is open. Unless a recording
        // already set RESULT_OK, the caller receives the default RESULT_CANCELED.
        if (!mPickingVideo) {
            finish();
        }
        resetCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPreview();
        // Repeats the cleanup from onPause and onStop; cancelling a timer that is not running has
        // no effect.
        resetCountDown();
    }

    private void resetCountDown() {
        // The null checks let this run even when a timer was never created.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mCountDownTimerCenter != null) {
            mCountDownTimerCenter.cancel();
        }

    }

    @Override
    public void onBackPressed() {
        // Sets an explicit cancel with an empty intent, so going back overrides any result set
        // earlier.
        setResult(Activity.RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }

    @Override
    public void volumeChanged() {
        try {
            // Reads the music-stream volume on each reported change; any exception is printed
            // rather than thrown.
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = 0;
            if (audio != null) {
                currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public TopBar getTopBar() {
        // No top bar is shown, because the layout supplies its own close and switch buttons.
        return TopBar.NO_ACTION_BAR;
    }

    /**
     * 停止预览
     */
    private void stopPreview() {
        mVideoRecorder.stopPreView();
    }


    private static String getRecordFilePath() {
        String dirPath = RCS_PHOTO_DIR;

        File folder = new File(dirPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // With RCS_PHOTO_DIR "/x" and a time of 12345 ms this gives "/x/photo_12345.mp4"; two
        // calls within the same millisecond produce the same name.
        File file = new File(dirPath + "/photo_" + System.currentTimeMillis() + ".mp4");

        return file.getAbsolutePath();
    }

    /**
     * Camera id used for preview; the constructor sets it to the back id and the switch button
     * flips it.
     */
    private int mCurrentCameraPosition;

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Records the latest size the holder reports for the surface.
        mSurfaceWidth = width;
        mSurfaceHeight = height;

        holder.getSurface();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mIsCreateSurface = true;
        // Preview can start only once the surface exists; this is also where it restarts after the
        // surface is recreated.
        mVideoRecorder.startPreView(90, mCurrentCameraPosition);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview before the surface the camera draws into goes away.
        mIsCreateSurface = false;
        stopPreview();
    }
}
