/*
 * Holds typed references to the two round buttons and the RecyclerView of
 * activity_upload_attendance_list, under a ConstraintLayout root. inflate creates the views and
 * calls bind, which looks up the three children in a fixed order. bind then either builds the
 * binding or throws, naming the first missing id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import tech.dg.telravik.R;

public final class ActivityUploadAttendanceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnUpdate;

  @NonNull
  public final QMUIRoundButton btnUpdate2;

  /**
   * Only located here; no adapter is attached by this class.
   */
  @NonNull
  public final RecyclerView rvUploadAttendanceItem;

  private ActivityUploadAttendanceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnUpdate, @NonNull QMUIRoundButton btnUpdate2,
      @NonNull RecyclerView rvUploadAttendanceItem) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.btnUpdate2 = btnUpdate2;
    this.rvUploadAttendanceItem = rvUploadAttendanceItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadAttendanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, added to the parent only when asked, then bound. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_upload_attendance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadAttendanceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // btn_update is checked before btn_update_2, so if both are absent the message names
    // btn_update.
    missingId: {
      id = R.id.btn_update;
      QMUIRoundButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update_2;
      QMUIRoundButton btnUpdate2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate2 == null) {
        break missingId;
      }

      id = R.id.rv_upload_attendance_item;
      RecyclerView rvUploadAttendanceItem = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadAttendanceItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityUploadAttendanceListBinding((ConstraintLayout) rootView, btnUpdate,
          btnUpdate2, rvUploadAttendanceItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
