/*
 * Shows a confirmation dialog with a caller-supplied message. OK only closes the dialog and Cancel
 * finishes the hosting activity. The factory stores the message both in a field and in the
 * arguments bundle, so onCreateDialog can read it from the bundle when the field is empty, as
 * happens after the framework recreates the fragment.
 */
package app.facesdk.core.base.camera;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class PermissionDialog extends DialogFragment {

    public static final String TAG = "PermissionDialog";

    public static final int REQUEST_CODE = 1;

    /**
     * Camera and audio-recording permissions, held as a ready-made array for a permission request.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    public String message;

    public Fragment fragment;

    private static final String ARG_MESSAGE = "message";

    /**
     * The fragment is kept in a plain field; the message is also kept in the arguments bundle.
     */
    public static PermissionDialog newInstance(Fragment fragment, String msg) {
        PermissionDialog permissionDialog = new PermissionDialog();
        permissionDialog.fragment = fragment;
        permissionDialog.message = msg;
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, msg);
        permissionDialog.setArguments(args);
        return permissionDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only newInstance sets the field. A fragment that the system rebuilds through the
        // no-argument constructor has a null field but keeps its arguments bundle.
        if (message == null && getArguments() != null) {
            message = getArguments().getString(ARG_MESSAGE);
        }
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    // The empty handler leaves only the default button behaviour, which dismisses
                    // the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This finishes the activity that hosts the dialog.
                                getActivity().finish();
                            }
                        })
                .create();
    }
}
