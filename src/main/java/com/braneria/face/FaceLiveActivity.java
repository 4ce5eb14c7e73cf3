/*
 * Records a short front-camera video while a generated statement is highlighted on screen, then
 * uploads it and returns a result to the caller. A caller starts it with a TaskItem. onCreate
 * builds the statement from the current user's real name and the task's project and name, runs a
 * three-second lead-in, then highlights the statement one character every READ_TEXT_INTERVAL ms
 * while MVideoRecorder records. When the recorder reports a finished file, the video and the user,
 * task and team ids go up as a multipart request. Success, failure and back-press each return
 * RESULT_OK with a code under KEY_RESULT_CODE. Camera preview follows the surface callbacks and
 * the pause/resume cycle, and stopping the screen finishes it.
 */
package com.braneria.face;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.TaskItem;
import com.telravik.server.data.rx.account.UserRepository;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.braneria.SystemBarConfig;
import com.braneria.android.logger.AppFilePaths;
import com.braneria.base.BaseActivity;
import com.braneria.topnavbar.TopBar;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FaceLiveActivity extends BaseActivity implements SurfaceHolder.Callback, VolumeUtils.VolumeCallback {

    //结果标识
    public static final String KEY_RESULT_CODE = "key.face.result";
    //结果取消
    public static final int RESULT_CODE_CANCEL = 22;
    //结果成功
    public static final int RESULT_CODE_SUCCESS = 23;
    //结果失败
    public static final int RESULT_CODE_FAILED = 24;

    //结果消息
    public static final String KEY_RESULT_MSG = "key.face.msg";
    //任务Item
    public static final String KEY_RESULT_TASK_ITEM = "key.face.task.item";

    public static final String TAG = FaceLiveActivity.class.getSimpleName();

    /**
     * Intent extra key under which start() stores the TaskItem and onCreate reads it back.
     */
    protected static final String KEY_TASK_ITEM = "taskItem";
    /**
     * Directory for recorded videos, resolved once when the class is initialised;
     * getRecordFilePath creates it on demand.
     */
    static String RCS_PHOTO_DIR = AppFilePaths.faceCacheDirPath();

    /**
     * Statement template with three %s slots, filled in onCreate with the user's real name (empty
     * if there is no user), the task's project and the task's name.
     */
    private static final String FORMAT = "本人%s，完成%s的%s培训任务, 考核通过!";
    private static final String FORMAT_BEGIN = "本人%s，完成操作引导培训任务, 考核通过!";


    protected SurfaceView mSurfaceView;
    /**
     * Screen size in pixels, set in onCreate and used to size the preview surface to 75% in each
     * direction.
     */
    protected int mDisplayWidth = 0;
    protected int mDisplayHeight = 0;
    /**
     * Surface size as last reported by surfaceChanged.
     */
    protected int mSurfaceWidth = 0;
    protected int mSurfaceHeight = 0;
    protected BroadcastReceiver mVolumeReceiver;

    protected ImageView mCloseView;
    protected FaceDetectRoundView mFaceDetectRoundView;
    protected TextView mTipsTopView;
    protected TextView mTipsBottomView;

    /**
     * Task passed in by start(), read from the intent in onCreate and sent back in every result
     * intent: success, failure and cancel.
     */
    private TaskItem mTaskItem;
    private MVideoRecorder mVideoRecorder;
    private TextView mTvTitle;
    private TextView mTvCountDownTip;
    private TextView mTvCountDownCenter;
    /**
     * Three-second lead-in countdown shown in the centre before recording starts.
     */
    private CountDownTimer mCountDownTimerCenter;
    /**
     * Highlighting timer; it stays null until the lead-in finishes, which onResume uses to decide
     * whether to restart the lead-in.
     */
    private CountDownTimer mCountDownTimer;
    protected View mRootView;
    protected FrameLayout mFrameLayout;

    public static final int LOCAL_REQUEST_CODE = 100;

    /**
     * True between surfaceCreated and surfaceDestroyed, so onResume only starts the preview when
     * the surface exists.
     */
    protected boolean mIsCreateSurface = false;

    /**
     * Launches the screen from a fragment, and the result arrives in that fragment's
     * onActivityResult with the given requestCode; item must be non-null because onCreate reads
     * its project and name without a check.
     */
    public static void start(Fragment fragment, TaskItem item, int requestCode){
        Intent intent = new Intent(fragment.getContext(), FaceLiveActivity.class);
        intent.putExtra(KEY_TASK_ITEM, item);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Activity variant of the launcher above, with the same non-null item rule.
     */
    public static void start(Activity activity, TaskItem item, int requestCode){
        Intent intent = new Intent(activity, FaceLiveActivity.class);
        intent.putExtra(KEY_TASK_ITEM, item);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public SystemBarConfig createSystemBarConfig() {
        return new SystemBarConfig(Color.BLACK, SystemBarConfig.SystemBarFontStyle.LIGHT);
    }
    /**
     * Milliseconds per highlighted character of the statement.
     */
    public static final int READ_TEXT_INTERVAL = 200;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on through the countdown and the recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_face_live_ness);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mDisplayWidth = displayMetrics.widthPixels;
        mDisplayHeight = displayMetrics.heightPixels;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        mRootView = findViewById(R.id.liveness_root_layout);
        mTvTitle = findViewById(R.id.live_ness_top_title);
        // The item is dereferenced right below, so the extra written by start() must be present.
        mTaskItem = (TaskItem) getIntent().getSerializableExtra(KEY_TASK_ITEM);
        mText = String.format(FORMAT,
                AccountRepository.getUser() != null ? AccountRepository.getUser().getRealname() : "",
                mTaskItem.getProject(),
                mTaskItem.getName());
        mTvTitle.setText(mText);
        mTvCountDownTip = findViewById(R.id.liveness_bottom_tips);
        mTvCountDownCenter = findViewById(R.id.tv_face_center);
        // Lead-in of 3300 ms in 1000 ms steps: remaining times near 3300, 2300 and 1300 ms show 3,
        // 2 and 1 by integer division, and any tick below 1000 ms would show the start text
        // instead.
        mCountDownTimerCenter = new CountDownTimer(3300, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int countdown = (int) (millisUntilFinished / 1000);
                if (countdown == 0) {
                    mTvCountDownCenter.setText("开始录制");
                } else {
                    mTvCountDownCenter.setText(String.valueOf(countdown));
                }
            }

            // When the lead-in ends, the centre label is hidden, and highlighting and recording
            // begin together.
            @Override
            public void onFinish() {
                mTvCountDownCenter.setVisibility(View.GONE);
                int length = mText.length();
                // Highlights the title text progressively, one character per interval
                mCountDownTimer = new CountDownTimer(length * READ_TEXT_INTERVAL, READ_TEXT_INTERVAL) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Characters elapsed so far: a 30-character statement gives a 6000 ms
                        // timer, and with 5800 ms left this is 30 - 29 = 1; the min keeps the end
                        // from passing the text length.
                        int highlighted = length - (int) (millisUntilFinished / READ_TEXT_INTERVAL);
                        highlighted = Math.min(highlighted, length);
                        // A fresh builder on each tick means only one span ever covers the text,
                        // so earlier spans are not stacked.
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mText);
                        // The click handler does nothing, so the span only changes how the covered
                        // characters look.
                        QMUITouchableSpan qmuiTouchableSpan = new QMUITouchableSpan(Color.RED, Color.WHITE, 0, 0) {
                            @Override
                            public void onSpanClick(View widget) {
                            }
                        };
                        // While highlighted is 0 the span is empty, so nothing is marked yet.
                        spannableStringBuilder.setSpan(qmuiTouchableSpan, 0, highlighted, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvTitle.setText(spannableStringBuilder);
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                mCountDownTimer.start();
                // Recording starts at the same moment as the highlighting and writes to a new
                // timestamped file.
                mVideoRecorder.startRecord(getRecordFilePath(), 90);
            }
        };
        // onResume runs right after onCreate and cancels and restarts this timer, so the visible
        // countdown begins from there.
        mCountDownTimerCenter.start();

        mFrameLayout = mRootView.findViewById(R.id.liveness_surface_layout);
        // The preview surface is created in code and added to the frame layout below; its holder
        // callbacks drive the camera preview.
        mSurfaceView = new SurfaceView(this);
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.setSizeFromLayout();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The recorder is built on this holder and reports to the listener set just below.
        mVideoRecorder = new MVideoRecorder(surfaceHolder, this);
        mVideoRecorder.setRecordListener(new MVideoRecordListener() {
            @Override
            public void onRecordStart() {
                // Starting value for the remaining-seconds label, which onRecording then
                // overwrites.
                mTvCountDownTip.setText("15");
                mTvCountDownTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRecordPreError(Exception e) {
                Log.d(TAG, "onRecordPreError e:" + e);
                Toast.makeText(getApplicationContext(), "录制视频失败， 请稍后再试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRecordStopError() {

            }

            @Override
            public void onRecording(int time) {
                Log.d(TAG, "onRecording time:" + time);
                // Shows the seconds left out of 60; for example, time 10 shows 50.
                mTvCountDownTip.setText(String.valueOf(60 - time));
            }

            @Override
            public void onRecordFinish(final String filePath, final int videoTime) {
                Log.d(TAG, "onRecordFinish - filePath:" + filePath + " videoTime:"+ videoTime);
                mTvCountDownTip.setVisibility(View.GONE);
                // The loading dialog stays up until the upload succeeds or fails, and both of
                // those observer callbacks hide it.
                showLoadingDialog(null, -1, false, null);
                // The multipart body is built from the file on the io scheduler, and the result is
                // delivered on the main thread before the upload call.
                addDisposable(SingleCreate.<Params>create(source -> {
                    // A missing user or user id gives an empty id string rather than null.
                    String userId = (AccountRepository.getUser() != null && AccountRepository.getUser().getId() != null) ? AccountRepository.getUser().getId().toString() : "";
                    File uploadVideo = new File(filePath);
                    // The whole file goes into a form part named uploadVideo, keeping the file's
                    // own name.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("uploadVideo", uploadVideo.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), uploadVideo));
                    Params params = new Params();
                    params.userIdPart = userId;
                    params.taskPart = String.valueOf(mTaskItem.getTask_id());
                    params.teamPart = mTaskItem.getTeamId();
                    params.uploadVideoPart = part;
                    source.onSuccess(params);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Params>() {
                    @Override
                    public void accept(Params params) throws Exception {
                        // Uploads the video with the task, user and team ids; onSubscribe adds the
                        // subscription to the screen's disposables.
                        UserRepository.Companion.checkQuestionVideo(params.taskPart, params.userIdPart, params.teamPart, params.uploadVideoPart).subscribe(new SingleObserver<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                Log.d(TAG, "onSubscribe: ");
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                // Success returns RESULT_OK with the success code and the task
                                // item, then closes the screen.
                                hideLoadingDialog();
                                Intent data = new Intent();
                                data.putExtra(KEY_RESULT_CODE, RESULT_CODE_SUCCESS);
                                data.putExtra(KEY_RESULT_TASK_ITEM, mTaskItem);
                                setResult(Activity.RESULT_OK, data);
                                finish();
                            }

                            // Failure also returns RESULT_OK, so callers tell it apart by
                            // RESULT_CODE_FAILED and read the error text under KEY_RESULT_MSG.
                            @Override
                            public void onError(Throwable e) {
                                hideLoadingDialog();
                                Intent data = new Intent();
                                data.putExtra(KEY_RESULT_CODE, RESULT_CODE_FAILED);
                                data.putExtra(KEY_RESULT_MSG, e.getMessage());
                                data.putExtra(KEY_RESULT_TASK_ITEM, mTaskItem);
                                setResult(Activity.RESULT_OK, data);
                                finish();
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    // Errors while preparing the upload only show a toast, and the screen stays
                    // open.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getApplicationContext(), "录制视频失败， 请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                }));
            }

            @Override
            public void onRecordPre() {

            }

            @Override
            public void onRecordTimeOut() {

            }
        });
        // The preview is 75% of the display in each direction, centred; for example, a 1080 x 1920
        // display gives an 810 x 1440 surface.
        int surfaceWidth = (int) (mDisplayWidth * 0.75f);
        int surfaceHeight = (int) (mDisplayHeight * 0.75f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(surfaceWidth, surfaceHeight, Gravity.CENTER);

        mSurfaceView.setLayoutParams(layoutParams);
        mFrameLayout.addView(mSurfaceView);
        // The close button acts like back, so it also returns the cancel result.
        mRootView.findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mFaceDetectRoundView = mRootView.findViewById(R.id.liveness_face_round);
        mCloseView = mRootView.findViewById(R.id.liveness_close);
        mTipsTopView = mRootView.findViewById(R.id.liveness_top_tips);
        mTipsBottomView = mRootView.findViewById(R.id.liveness_bottom_tips);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Registered on resume unless already registered, and unregistered in onStop.
        if (mVolumeReceiver == null) {
            mVolumeReceiver = VolumeUtils.registerVolumeReceiver(this, this);
        }
        if (mTipsTopView!=null){
            mTipsTopView.setText(R.string.detect_face_in);
        }
        // When the surface already exists, for example after a pause, the preview restarts here;
        // otherwise surfaceCreated starts it.
        if (mIsCreateSurface) {
            mVideoRecorder.startPreView(90, mCameraPosition);
        }
        // While highlighting has not begun, the lead-in restarts from the full 3300 ms; it is
        // cancelled first so the timer starts again from its full length.
        if (mCountDownTimer == null && mCountDownTimerCenter != null) {
            mCountDownTimerCenter.cancel();
            mCountDownTimerCenter.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview and both timers stop whenever the screen leaves the foreground.
        stopPreview();
        resetCountDown();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        // The receiver is cleared after unregistering, so the next onResume registers a new one.
        VolumeUtils.unRegisterVolumeReceiver(this, mVolumeReceiver);
        mVolumeReceiver = null;
        super.onStop();
        stopPreview();
        // Stopping ends the screen outright, and no result is set on this path.
        finish();
        resetCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPreview();
        resetCountDown();
    }

    /**
     * Cancels whichever of the two timers exist, so pause, stop and destroy can all call it.
     */
    private void resetCountDown() {
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
        if (mCountDownTimerCenter != null){
            mCountDownTimerCenter.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Cancel is reported with RESULT_OK too, and the cancel code under KEY_RESULT_CODE is what
        // marks it; the result is set before super so it is in place when the screen closes.
        Intent data = new Intent();
        data.putExtra(KEY_RESULT_CODE, RESULT_CODE_CANCEL);
        data.putExtra(KEY_RESULT_TASK_ITEM, mTaskItem);
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();


    }

    @Override
    public void volumeChanged() {
        try{
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public TopBar getTopBar() {
        return TopBar.NO_ACTION_BAR;
    }

    /**
     * Every lifecycle and surface path stops the preview through here.
     */
    private void stopPreview() {
        mVideoRecorder.stopPreView();
    }

    /**
     * Creates the video directory if needed and returns an absolute path of the form
     * photo_<current millis>.mp4 inside it.
     */
    private static String getRecordFilePath() {
        String recrodDirPath = RCS_PHOTO_DIR;
        File file = new File(recrodDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(recrodDirPath + "/photo_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Latest surface size from the holder.
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        Surface surface = holder.getSurface();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag lets onResume restart the preview later, and the preview starts as soon as the
        // surface exists.
        mIsCreateSurface = true;
        mVideoRecorder.startPreView(90, mCameraPosition);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mIsCreateSurface = false;
        stopPreview();
    }


    /**
     * Index of the camera to preview, chosen in the constructor.
     */
    private int mCameraPosition;
    /**
     * Statement built in onCreate; the title and the highlight timer both read it.
     */
    private String mText;

    /**
     * Picks the first front-facing camera by index before onCreate runs; if there is none,
     * mCameraPosition keeps its default of 0.
     */
    public FaceLiveActivity() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mCameraPosition = i;
                break;
            }
        }
    }

    /**
     * Values gathered on the io thread for the upload call: the ids as strings and the video file
     * as a form part.
     */
    public static class Params {
        String userIdPart;
        String taskPart;
        String teamPart;
        MultipartBody.Part uploadVideoPart;
    }
}
