/*
 * Ties one keyboard view to the field last given to attachTo. The view's key callback lands in
 * onKey, which handles OK and cancel itself and edits the field for every other key. The
 * activity's layout has to contain keyboard_view when this is constructed.
 */
package tech.dg.telravik.widget.keyborad;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import tech.dg.telravik.R;

/**
 * Drives the activity's OfoKeyboardView (id keyboard_view) in place of the system keyboard for
 * an attached field: keys edit the field at its cursor, OK and cancel are reported, and cancel
 * also hides the pad.
 */
public class OfoKeyboard {

    public interface OnOkClick {
        void onOkClick();
    }

    public interface OnCancelClcik {
        void onCancelClick();
    }

    private final Activity activity;
    private final OfoKeyboardView keyboardView;
    private EditText editText;
    private OnOkClick onOkClick;
    private OnCancelClcik onCancelClick;

    public OfoKeyboard(Activity activity) {
        this.activity = activity;
        keyboardView = activity.findViewById(R.id.keyboard_view);
        keyboardView.setOnKeyClickListener(this::onKey);
    }

    public void attachTo(EditText editText, boolean isRandom) {
        this.editText = editText;
        // Stops the system keyboard from opening on focus and closes one that is already open, so
        // only the custom pad shows.
        editText.setShowSoftInputOnFocus(false);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        keyboardView.setKeys(isRandom);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    public void setOnCancelClick(OnCancelClcik onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    private void onKey(String key) {
        // OK only notifies; the pad stays visible.
        if (OfoKeyboardView.OK.equals(key)) {
            if (onOkClick != null) {
                onOkClick.onOkClick();
            }
            return;
        }
        if (OfoKeyboardView.CANCEL.equals(key)) {
            keyboardView.setVisibility(View.GONE);
            if (onCancelClick != null) {
                onCancelClick.onCancelClick();
            }
            return;
        }
        // Before attachTo has been called, edit keys are ignored.
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        // getSelectionStart is -1 when the field has no cursor, so it is clamped to 0. With a
        // range selected, keys act at its start.
        int start = Math.max(editText.getSelectionStart(), 0);
        if (OfoKeyboardView.DELETE.equals(key)) {
            // Delete removes the character before the cursor and does nothing at the start of the
            // text.
            if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.insert(start, key);
        }
    }
}
