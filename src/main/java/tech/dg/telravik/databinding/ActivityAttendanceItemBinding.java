/*
 * Binds the activity_attendance_item layout, holding a ConstraintLayout root and one
 * CustomViewPager found by id. inflate builds the tree and calls bind. bind returns the binding,
 * or throws a NullPointerException naming vp_attendance when that pager is absent.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.CustomViewPager;

import tech.dg.telravik.R;

public final class ActivityAttendanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomViewPager vpAttendance;

  private ActivityAttendanceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomViewPager vpAttendance) {
    this.rootView = rootView;
    this.vpAttendance = vpAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attachment waits for the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.vp_attendance;
      CustomViewPager vpAttendance = ViewBindings.findChildViewById(rootView, id);
      if (vpAttendance == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view passed to bind is a
      // ConstraintLayout.
      return new ActivityAttendanceItemBinding((ConstraintLayout) rootView, vpAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
