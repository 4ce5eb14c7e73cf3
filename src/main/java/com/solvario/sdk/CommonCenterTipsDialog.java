/*
 * A centred popup built on XPopup's CenterPopupView that shows a title, a message and confirm and
 * cancel buttons, each optional. Callers store the texts and the listener through the setters,
 * which only write fields. initPopupContent later reads those fields once into the views of
 * dialog_common_center_tips. Because the views are filled only there, a text changed after the
 * content is built does not reach the screen. Tapping either button reports the choice to the
 * listener and then dismisses the popup.
 */
package com.solvario.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Fields are read only in initPopupContent, so set every text before the popup builds its content.
 */
public class CommonCenterTipsDialog extends CenterPopupView {
    private TextView tvTitle;
    private TextView tvTips;
    private TextView tvConfirm;
    private TextView tvCancel;

    public int getBgRes() {
        return bgRes;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    private int bgRes;


    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    private int res;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getConfirmTv() {
        return confirmTv;
    }

    public String getCancelTv() {
        return cancelTv;
    }

    public void setConfirmTv(String confirmTv) {
        this.confirmTv = confirmTv;
    }

    public void setCancelTv(String cancelTv) {
        this.cancelTv = cancelTv;
    }

    private String title;
    private  String msg;
    private String confirmTv;
    private String cancelTv;

    public CommonCenterTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_center_tips;
    }

    /**
     * Runs when XPopup builds the content from getImplLayoutId's layout; the views are looked up
     * here, so the TextView fields are null until this call.
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTitle = findViewById(R.id.tvTitle);
        tvTips = findViewById(R.id.tvTips);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvCancel = findViewById(R.id.tvCancel);
        // TextUtils.isEmpty is true for both null and "", so a text that was never set hides its
        // view. For example, leaving cancelTv unset while setting confirmTv gives a one-button
        // dialog.
        tvConfirm.setVisibility(TextUtils.isEmpty(confirmTv) ? GONE : VISIBLE);
        tvCancel.setVisibility(TextUtils.isEmpty(cancelTv) ? GONE : VISIBLE);
        tvTips.setVisibility(TextUtils.isEmpty(msg) ? GONE : VISIBLE);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);

        tvConfirm.setText(confirmTv);
        tvCancel.setText(cancelTv);
        tvTitle.setText(title);
        tvTips.setText(msg);

        // The listener runs before dismiss, so the callback executes while the popup is still
        // showing.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onSure();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onCancel();
                dismiss();
            }
        });
    }

    /**
     * Package-visible and assigned through setOnClickListener; both button handlers call it
     * without checking it first.
     */
    OnClickListener onClickListener;


    /**
     * Returns this so the listener can be chained onto construction or the other calls.
     */
    public CommonCenterTipsDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        void onSure();

        void onCancel();
    }
}
