/*
 * Binds the update_view layout: a ConstraintLayout root with a close image, a text view named as a
 * button, an animated download progress button, a linear container and a description text. Callers
 * inflate through either overload, which adds the root to a parent only on request, or bind an
 * existing root. bind looks up the five children in the order btn_close, btn_un_update,
 * btn_update, ll_container, tvDesc and throws naming the first id it cannot find.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import tech.dg.telravik.R;

public final class UpdateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * The field is typed as a TextView, so only TextView members are available without a cast.
   */
  @NonNull
  public final TextView btnUnUpdate;

  @NonNull
  public final AnimDownloadProgressButton btnUpdate;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvDesc;

  private UpdateViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnUnUpdate, @NonNull AnimDownloadProgressButton btnUpdate,
      @NonNull LinearLayout llContainer, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUnUpdate = btnUnUpdate;
    this.btnUpdate = btnUpdate;
    this.llContainer = llContainer;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives the root parent-derived layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.update_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_un_update;
      TextView btnUnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AnimDownloadProgressButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // ll_container is also bound by SelectorBarBinding, where it must be a RelativeLayout. Here
      // the view under that id must be a LinearLayout, or the assignment throws
      // ClassCastException.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // This id is written tvDesc, unlike the underscore ids around it, and it must match the
      // layout's id exactly.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast only after all five children are found.
      return new UpdateViewBinding((ConstraintLayout) rootView, btnClose, btnUnUpdate, btnUpdate,
          llContainer, tvDesc);
    }
    // Example: with btn_close and btn_un_update found but btn_update absent, the message names
    // btn_update and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
