/*
 * Binds the upload_log_controller_view layout: a ConstraintLayout root with a text view, an
 * animated download progress button and a description text. These are the same three ids and types
 * that UpdateViewBinding binds. inflate creates the root detached and adds it to the parent only
 * on request. bind then finds btn_un_update, btn_update and tvDesc in that order and throws with
 * the first missing id's resource name.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import tech.dg.telravik.R;

public final class UploadLogControllerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUnUpdate;

  @NonNull
  public final AnimDownloadProgressButton btnUpdate;

  @NonNull
  public final TextView tvDesc;

  private UploadLogControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUnUpdate, @NonNull AnimDownloadProgressButton btnUpdate,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnUnUpdate = btnUnUpdate;
    this.btnUpdate = btnUpdate;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadLogControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadLogControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without attaching. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.upload_log_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadLogControllerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_un_update;
      TextView btnUnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update;
      // The result is assigned to AnimDownloadProgressButton, so any other view class under
      // btn_update fails with ClassCastException.
      AnimDownloadProgressButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast runs last, after the three lookups succeed.
      return new UploadLogControllerViewBinding((ConstraintLayout) rootView, btnUnUpdate,
          btnUpdate, tvDesc);
    }
    // Example: if btn_un_update and btn_update are found but tvDesc is not, id is R.id.tvDesc and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
