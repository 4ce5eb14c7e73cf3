/*
 * Shows a centred popup with a text field and returns the typed text through
 * OnClickListener.onSure. A TextWatcher enables the confirm button only while the trimmed text is
 * non-empty. Confirm does not close the popup, so closing it is left to the caller, while cancel
 * just dismisses.
 */
package tech.dg.telravik.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import tech.dg.telravik.R;

public class CommonCenterEditDialog extends CenterPopupView {
    OnClickListener onClickListener;

    public CommonCenterEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvTitle = findViewById(R.id.tvTitle);
        EditText edtContent = findViewById(R.id.edtContent);
        TextView cancelTv = findViewById(R.id.tvCancel);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text made only of whitespace counts as empty: "  " disables confirm and dims it
                // to half opacity. This runs only after an edit, so before the first keystroke the
                // button's state comes from the layout.
                if (!TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    tvConfirm.setAlpha(1.0f);
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setAlpha(0.5f);
                    tvConfirm.setEnabled(false);
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw, untrimmed text and leaves the popup open, so the listener has to
                // dismiss it.
                onClickListener.onSure(edtContent.getText().toString());
            }
        });
    }

    public CommonCenterEditDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit_center;
    }

    public interface OnClickListener {
        void onSure(String str);
    }
}
