/*
 * Shows a centred confirmation popup with an optional title, message, confirm button and cancel
 * button, and reports which button was pressed. Text fields are set before the popup content is
 * built. initPopupContent reads them there and hides each view whose text is empty. It wires
 * confirm to onSure and cancel to onCancel, and each then dismisses the popup. A listener has to
 * be set before either button is tapped, since both buttons call it.
 */
package tech.dg.telravik.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import tech.dg.telravik.R;

public class CommonCenterTipsDialog extends CenterPopupView {
    private TextView tvTips, tvTitle, tvConfirm, tvCancel;

    CommonCenterTipsDialog.OnClickListener onClickListener;
    /**
     * A null or empty string hides its view, so leaving cancelTv unset gives a dialog with one
     * button.
     */
    private String title, msg, confirmTv,cancelTv;
    private int res,bgRes;

    public int getBgRes() {
        return bgRes;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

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

    public CommonCenterTipsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTitle = findViewById(R.id.tvTitle);
        tvTips = findViewById(R.id.tvTips);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm.setVisibility(TextUtils.isEmpty(confirmTv) ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(TextUtils.isEmpty(cancelTv) ? View.GONE : View.VISIBLE);
        tvTips.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvConfirm.setText(confirmTv);
        tvCancel.setText(cancelTv);
        tvTitle.setText(title);
        tvTips.setText(msg);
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
                // Cancel also reports through the listener before closing, so both interface
                // methods need an implementation.
                onClickListener.onCancel();
                dismiss();
            }
        });
    }

    public CommonCenterTipsDialog setOnClickListener(CommonCenterTipsDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_center_tips;
    }

    /**
     * Each button press calls exactly one of these methods, just before the popup is dismissed.
     */
    public interface OnClickListener {
        void onSure();
        void onCancel();
    }
}
