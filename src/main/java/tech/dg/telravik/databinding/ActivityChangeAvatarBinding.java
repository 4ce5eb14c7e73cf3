/*
 * Wraps the change-avatar layout, inflating it and holding references to the upload button, the
 * image view and two text views under a ConstraintLayout root. inflate builds the view tree and
 * hands it to bind, which finds each child by id, throws if any is absent and otherwise constructs
 * the instance. Instances come only from these static methods because the constructor is private.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import tech.dg.telravik.R;

public final class ActivityChangeAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnUpload;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvChangePhoto;

  @NonNull
  public final TextView tvTipNormal;

  /**
   * Private, so the only path to an instance runs through bind's checks.
   */
  private ActivityChangeAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnUpload, @NonNull ImageView ivImage,
      @NonNull TextView tvChangePhoto, @NonNull TextView tvTipNormal) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.ivImage = ivImage;
    this.tvChangePhoto = tvChangePhoto;
    this.tvTipNormal = tvTipNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it shape the root's layout parameters. addView then
    // attaches the root only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Four lookups run in order: btn_upload, iv_image, tv_change_photo, tv_tip_normal. A break on
    // the third leaves id as R.id.tv_change_photo, which skips the return below and reaches the
    // exception with that name.
    missingId: {
      id = R.id.btn_upload;
      QMUIRoundButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_change_photo;
      TextView tvChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoto == null) {
        break missingId;
      }

      id = R.id.tv_tip_normal;
      TextView tvTipNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNormal == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityChangeAvatarBinding((ConstraintLayout) rootView, btnUpload, ivImage,
          tvChangePhoto, tvTipNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
