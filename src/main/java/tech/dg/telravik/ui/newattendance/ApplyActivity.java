/*
 * Screen for filing a missed clock-in request. The user picks a time through TimePickerPresenter,
 * which reports back through getTime, chooses a reason from a bottom sheet, and attaches up to
 * three photos. Each photo is uploaded as soon as it is picked, and its returned URL is appended
 * to replenishmentImages. That string ends each URL with a comma: the remove callback edits it by
 * position, and submit trims the last comma before sending. submit checks the three inputs in
 * order and closes the screen once the server accepts the request.
 */
package tech.dg.telravik.ui.newattendance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telravik.server.data.rx.account.UserRepository;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.braneria.base.BaseActivity;
import com.braneria.photoselector.photo.PhotoPickerHelper;
import com.braneria.topnavbar.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.feedback.FeedbackAdapter;
import tech.dg.telravik.ui.time.TimePickerIView;
import tech.dg.telravik.ui.time.TimePickerPresenter;

/**
 * 说明: 补卡申请
 */
public class ApplyActivity extends BaseActivity implements View.OnClickListener, TimePickerIView {

    private LinearLayout llTimeContainer;
    private LinearLayout llReasonContainer;

    private TextView tvTime;
    private TextView edReason;
    private RecyclerView rcImageList;
    private Button btnAdd;

    /**
     * Request code that ties the photo picker opened in attemptPick to the result handled in
     * onActivityResult.
     */
    private static int REQUEST_CODE_AVATAR = 122;
    /**
     * Holds the picked image files for display; its item count is what limits further picks to
     * three in total.
     */
    private FeedbackAdapter adapter = new FeedbackAdapter();
    private List<String> reasonList = new ArrayList<>();

    private TimePickerPresenter timePickerPresenter;
    private String reason;
    /**
     * Uploaded image URLs, each followed by a comma, e.g. "u1,u2,". They are kept in the same
     * order as the adapter's files, so a position means the same image in both.
     */
    private String replenishmentImages = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);

        llTimeContainer = findViewById(R.id.llTimeContainer);
        llReasonContainer = findViewById(R.id.llReasonContainer);

        tvTime = findViewById(R.id.tvTime);
        edReason = findViewById(R.id.edReason);
        rcImageList = findViewById(R.id.rcImageList);
        btnAdd = findViewById(R.id.btnAdd);

        // Options shown in the reason sheet; the tapped position indexes back into this list, so
        // the order here is the order shown.
        reasonList.add("忘记打卡");
        reasonList.add("无法打卡");
        reasonList.add("其他");

        timePickerPresenter = new TimePickerPresenter(this);

        rcImageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcImageList.setAdapter(adapter);

        adapter.setListener(new FeedbackAdapter.Listener() {
            @Override
            public void click(File file, int position) {
            }

            @Override
            public void remove(File file, int positioin) {
                // split drops trailing empty strings, so "u1,u2," gives [u1, u2]. Removing
                // position 0 and rejoining yields "u2,", which keeps the trailing comma that
                // submit strips. An out-of-range position leaves the list unchanged.
                List<String> urls = new ArrayList<>(Arrays.asList(replenishmentImages.split(",")));
                if (positioin >= 0 && positioin < urls.size()) {
                    urls.remove(positioin);
                }
                replenishmentImages = urls.isEmpty() ? "" : TextUtils.join(",", urls) + ",";
                // With one image gone there is room for another, so the add button is shown again.
                btnAdd.setVisibility(View.VISIBLE);
            }
        });

        llTimeContainer.setOnClickListener(this);
        llReasonContainer.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
    }

    private void attemptPick() {
        // Asks for only as many images as slots remain, e.g. 3 minus 1 shown gives 2.
        PhotoPickerHelper.chooseMediaWithoutCrop(this, REQUEST_CODE_AVATAR, 3 - adapter.getItemCount(), PhotoPickerHelper.Mode.SINGLE_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK && data != null) {
            // Only the first compressed path is used. The file is added to the adapter only after
            // its upload succeeds, so the list never shows an image without a URL.
            List<String> resultList = PhotoPickerHelper.getCompressImgForList(this,data);
            String path = resultList.get(0);

            File f = new File(path);
            addDisposable(UserRepository.Companion.uploadFile(path).subscribe(fileUpload -> {
                String url = fileUpload.getData().getUrl();
                replenishmentImages = replenishmentImages + url + ",";
                adapter.getEnties().add(f);
                adapter.notifyDataSetChanged();
                // Hides the add button once three images are attached; INVISIBLE keeps its layout
                // space.
                if (adapter.getEnties().size() >= 3) {
                    btnAdd.setVisibility(View.INVISIBLE);
                } else {
                    btnAdd.setVisibility(View.VISIBLE);
                }
            }, throwable -> {
                // On failure nothing is added to the URL string or the adapter, so the picker can
                // simply be used again.
                ToastUtils.showShort("图片上传失败" + throwable.getMessage());
            }));
        }
    }

    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("补卡申请");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                attemptPick();
                break;
            case R.id.llTimeContainer:
                // Type 1 identifies this request; getTime fills the time field only for that type.
                timePickerPresenter.initTimePicker(this, 1, "yyyy-MM-dd HH:mm:ss", true
                        , true, true, false);
                break;
            case R.id.llReasonContainer:
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
                for (String item : reasonList) {
                    builder.addItem(item, item);
                }
                builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // The chosen reason is shown in edReason, and it is that text, not this
                        // field, that submit sends.
                        reason = reasonList.get(position);
                        edReason.setText(reason);
                    }
                });
                builder.build().show();
                break;
        }
    }

    @Override
    public void getTime(int type, long time, String dateString) {
        switch (type) {
            case 1:
                tvTime.setText(dateString);
                break;
        }
    }

    @Override
    public void getTimeError(String message) {
        Toast.makeText(ApplyActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    public void submit(View view) {
        // Checks run in the order time, reason, images, and only the first missing one is
        // reported.
        if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
            ToastUtils.showShort("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(edReason.getText().toString().trim())) {
            ToastUtils.showShort("请选择补卡理由");
            return;
        }
        // A lone comma counts as no images as well as an empty string.
        if (TextUtils.isEmpty(replenishmentImages) || TextUtils.equals(",", replenishmentImages)) {
            ToastUtils.showShort("请添加图片");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();

        map.put("replenishmentTime", tvTime.getText().toString().trim());
        map.put("replenishmentReason", edReason.getText().toString().trim());
        // Drops the final comma, so "u1,u2," is sent as "u1,u2"; the checks above guarantee at
        // least one character here.
        map.put("replenishmentImages", replenishmentImages.substring(0, replenishmentImages.length() - 1));

        addDisposable(UserRepository.Companion.updateReplenishments(map).subscribe(response -> {
            // The screen closes only after the server accepts; on error it stays open with the
            // message so the user can retry.
            finish();
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
        }));
    }
}
