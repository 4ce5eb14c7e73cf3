/*
 * Wraps the item_attendance_class layout in a holder of four typed child references. The inflate
 * overloads build the tree and delegate to bind. bind resolves btn_status, iv_arrow, tv_class_name
 * and tv_data in that order and calls the private constructor only after all four are found, so no
 * field is ever null.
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

import tech.dg.telravik.R;

public final class ItemAttendanceClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view with R.id.btn_status must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnStatus;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvData;

  private ItemAttendanceClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStatus, @NonNull ImageView ivArrow, @NonNull TextView tvClassName,
      @NonNull TextView tvData) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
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
  public static ItemAttendanceClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters. Attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_attendance_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceClassBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Any null lookup breaks out here and skips the return. The ID set just before the break is
    // the one reported.
    missingId: {
      id = R.id.btn_status;
      TextView btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAttendanceClassBinding((ConstraintLayout) rootView, btnStatus, ivArrow,
          tvClassName, tvData);
    }
    // If btn_status is present but iv_arrow and tv_data are both absent, id is R.id.iv_arrow,
    // because the walk stopped at it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
