/*
 * Binds the attendance upload detail layout. Its ConstraintLayout root is exposed both through
 * getRoot and as cslBottom, and it holds a single required RecyclerView. inflate creates the view
 * and delegates to bind. bind fails with an exception naming rv_attendance if that list is absent.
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

import tech.dg.telravik.R;

public final class ActivityAttendanceUploadDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final RecyclerView rvAttendance;

  private ActivityAttendanceUploadDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslBottom, @NonNull RecyclerView rvAttendance) {
    this.rootView = rootView;
    this.cslBottom = cslBottom;
    this.rvAttendance = rvAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceUploadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceUploadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, only when requested, and requires parent to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.activity_attendance_upload_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceUploadDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cslBottom is the root itself, not a looked-up child, so it is the same object as
      // getRoot(). The cast runs before any id is set, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout cslBottom = (ConstraintLayout) rootView;

      id = R.id.rv_attendance;
      RecyclerView rvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendance == null) {
        break missingId;
      }

      return new ActivityAttendanceUploadDetailBinding((ConstraintLayout) rootView, cslBottom,
          rvAttendance);
    }
    // Only rv_attendance can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
