/*
 * Collects a handwritten signature in landscape mode, uploads it as a PNG and records it against a
 * task, then closes. Each start variant opens this screen only after the user agrees in
 * DigitalCertificateActivity. onCreate wires the pad, a consent checkbox, a tappable preview link
 * and the clear and save buttons. Save runs a chain: consent check, loading dialog, bitmap
 * encoding on an IO thread, uploadFile, then handleSignAttachment calling personSignSave, which
 * posts RefreshCodeEvent and finishes. The task id comes from either a serialized TaskItem extra
 * or an int "taskid" extra, depending on which start method launched the screen.
 */
package com.github.gcacace.signaturepad;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telravik.server.data.rx.account.FileUpload;
import com.telravik.server.data.rx.account.TaskItem;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.violation.ViolationRepository;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.braneria.android.logger.AppLogger;
import com.braneria.base.BaseActivity;
import com.braneria.speechsdk.SpeechHelper;
import com.braneria.topnavbar.TopBar;
import com.braneria.util.GsonHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SignPadActivity extends BaseActivity {
    private static final String TAG = "SignPadActivity";
    /**
     * Extra key for the serialized TaskItem; onCreate reads it back with getSerializableExtra.
     */
    private static final String KEY_TASK_ITEM = "SignPadActivity.task.item";
    private SignaturePad mSignaturePad;
    private Button mClearButton;
    private Button mSaveButton;
    private ImageView ivStatement;
    /**
     * Null when the screen was opened through the taskid variant of start, which passes no
     * TaskItem.
     */
    private TaskItem mTaskItem;
    private SignDialogHelper signDialogHelper;
    /**
     * All intent extras are kept so handleSignAttachment can fall back to the int "taskid" extra
     * when no TaskItem was passed.
     */
    private Bundle codeExtras;

    /**
     * The intent is built only inside onAgree, so the screen opens only after consent; onDeny
     * leaves the caller where it was.
     */
    public static void start(Activity activity, int requestCode, TaskItem item) {
        DigitalCertificateActivity.start(activity, new DigitalCertificateActivity.Callback() {
            @Override
            public void onAgree() {
                Intent intent = new Intent(activity, SignPadActivity.class);
                intent.putExtra(KEY_TASK_ITEM, item);
                Log.e(TAG, "start: "+ GsonHelper.toJson(item) );
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onDeny() {

            }
        });

    }

    /**
     * Uses fragment.startActivityForResult so the result is routed to the fragment rather than its
     * host activity; requireActivity throws if the fragment is not attached.
     */
    public static void start(Fragment fragment, int requestCode, TaskItem item) {
        DigitalCertificateActivity.start(fragment.requireActivity(), new DigitalCertificateActivity.Callback() {
            @Override
            public void onAgree() {
                Intent intent = new Intent(fragment.requireActivity(), SignPadActivity.class);
                intent.putExtra(KEY_TASK_ITEM, item);
                fragment.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onDeny() {

            }
        });

    }

    /**
     * Variant without a request code that passes only an int task id under "taskid", read later in
     * handleSignAttachment.
     */
    public static void start(Activity activity, int taskid) {
        DigitalCertificateActivity.start(activity, new DigitalCertificateActivity.Callback() {
            @Override
            public void onAgree() {
                Intent intent = new Intent(activity, SignPadActivity.class);
                intent.putExtra("taskid",taskid);
                activity.startActivity(intent);
            }

            @Override
            public void onDeny() {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 28 and above, content is allowed into the short-edge display cutout; the
        // attributes are set before super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_pad);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mTaskItem = (TaskItem) getIntent().getSerializableExtra(KEY_TASK_ITEM);
        codeExtras = getIntent().getExtras();

        mSignaturePad = findViewById(R.id.signature_pad);
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                AppLogger.d(TAG, "onStartSigning");
            }

            @Override
            public void onSigned() {
                // Clear and save become usable once a stroke exists; onClear disables both again,
                // so a cleared pad cannot be saved.
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
            }
        });

        ivStatement = findViewById(R.id.cb_statement);
        ivStatement.setImageResource(R.drawable.ic_sign_pad_checkbox_checked);
        // The tag holds the checkbox state as a Boolean and starts as true; both click handlers
        // unbox it, so it must never hold anything but a Boolean.
        ivStatement.setTag(true);
        ivStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = !((boolean) v.getTag());
                v.setTag(checked);
                if (checked) {
                    ivStatement.setImageResource(R.drawable.ic_sign_pad_checkbox_checked);
                } else {
                    ivStatement.setImageResource(R.drawable.ic_sign_pad_checkbox_unchecked);
                }
            }
        });

        QMUISpanTouchFixTextView tvStatement = findViewById(R.id.tv_statement);
        tvStatement.setMovementMethodDefault();

        String desc = getString(R.string.s_sign_desc);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(desc);
        String preview = getString(R.string.s_sign_desc_preview);
        // The preview text must occur inside the description, or start is -1 and setSpan below
        // rejects the range.
        int start = desc.indexOf(preview);
        QMUITouchableSpan span = new QMUITouchableSpan(Color.parseColor("#FF00C8FF"), Color.BLUE,
                0, 0) {
            @Override
            public void onSpanClick(View widget) {
                //预览电子合同
                ArrayList<String> urls = new ArrayList<>();
                PdfPreviewActivity.start(SignPadActivity.this, urls, new PdfPreviewActivity.Callback() {
                    @Override
                    public void onAccept() {
                    }
                });
            }
        };

        span.setIsNeedUnderline(true);
        spannableString.setSpan(span, start, start + preview.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvStatement.setText(spannableString);

        mClearButton = findViewById(R.id.clear_button);
        mSaveButton = findViewById(R.id.save_button);

        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }
        });

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving requires the consent checkbox to be ticked; otherwise a toast explains
                // why and nothing is uploaded.
                if (!((boolean) ivStatement.getTag())) {
                    Toast.makeText(SignPadActivity.this, "请先勾选，同意提供个人电子签名用于抖工安教档案!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog shown here is hidden on every exit path: an encode error, an upload
                // error, and both outcomes of personSignSave.
                showLoadingDialog("正在加载中....", -1, false, null);

                // Because of subscribeOn(Schedulers.io()), the scaling and PNG encoding run off
                // the main thread, and the bytes come back on the main thread. The pad is rescaled
                // to a fixed width of 1469 before compression, and the quality value is ignored
                // for PNG.
                Disposable signDisposable = Single.just(mSignaturePad)
                        .map(new Function<SignaturePad, byte[]>() {
                            @Override
                            public byte[] apply(SignaturePad signPad) throws Exception {
                                Bitmap bitmap = zoomImg(mSignaturePad.getSignatureBitmap(), 1469);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                return baos.toByteArray();
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<byte[]>() {
                            @Override
                            public void accept(byte[] bytes) throws Exception {
                                // The file name is "Signature_" followed by the current epoch
                                // milliseconds, which keeps repeated uploads from sharing a name.
                                // A successful upload hands its response to handleSignAttachment.
                                Disposable disposable = ViolationRepository.Companion.uploadFile(bytes, String.format("Signature_%s.png", System.currentTimeMillis()))
                                        .subscribe(new Consumer<ApiResponseBean<FileUpload>>() {
                                            @Override
                                            public void accept(ApiResponseBean<FileUpload> bean) throws Exception {
                                                AppLogger.e("uploadFile", GsonHelper.toJson(bean));
                                                handleSignAttachment(bean);
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                Toast.makeText(SignPadActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                                hideLoadingDialog();
                                            }
                                        });

                                addDisposable(disposable);

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoadingDialog();
                            }
                        });

                // Both the encoding chain and the nested upload are registered through
                // addDisposable.
                addDisposable(signDisposable);
            }
        });

    }

    /**
     * Records the uploaded image URL against the task. userTaskId comes from TaskItem.getTask_id
     * when a TaskItem was passed, otherwise from the "taskid" extra, which Bundle.getInt reports
     * as 0 if absent. If there are neither a TaskItem nor extras, the key is omitted. On failure
     * the activity stays open, so the user can press save again.
     */
    protected void handleSignAttachment(ApiResponseBean<FileUpload> bean) {
        HashMap<String, Object> params = new HashMap<>();
        // Assumes the upload response carries non-null data holding the stored file URL.
        params.put("signImageUrl", bean.getData().getUrl());
        if (mTaskItem != null) {
            params.put("userTaskId", mTaskItem.getTask_id());
        } else {
            if (codeExtras != null) {
                params.put("userTaskId", codeExtras.getInt("taskid"));
            }
        }
        addDisposable(UserRepository.Companion.personSignSave(params).subscribe(new Consumer<ApiResponseBean<Object>>() {
            @Override
            public void accept(ApiResponseBean<Object> bean) throws Exception {
                AppLogger.e("personSignSave", GsonHelper.toJson(bean));
                hideLoadingDialog();

                // Listeners receive the same RefreshCodeEvent(true) that back-press and the dialog
                // dismissal post, so callers refresh no matter how the screen closes.
                EventBus.getDefault().post(new RefreshCodeEvent(true));
                Toast.makeText(SignPadActivity.this, "签名成功!", Toast.LENGTH_SHORT).show();

                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                AppLogger.e("personSignSave", GsonHelper.toJson(throwable));
                Toast.makeText(SignPadActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                hideLoadingDialog();
            }
        }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpeechHelper.create(this).stopSpeaking();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps the dialog to one showing per activity instance across repeated
        // resumes. With the base signDialogShowed returning false, it appears only in subclasses
        // that override the hook.
        if (signDialogHelper == null && signDialogShowed()) {
            signDialogHelper = new SignDialogHelper();
            signDialogHelper.show((ViewGroup) this.getWindow().getDecorView(), new SignDialogHelper.OnActionListener() {
                @Override
                public void onDone() {

                }

                @Override
                public void onDismiss() {
                    EventBus.getDefault().post(new RefreshCodeEvent(true));
                    finish();
                }
            });
        }
    }

    /**
     * Hook for subclasses; the base class never shows the sign dialog.
     */
    protected boolean signDialogShowed() {
        return false;
    }

    /**
     * Scales to a target width and keeps the aspect ratio, using integer division for the height.
     * For example, an 800x400 bitmap at width 1469 gives 1469*400/800 = 734 (truncated from
     * 734.5), so the scale factors are 1.83625 horizontally and 1.835 vertically.
     */
    private static Bitmap zoomImg(Bitmap bm, int newWidth) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();

        // 计算比例
        int newHeight = newWidth * height / width;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    @Override
    public void onBackPressed() {
        // Posts the refresh event after the default back handling, so callers refresh even when
        // the user leaves without signing.
        super.onBackPressed();
        EventBus.getDefault().post(new RefreshCodeEvent(true));
    }

    /**
     * Draws the bitmap onto a white ARGB_8888 canvas first, because JPEG has no alpha and
     * transparent background pixels would otherwise not come out white. The result is written at
     * quality 80.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri so the media scanner indexes the
     * written image.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("签名");
    }
}
