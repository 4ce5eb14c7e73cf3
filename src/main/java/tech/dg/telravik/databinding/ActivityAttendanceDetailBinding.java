/*
 * Binds the activity_attendance_detail layout, exposing two QMUIRoundButtons, a RecyclerView and
 * cslBottom under a ConstraintLayout root. inflate creates the tree and calls bind, which looks up
 * the buttons and the list by id and throws a NullPointerException naming the first one absent.
 * cslBottom is not looked up at all: it is the root itself, so cslBottom and getRoot() return the
 * same object.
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

public final class ActivityAttendanceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnUpdate;

  @NonNull
  public final QMUIRoundButton btnUpdate2;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final RecyclerView rvAttendance;

  private ActivityAttendanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnUpdate, @NonNull QMUIRoundButton btnUpdate2,
      @NonNull ConstraintLayout cslBottom, @NonNull RecyclerView rvAttendance) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.btnUpdate2 = btnUpdate2;
    this.cslBottom = cslBottom;
    this.rvAttendance = rvAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. The addView below performs any attach and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_attendance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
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

      // The root view is reused as cslBottom without a lookup, so this step never breaks out and
      // never changes id. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, and it is reached only after both buttons were found.
      ConstraintLayout cslBottom = (ConstraintLayout) rootView;

      id = R.id.rv_attendance;
      // Because btn_update and btn_update_2 are checked first, a missing rv_attendance is reported
      // only when both buttons exist.
      RecyclerView rvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendance == null) {
        break missingId;
      }

      return new ActivityAttendanceDetailBinding((ConstraintLayout) rootView, btnUpdate, btnUpdate2,
          cslBottom, rvAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
