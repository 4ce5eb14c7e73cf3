/*
 * Binds the activity_attendance_check layout: a ConstraintLayout root with a QMUIRoundButton and a
 * RecyclerView. inflate inflates the layout and passes its root to bind. bind resolves the button,
 * then the list, and either constructs the binding or throws a NullPointerException naming
 * whichever id was not found first.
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

public final class ActivityAttendanceCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAction;

  @NonNull
  public final RecyclerView rvFragmentAttendance;

  private ActivityAttendanceCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAction, @NonNull RecyclerView rvFragmentAttendance) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.rvFragmentAttendance = rvFragmentAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the caller gets a detached root and chooses where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured manually below rather than by the inflater, so at this call
    // parent serves only for layout params.
    View root = inflater.inflate(R.layout.activity_attendance_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // btn_action is checked before rv_fragment_attendance, so a layout lacking both reports
      // btn_action.
      id = R.id.btn_action;
      QMUIRoundButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.rv_fragment_attendance;
      RecyclerView rvFragmentAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentAttendance == null) {
        break missingId;
      }

      // All references are resolved once here and kept in final fields, so later code reads them
      // without repeated view lookups.
      return new ActivityAttendanceCheckBinding((ConstraintLayout) rootView, btnAction,
          rvFragmentAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
