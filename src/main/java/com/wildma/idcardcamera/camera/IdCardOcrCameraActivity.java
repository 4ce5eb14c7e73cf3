/*
 * Runs an ID-card capture screen that finds a card in the camera preview and captures it,
 * automatically or on demand. The preview is sized around a card-shaped frame. recognizeIDCard
 * keeps taking single preview frames, crops each to the frame and compares its image hash with
 * reference hashes for the front (type 1) or back (type 2). After ten matching frames in a row, a
 * one-second timer counts down and raises a flag, and the next frame then takes the photo. The
 * photo is cropped, shown for confirmation, saved as a JPEG on confirm, and its path is returned
 * to the caller. The hit counter, countdown and auto-take flag are shared by camera callbacks, the
 * timer thread and the UI thread.
 */
package com.wildma.idcardcamera.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.wildma.idcardcamera.cropper.CropImageView;
import com.wildma.idcardcamera.utils.CommonUtils;
import com.wildma.idcardcamera.utils.ScreenUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import net.belrerix.facesdk.sdk.R;

import camera.ocr.support.callback.CropCallback;
import camera.ocr.support.constant.Constant;
import camera.ocr.support.utils.BitmapUtils;
import camera.ocr.support.utils.FileUtils;
import camera.ocr.support.utils.ImageHash;
import camera.ocr.support.utils.PermissionUtils;

/**
 * The activity is its own click listener for all six buttons and views wired in initListener, and
 * onClick tells them apart by view id.
 */
public class IdCardOcrCameraActivity extends Activity implements View.OnClickListener {
    /**
     * Boolean intent extra keys; when the flag for the current side is true, recognizeIDCard
     * hashes one frame and then stops rather than re-arming.
     */
    public static final String FRONT_OCR_DONE = "FRONT_OCR_DONE";
    public static final String BACK_OCR_DONE = "BACK_OCR_DONE";

    /**
     * Light on or off
     */
    public ImageView mIvCameraFlash;
    /**
     * Corresponding camera layout
     */
    public CameraPreview mCameraPreview;
    /**
     * Corresponding type
     */
    public int mType;
    /**
     * Corresponding camera top tip text
     */
    public TextView mViewCameraCropTop;
    /**
     * crop layout
     */
    public CropImageView mCropImageView;
    /**
     * Bitmap to crop
     */
    public Bitmap mCropBitmap;
    /**
     * crop layout container
     */
    public View mLlCameraCropContainer;
    /**
     * crop layout
     */
    public ImageView mIvCameraCrop;
    /**
     * Bottom tip, press the tip to focus, and the tip when cropping
     */
    public TextView mViewCameraCropBottom;
    /**
     * Crop the left layout, its width is the left offset of the crop area
     */
    public View mViewCameraCropLeft;
    /**
     * Options shown before cropping
     */
    public View mLlCameraOption;
    /**
     * Confirmation and cancel interface displayed after cropping
     */
    public View mLlCameraResult;
    /**
     * The layout at the bottom of photo shooting
     */
    public FrameLayout mFlCameraOption;

    /**
     * The done flags start from the intent extras and are set in confirm after a successful save;
     * the paths stay empty strings until this session saves that side.
     */
    public boolean mFrontIDCardDone = false;
    public boolean mBackIDCardDone = false;
    public String mFrontIDCardPath = "";
    public String mBackIDCardPath = "";
    /**
     * A frame counts as a hit only when its hash is strictly less than 20 bits away from at least
     * one reference hash.
     */
    public static final int FRONT_ID_CARD_HAMMING_DISTANCE_THRESHOLD = 20;
    public static final int BACK_ID_CARD_HAMMING_DISTANCE_THRESHOLD = 20;
    /**
     * Limits the manual-permission toast to one per permission result.
     */
    public boolean isToast = true;

    /**
     * Raised by the countdown timer once it runs out; the next recognition frame sees it and takes
     * the photo.
     */
    public boolean mCanAutoTakePhoto = false;
    /**
     * Matching frames in a row; it is held at 9 or 10 while the card stays in view and drops to 0
     * on any miss.
     */
    public int mContinuousHitCount = 0;
    public boolean mIsLastFrameHitted = true;
    public MediaPlayer shootMP;

    /**
     * Created up front and recreated in countDownThenAutoTakePhoto, because a cancelled Timer
     * cannot schedule again.
     */
    public Timer mCountDownTimer = new Timer();
    /**
     * Seconds shown in the countdown prompt; it is decremented once per timer tick and reset to 3
     * on any miss.
     */
    public int mCountDownTime = 3;
    public boolean mHasCountDownTimerStarted = false;

    /**
     * Reference 64-bit image hashes for the front of the card, compared bit by bit with
     * ImageHash.hammingDistance; the values are used as given.
     */
    public static final long[] FRONT_ID_CARD_REFERENCE_DATA = new long[] {
            -4732508502785029l, -40691349097348101l, -1125921422999041l, -229046448585733l, -144273865780379395l
    };

    /**
     * Reference hashes for the back of the card, used the same way as the front set.
     */
    public static final long[] BACK_ID_CARD_REFERENCE_DATA = new long[] {
            -63050974642294145l, -58564426066700321l, -56743842050347049l,
            -18098826292248769l, -54146862655913985l, -54325367917137025l,
            -36029661928779777l, -108456380488278017l, 9114933214192803839l,
            -108456414852210689l, -36381522288238593l, -36522208237118465l
    };

    /**
     * Runs only after all three permissions are granted, either straight from onCreate or from
     * onRequestPermissionsResult.
     */
    private void init() {
        setContentView(R.layout.activity_camera);
        // Type 1 is the front and 2 the back; any other value, including the default 0, shows no
        // frame image, and recognition stops after its first frame.
        mType = getIntent().getIntExtra("take_type", 0);
        mFrontIDCardDone = getIntent().getBooleanExtra(FRONT_OCR_DONE, false);
        mBackIDCardDone = getIntent().getBooleanExtra(BACK_OCR_DONE, false);
        initView();
        initListener();
        // The preview opens the camera; without one, recognizeIDCard does not start
        if (CameraUtils.getCamera() == null) {
            CameraUtils.openCamera();
        }

        // Starts the frame-by-frame recognition loop; each pass re-registers the next one-shot
        // callback itself.
        recognizeIDCard();
    }

    private void initListener() {
        mCameraPreview.setOnClickListener(this);
        findViewById(R.id.iv_camera_close).setOnClickListener(this);
        findViewById(R.id.iv_camera_take).setOnClickListener(this);
        mIvCameraFlash.setOnClickListener(this);
        findViewById(R.id.iv_camera_result_ok).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_cancel).setOnClickListener(this);
    }

    /**
     * Looks up the views, then sizes the crop frame and the option column from the screen size,
     * whatever the orientation.
     */
    private void initView() {
        // Initialization layout
        mCameraPreview = findViewById(R.id.camera_preview);
        mLlCameraCropContainer = findViewById(R.id.ll_camera_crop_container);
        mIvCameraCrop = findViewById(R.id.iv_camera_crop);
        mIvCameraFlash = findViewById(R.id.iv_camera_flash);
        mLlCameraOption = findViewById(R.id.ll_camera_option);
        mLlCameraResult = findViewById(R.id.ll_camera_result);
        mCropImageView = findViewById(R.id.crop_image_view);
        mViewCameraCropBottom = findViewById(R.id.view_camera_crop_bottom);
        mViewCameraCropTop = findViewById(R.id.tv_camera_crop_top);
        mFlCameraOption = findViewById(R.id.fl_camera_option);
        mViewCameraCropLeft = findViewById(R.id.view_camera_crop_left);
        // Initialize the crop box size
        float screenHeight = Math.min(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this));
        float screenWidth = Math.max(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this));
        float cropImageHeight = (int) (0.75 * screenHeight); // The ratio of vertical/horizontal screen height to idcard image 75%
        float cropImageWidth = (int) (cropImageHeight * 75 / 47); // The ratio of id card width to height is 75/47
        if (CommonUtils.isPad(this)) {
            cropImageHeight = (int) (screenHeight * 0.4); // On a pad the crop box height is 40% of the shorter screen side
            cropImageWidth = (int) (cropImageHeight * 40 / 25); // On a pad the width to height ratio is 40/25
        }
        // The options column takes half of the width left beside the frame. For example, on
        // 1080x1920 the frame is 810 high and (int)(810*75/47)=1292 wide, so the column is
        // (1920-1292)/2=314.
        float cameraOptionWidth = (screenWidth - cropImageWidth) / 2;
        LinearLayout.LayoutParams paramsContainer = new LinearLayout.LayoutParams((int) cropImageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams((int) cropImageWidth, (int) cropImageHeight);
        LinearLayout.LayoutParams paramsOption = new LinearLayout.LayoutParams((int) cameraOptionWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        mLlCameraCropContainer.setLayoutParams(paramsContainer);
        mIvCameraCrop.setLayoutParams(paramsButton);
        mFlCameraOption.setLayoutParams(paramsOption);
        // Picks the outline image that matches the side being captured; the bright variant is
        // switched in by changeIvCameraCrop.
        switch (mType) {
            case 1:
                mIvCameraCrop.setImageResource(R.mipmap.camera_idcard_front);
                break;
            case 2:
                mIvCameraCrop.setImageResource(R.mipmap.camera_idcard_back);
                break;
            default:
                break;
        }
        // Show the camera preview after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraPreview.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the preview asks it to focus.
        if (id == R.id.camera_preview) {
            mCameraPreview.focus();
        } else if (id == R.id.iv_camera_close) {
            // Closing releases the shutter sound player, disables the preview and resets the
            // camera before returning RESULT_OK with no image paths.
            if (shootMP != null) {
                shootMP.release();
                shootMP = null;
            }
            if (mCameraPreview.isEnabled()) {
                mCameraPreview.setEnabled(false);
            }
            CameraUtils.resetCamera();
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.iv_camera_take) {
            // isFastClick guards against repeated taps; the recognition counters are reset so a
            // manual shot starts from a clean state.
            if (!CommonUtils.isFastClick()) {
                // Take a picture
                mContinuousHitCount = 0;
                mIsLastFrameHitted = true;
                takePhoto();
            }
        } else if (id == R.id.iv_camera_flash) {//flash
            // Flash is toggled only on devices CameraUtils reports as having one, and the icon
            // follows the state switchFlashLight returns.
            if (CameraUtils.hasFlash(this)) {
                boolean isFlashlightOpened = mCameraPreview.switchFlashLight();
                mIvCameraFlash.setImageResource(isFlashlightOpened ? R.mipmap.camera_flash_on : R.mipmap.camera_flash_off);
            } else {
                Toast.makeText(this, R.string.idcard_camera_no_flash, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_camera_result_ok) {
            confirm();
        } else if (id == R.id.iv_camera_result_cancel) {
            // Cancel, switch back to the camera layout and resume preview
            mCameraPreview.setEnabled(true);
            // Cancelling re-adds the preview callback and restarts the preview before
            // recognizeIDCard is armed again, since recognition needs a running preview to deliver
            // frames.
            mCameraPreview.addCallback();
            mCameraPreview.startPreview();
            mIvCameraFlash.setImageResource(R.mipmap.camera_flash_off);
            setTakePhotoLayout();
            recognizeIDCard();
        }
    }

    /**
     * Take photo
     */
    private void takePhoto() {
        // Plays the shutter sound, then disables the preview so taps are ignored while the frame
        // is captured.
        shootSound();
        mCameraPreview.setEnabled(false);
        // With android.hardware.Camera, setting this one-shot callback replaces any recognition
        // callback still pending, so the next preview frame becomes the photo.
        CameraUtils.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] bytes, Camera camera) {
                if (camera == null) {
                    return;
                }
                final Camera.Size size = camera.getParameters().getPreviewSize(); //get size
                // Stopping the preview freezes the camera; it only runs again through the cancel
                // button or the preview's own lifecycle methods.
                camera.stopPreview();
                // YUV decoding and cropping run on a new thread to keep the camera callback short;
                // cropImage posts its view changes back to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int previewWidth = size.width;
                        int previewHeight = size.height;
                        Bitmap bitmap = BitmapUtils.yuvToBitmap(bytes, previewWidth, previewHeight);
                        cropImage(bitmap);
                    }
                }).start();
            }
        });
    }

    /**
     * Each pass handles exactly one preview frame and, unless it stops, calls itself again, so
     * frames are examined one after another rather than on every callback.
     */
    private void recognizeIDCard() {
        if (!CameraUtils.isCameraCanUse()) return;
        // Registered only when CameraUtils reports the camera usable; otherwise the loop silently
        // does not start.
        CameraUtils.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] bytes, Camera camera) {
                if (camera == null) {
                    return;
                }
                final Camera.Size size = camera.getParameters().getPreviewSize(); //get size
                int previewWidth = size.width;
                int previewHeight = size.height;
                Bitmap bitmap = BitmapUtils.yuvToBitmap(bytes, previewWidth, previewHeight);
                // Unlike takePhoto, this decoding and cropping runs on the camera callback thread,
                // and the cropped frame is left in mCropBitmap for hashing.
                cropBitmap(bitmap);

                // Set by the countdown timer. The counters and prompt are reset and the photo is
                // taken, and the return leaves the loop stopped until cancel restarts it.
                if (mCanAutoTakePhoto) {
                    mContinuousHitCount = 0;
                    mIsLastFrameHitted = true;
                    mCountDownTime = 3;
                    showIDCardRecognitionResult("");
                    takePhoto();
                    return;
                }

                // The hash of the frame region inside the card outline is what gets compared with
                // the reference hashes.
                long imageHash = ImageHash.computeHash(IdCardOcrCameraActivity.this, mCropBitmap);

                switch (mType) {
                    case 1:
                        // Stops at the first reference within the threshold, so the flag ends true
                        // exactly when any reference matches; a later miss cannot overwrite an
                        // earlier hit.
                        for (long data : FRONT_ID_CARD_REFERENCE_DATA) {
                            if (ImageHash.hammingDistance(imageHash, data) < FRONT_ID_CARD_HAMMING_DISTANCE_THRESHOLD) {
                                mIsLastFrameHitted = true;
                                break;
                            } else {
                                mIsLastFrameHitted = false;
                            }
                        }

                        if (mIsLastFrameHitted) {
                            mContinuousHitCount++;
                        } else {
                            mContinuousHitCount = 0;
                        }

                        // On the tenth hit in a row the count is pulled back to 9, so each further
                        // hit lands on 10 again and keeps calling countDownThenAutoTakePhoto. That
                        // call does nothing while a countdown is running.
                        if (mContinuousHitCount == 10) {
                            mContinuousHitCount = mContinuousHitCount - 1;
                            changeIvCameraCrop(true);
                            countDownThenAutoTakePhoto();
                        } else {
                            // Any count other than 10, including a miss that reset it to 0, resets
                            // the countdown seconds, clears the prompt and restores the normal
                            // outline.
                            mCountDownTime = 3;
                            showIDCardRecognitionResult("");
                            changeIvCameraCrop(false);
                        }
                        // If this side was already done, the frame is still scored but the loop is
                        // not re-armed.
                        if (mFrontIDCardDone) {
                            return;
                        }
                        break;
                    case 2:
                        for (long data : BACK_ID_CARD_REFERENCE_DATA) {
                            if (ImageHash.hammingDistance(imageHash, data) < BACK_ID_CARD_HAMMING_DISTANCE_THRESHOLD) {
                                mIsLastFrameHitted = true;
                                break;
                            } else {
                                mIsLastFrameHitted = false;
                            }
                        }

                        if (mIsLastFrameHitted) {
                            mContinuousHitCount++;
                        } else {
                            mContinuousHitCount = 0;
                        }

                        if (mContinuousHitCount == 10) {
                            mContinuousHitCount = mContinuousHitCount - 1;
                            changeIvCameraCrop(true);
                            countDownThenAutoTakePhoto();
                        } else {
                            mCountDownTime = 3;
                            showIDCardRecognitionResult("");
                            changeIvCameraCrop(false);
                        }
                        if (mBackIDCardDone) {
                            return;
                        }
                        break;
                    default:
                        return;
                }
                // Re-arms recognition for the next preview frame.
                recognizeIDCard();
            }
        });
    }

    /**
     * Starts at most one countdown at a time; mHasCountDownTimerStarted is cleared only when the
     * timer cancels itself.
     */
    private void countDownThenAutoTakePhoto() {
        if (mHasCountDownTimerStarted) {
            return;
        }
        if (mCountDownTimer == null) {
            mCountDownTimer = new Timer();
        }
        // The first tick comes after 50 ms, then one per second. While hits continue the prompt
        // shows 3, 2, 1 and 0, and on the fourth tick the count reaches -1 and auto-take is
        // enabled, about three seconds after the tenth hit.
        mCountDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Counts above 8 (9 or 10) mean the card is still in view; a miss dropped the
                // count to 0.
                if (mContinuousHitCount > 8) {
                    // The prompt asks the user to hold the device steady and shows the seconds
                    // left before the automatic shot.
                    showIDCardRecognitionResult("请持稳设备，" + mCountDownTime + "秒后自动拍摄");
                    mCountDownTime--;
                    if (mCountDownTime == -1) {
                        mCanAutoTakePhoto = true;
                    }
                } else {
                    showIDCardRecognitionResult("");
                    mCountDownTime = 3;
                    // The timer cancels and drops itself and clears the started flag, so a later
                    // run of ten hits schedules a fresh timer.
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                    mHasCountDownTimerStarted = false;
                    mCanAutoTakePhoto = false;
                }
            }
        }, 50, 1000);
        mHasCountDownTimerStarted = true;
    }

    /**
     * Safe to call from the camera and timer threads, because the text is always set on the UI
     * thread.
     */
    private void showIDCardRecognitionResult(final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mViewCameraCropTop.setText(result);
            }
        });
    }

    /**
     * Swaps the outline for its highlighted version while a card is detected; types other than 1
     * and 2 leave the image unchanged.
     */
    private void changeIvCameraCrop(final boolean hasIDCard) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (mType) {
                    case 1:
                        if (hasIDCard) {
                            mIvCameraCrop.setImageResource(R.mipmap.camera_idcard_front_ex);
                        } else {
                            mIvCameraCrop.setImageResource(R.mipmap.camera_idcard_front);
                        }
                        break;
                    case 2:
                        if (hasIDCard) {
                            mIvCameraCrop.setImageResource(R.mipmap.camera_idcard_back_ex);
                        } else {
                            mIvCameraCrop.setImageResource(R.mipmap.camera_idcard_back);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * crop
     *
     * @param bitmap original image
     */
    private void cropImage(Bitmap bitmap) {
        // The crop rectangle is measured in view pixels: left is the width of the spacer view, and
        // the outline's right edge is shifted by that same width.
        float left = mViewCameraCropLeft.getWidth();
        float top = mIvCameraCrop.getTop();
        float right = mIvCameraCrop.getRight() + left;
        float bottom = mIvCameraCrop.getBottom();
        // Crop box edges relative to the preview size
        float leftRatio = left / mCameraPreview.getWidth();
        float topRatio = top / mCameraPreview.getHeight();
        float rightRatio = right / mCameraPreview.getWidth();
        float bottomRatio = bottom / mCameraPreview.getBottom();
        // Each edge is a fraction of the preview and is scaled to the bitmap's pixels. For
        // example, a left of 314 on a 1920-wide preview gives x = (int)(1280*314/1920) = 209 in a
        // 1280-wide frame.
        mCropBitmap = Bitmap.createBitmap(bitmap, (int) (bitmap.getWidth() * leftRatio), (int) (bitmap.getHeight() * topRatio),
                (int) ((rightRatio - leftRatio) * bitmap.getWidth()), (int) ((bottomRatio - topRatio) * bitmap.getHeight()));
        // This runs on a worker thread, so the views are updated on the UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCropImageView.setLayoutParams(new LinearLayout.LayoutParams(mIvCameraCrop.getWidth(), mIvCameraCrop.getHeight()));
                setCropLayout();
                mCropImageView.setImageBitmap(mCropBitmap);
            }
        });
    }

    /**
     * Same crop math as cropImage but with no view changes, so it can run on the camera thread
     * inside the recognition loop.
     */
    private void cropBitmap(Bitmap bitmap) {
        float left = mViewCameraCropLeft.getWidth();
        float top = mIvCameraCrop.getTop();
        float right = mIvCameraCrop.getRight() + left;
        float bottom = mIvCameraCrop.getBottom();
        // Crop box edges relative to the preview size
        float leftRatio = left / mCameraPreview.getWidth();
        float topRatio = top / mCameraPreview.getHeight();
        float rightRatio = right / mCameraPreview.getWidth();
        float bottomRatio = bottom / mCameraPreview.getBottom();
        mCropBitmap = Bitmap.createBitmap(bitmap, (int) (bitmap.getWidth() * leftRatio), (int) (bitmap.getHeight() * topRatio),
                (int) ((rightRatio - leftRatio) * bitmap.getWidth()), (int) ((bottomRatio - topRatio) * bitmap.getHeight()));
    }

    /**
     * Switch to crop layout
     */
    private void setCropLayout() {
        mIvCameraCrop.setVisibility(View.GONE);
        mCameraPreview.setVisibility(View.GONE);
        mLlCameraOption.setVisibility(View.GONE);
        mCropImageView.setVisibility(View.VISIBLE);
        mLlCameraResult.setVisibility(View.VISIBLE);
        mViewCameraCropBottom.setText("");
    }

    /**
     * confirm
     */
    private void confirm() {
        // Asks the crop view for its final bitmap; the callback saves it and ends the activity.
        mCropImageView.crop(new CropCallback() {
            @Override
            public void onFinish(Bitmap bitmap) {
                if (bitmap == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.idcard_camera_crop_fail), Toast.LENGTH_SHORT).show();
                    finish();
                }
                // Nothing is saved unless the image directory under the app's files dir exists or
                // can be created.
                if (FileUtils.ensureDirExists(getFilesDir().getAbsolutePath() + Constant.IMAGE_DIR)) {
                    //Save pictures
                    StringBuffer stringBuffer = new StringBuffer();
                    String fileName = "";
                    // The file name is fixed for each side, so each capture overwrites the last
                    // one for that side; for any other type the name stays empty.
                    if (mType == 1) {//the front of ID card
                        stringBuffer.append(getFilesDir().getAbsolutePath()
                                + Constant.IMAGE_DIR)
                                .append("WildmaIDCardCamera").append(".")
                                .append("idCardFrontCrop.jpg");
                        fileName = stringBuffer.toString();
                    } else if (mType == 2) { //the reverse of ID card
                        stringBuffer.append(getFilesDir().getAbsolutePath()
                                + Constant.IMAGE_DIR)
                                .append("WildmaIDCardCamera").append(".")
                                .append("idCardBackCrop.jpg");
                        fileName = stringBuffer.toString();
                    }
                    // Only after a successful save are the path and done flag recorded and the
                    // result returned; types other than 1 and 2 return before that.
                    if (BitmapUtils.saveBitmap(bitmap, fileName, Bitmap.CompressFormat.JPEG)) {
                        if (mType == 1) {
                            mFrontIDCardPath = fileName;
                            mFrontIDCardDone = true;
                        } else if (mType == 2) {
                            mBackIDCardPath = fileName;
                            mBackIDCardDone = true;
                        } else {
                            return;
                        }

                        takePhotoDone();
                    }
                }
            }
        }, true);
    }

    /**
     * Switch to the take-photo layout
     */
    private void setTakePhotoLayout() {
        mIvCameraCrop.setVisibility(View.VISIBLE);
        mCameraPreview.setVisibility(View.VISIBLE);
        mLlCameraOption.setVisibility(View.VISIBLE);
        mCropImageView.setVisibility(View.GONE);
        mLlCameraResult.setVisibility(View.GONE);
        mViewCameraCropBottom.setText(getString(R.string.idcard_camera_touch_to_focus));
        mCameraPreview.focus();
    }

    /**
     * Simulate shutter sound
     */
    private void shootSound() {
        // The shutter sound plays only when the music stream volume is not zero, and on that
        // stream.
        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        try {
            AssetFileDescriptor afd = getAssets().openFd("camera_click.ogg");
            if (volume != 0) {
                // Any earlier player is released first, so at most one shutter player is held at a
                // time.
                if (shootMP != null) {
                    shootMP.release();
                    shootMP = null;
                }
                shootMP = new MediaPlayer();
                shootMP.setAudioStreamType(AudioManager.STREAM_MUSIC);
                shootMP.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                shootMP.prepare();
                shootMP.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The preview can still be null here if permissions were not yet granted and init has not
        // run.
        if (mCameraPreview != null) {
            mCameraPreview.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mCameraPreview != null) {
            if (mCameraPreview.isEnabled()) {
                mCameraPreview.setEnabled(false);
            }
            mCameraPreview.onStop();
        }
        // The camera is reset on every stop and auto-take is cleared, so a pending countdown
        // cannot fire a shot after returning.
        CameraUtils.resetCamera();
        mCanAutoTakePhoto = false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On return from the background, recognition is re-armed only if a camera instance exists
        // again.
        if (CameraUtils.getCamera() != null) {
            mCanAutoTakePhoto = false;
            recognizeIDCard();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request code 18; if any permission is missing the screen stays empty until
        // onRequestPermissionsResult calls init.
        boolean isPermissionOK = PermissionUtils.checkPermissions(this,
                18, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        if (isPermissionOK) {
            init();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the close button, returning RESULT_OK with no paths, and consumes the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (shootMP != null) {
                shootMP.release();
                shootMP = null;
            }
            if (mCameraPreview.isEnabled()) {
                mCameraPreview.setEnabled(false);
            }
            CameraUtils.resetCamera();
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releases the sound, disables the preview on the UI thread, stops any countdown and resets
     * the camera before returning.
     */
    private void takePhotoDone() {
        if (shootMP != null) {
            shootMP.release();
            shootMP = null;
        }
        if (mCameraPreview.isEnabled()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCameraPreview.setEnabled(false);
                }
            });
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        CameraUtils.resetCamera();
        Intent intent = new Intent();
        intent.putExtra("image_path_front", mFrontIDCardPath);
        intent.putExtra("image_path_back", mBackIDCardPath);
        // Result code 17 carries both path extras; a side not captured in this session comes back
        // as an empty string.
        setResult(17, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission that is not granted ends the screen; init runs only when all of them are
        // granted.
        boolean isAllGranted = true;
        // 判断所有需要的权限是否已经授权，如果产生未授权事件，则退出当前页面
        for (int i = 0; i < permissions.length; i++) {
            // -1 is the platform's denied value.
            if (grantResults[i] == -1) {
                // When no rationale should be shown, the user has to enable the permission in the
                // system settings, and a toast saying so appears once for this result.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]) && isToast) {
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    isToast = false;
                }
                isAllGranted = false;
            }
        }
        isToast = true;
        if (!isAllGranted) {
            finish();
        } else {
            init();
        }
    }

}
