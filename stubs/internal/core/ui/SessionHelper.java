// Stand-in for the face SDK's progress overlay: a ProgressDialog.
package internal.core.ui;

import android.app.Activity;
import android.app.ProgressDialog;

public class SessionHelper {
    private final ProgressDialog dialog;

    private SessionHelper(Activity activity) {
        dialog = new ProgressDialog(activity);
    }

    public static SessionHelper create(Activity activity) {
        return new SessionHelper(activity);
    }

    public void showMessage(String title, String message) {
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.show();
    }

    public void setLoading(boolean loading) {
        dialog.setCancelable(!loading);
    }

    public void setProgress(int progress, int max, boolean indeterminate) {
        dialog.setIndeterminate(indeterminate);
        dialog.setMax(max);
        dialog.setProgress(progress);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
