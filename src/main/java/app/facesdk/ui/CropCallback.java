/*
 * Wraps a modal progress dialog inflated from a layout and exposes its title, content, button and
 * progress-bar views as public fields. create builds the dialog for an activity and looks up those
 * views. show displays the dialog at most once and then updates the texts, and dismiss hides it.
 * The shown flag tracks visibility and is cleared by dismiss and by the dismiss and cancel
 * listeners, so a later show can open the dialog again.
 */
package app.facesdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import net.belrerix.facesdk.sdk.R;

public class CropCallback {
    public Dialog dialog;
    public boolean shown = false;

    public Button negativeButton;
    public Button positiveButton;
    public LinearLayout buttonGroup;
    public ProgressBar progressBar;
    public TextView titleView;
    public TextView contentView;

    /**
     * A weak reference, so this wrapper does not keep the activity alive after it is destroyed.
     */
    public WeakReference<Activity> activityRef;

    private void init(Activity act) {
        activityRef = new WeakReference<>(act);
        dialog = new Dialog(act, R.style.DialogWithFadeAnimation);
        // Touching outside the dialog does not close it. Closing with the back key is controlled
        // separately through setCancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_wait_progress);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                shown = false;
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                shown = false;
            }
        });
        // The views are looked up only after setContentView, because before it findViewById finds
        // nothing.
        titleView = (TextView) dialog.findViewById(R.id.txt_title);
        contentView = (TextView) dialog.findViewById(R.id.txt_content);
        negativeButton = (Button) dialog.findViewById(R.id.btn_negative);
        positiveButton = (Button) dialog.findViewById(R.id.btn_positive);
        buttonGroup = (LinearLayout) dialog.findViewById(R.id.view_btn_group);
        progressBar =  (ProgressBar) dialog.findViewById(R.id.progress);
    }

    public static CropCallback create(
            final Activity act
    ) {
        CropCallback requestView = new CropCallback();
        requestView.init(act);
        return requestView;
    }

    public void dismiss() {
        if (null == dialog) {
            return;
        }
        dialog.dismiss();
        shown = false;
    }

    public void setTitle(String title) {
        if (null != title) {
            titleView.setText(title);
        }
    }

    public void setContent(String content) {
        if (null != content) {
            contentView.setText(content);
        }
    }

    /**
     * The group's weight sum equals the number of visible buttons, so with both visible it is 2
     * and each button takes half the row. With no button visible, the group is hidden. Set button
     * visibility before calling this method.
     */
    public void setTexts(String title, String content) {
        int cnt = 0;
        if (negativeButton.getVisibility() == View.VISIBLE) {
            ++cnt;
        }
        if (positiveButton.getVisibility() == View.VISIBLE) {
            ++cnt;
        }
        if (cnt > 0) {
            buttonGroup.setVisibility(View.VISIBLE);
            buttonGroup.setWeightSum(cnt);
        } else {
            buttonGroup.setVisibility(View.GONE);
        }
        setTitle(title);
        setContent(content);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setProgressVisible(boolean is_visible) {
        progressBar.setVisibility(is_visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Max is set before progress because setProgress clamps to the current maximum. For example,
     * progress 150 applied under the default maximum of 100 would stick at 100.
     */
    public void setProgress(int max, int progress, boolean is_indefinite) {
        setProgressVisible(true);
        progressBar.setIndeterminate(is_indefinite);
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        progressBar.invalidate();
    }

    public void show(String title, String content) {
        // Checking both isShowing and shown avoids calling show while the dialog is already up.
        // The texts are refreshed on every call either way.
        if (!dialog.isShowing() && !shown) {
            dialog.show();
            shown = true;
        }
        setTexts(title, content);
    }
}
