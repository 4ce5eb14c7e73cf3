/*
 * Holds typed references to the views of the item_attendance_upload_class layout, a
 * ConstraintLayout with five required children. Both inflate methods build the view tree and hand
 * it to bind. bind looks up each child by id in a fixed order and either returns a filled binding
 * or throws with the name of the first id it could not find. Every field is final and set once in
 * the private constructor, so an instance can only come from bind.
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

public final class ItemAttendanceUploadClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStatus;

  @NonNull
  public final QMUIRoundButton btnUpload;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvData;

  private ItemAttendanceUploadClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStatus, @NonNull QMUIRoundButton btnUpload, @NonNull ImageView ivArrow,
      @NonNull TextView tvClassName, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.btnUpload = btnUpload;
    this.ivArrow = ivArrow;
    this.tvClassName = tvClassName;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceUploadClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceUploadClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the parent only supplies layout params and the
    // view is added by addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attendance_upload_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceUploadClassBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btn_status;
      TextView btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      QMUIRoundButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is called on a view inflated from another layout.
      return new ItemAttendanceUploadClassBinding((ConstraintLayout) rootView, btnStatus, btnUpload,
          ivArrow, tvClassName, tvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
