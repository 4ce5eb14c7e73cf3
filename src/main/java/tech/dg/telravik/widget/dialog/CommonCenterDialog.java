/*
 * Builds a centred message popup with an optional title, message, image and confirm button, plus a
 * close button. The caller sets the text and resource fields and the listener before the popup
 * content is built. initPopupContent reads these values there, hides each view whose value is
 * empty or 0, and wires confirm to OnClickListener.onSure followed by dismiss.
 */
package tech.dg.telravik.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import tech.dg.telravik.R;

public class CommonCenterDialog extends CenterPopupView {
    private TextView tvTips, tvTitle, tvConfirm, tvClose;
    private ImageView mImg;

    CommonCenterDialog.OnClickListener onClickListener;
    private String title, msg, confirmTv;
    /**
     * Drawable resource ids, where 0 means not set. With res 0 the image is hidden, and with bgRes
     * 0 the confirm button uses the default green background.
     */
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

    public void setConfirmTv(String confirmTv) {
        this.confirmTv = confirmTv;
    }

    public CommonCenterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvClose = findViewById(R.id.tvClose);
        tvTitle = findViewById(R.id.tvTitle);
        tvTips = findViewById(R.id.tvTips);
        tvConfirm = findViewById(R.id.tvConfirm);
        mImg = findViewById(R.id.mImg);
        // Each view is hidden when its value is empty. With confirmTv null, for example, close is
        // the only button left.
        mImg.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
        tvConfirm.setVisibility(TextUtils.isEmpty(confirmTv) ? View.GONE : View.VISIBLE);
        tvTips.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvConfirm.setText(confirmTv);
        tvTitle.setText(title);
        tvTips.setText(msg);
        mImg.setImageResource(res);
        // With bgRes 0 the default background is used and tvClose keeps a 16 px bottom padding. A
        // custom bgRes sets that bottom padding to 0.
        tvConfirm.setBackgroundResource(bgRes == 0 ? R.drawable.bg_dialog_green : bgRes);
        tvClose.setPadding(16, 16, 16, bgRes == 0 ? 16 : 0);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm notifies the listener before closing, while close dismisses without any
                // callback.
                onClickListener.onSure();
                dismiss();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public CommonCenterDialog setOnClickListener(CommonCenterDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_center;
    }

    public interface OnClickListener {
        void onSure();
    }
}
