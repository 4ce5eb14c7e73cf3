/*
 * Holds the two WheelView children of R.layout.activity_report_time and its ConstraintLayout root.
 * bind finds them either on a view passed in directly or after one of the inflate methods builds
 * the tree. A binding exists only when both wheels were found; otherwise bind throws a
 * NullPointerException naming the missing id.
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

import com.contrarywind.view.WheelView;

import tech.dg.telravik.R;

public final class ActivityReportTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.wheel_view_one; the snake-case id becomes the camel-case field name, as with
   * wheelViewTwo.
   */
  @NonNull
  public final WheelView wheelViewOne;

  @NonNull
  public final WheelView wheelViewTwo;

  private ActivityReportTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView wheelViewOne, @NonNull WheelView wheelViewTwo) {
    this.rootView = rootView;
    this.wheelViewOne = wheelViewOne;
    this.wheelViewTwo = wheelViewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Because wheel_view_one is searched first, its absence is the one reported even when
    // wheel_view_two is also missing; the second lookup runs only after the first succeeds.
    missingId: {
      id = R.id.wheel_view_one;
      WheelView wheelViewOne = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewOne == null) {
        break missingId;
      }

      id = R.id.wheel_view_two;
      WheelView wheelViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewTwo == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root element is of
      // another type.
      return new ActivityReportTimeBinding((ConstraintLayout) rootView, wheelViewOne, wheelViewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
