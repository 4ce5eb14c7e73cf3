/*
 * Binds item_year_month_bottom_sheet: a ConstraintLayout root with a done text and two WheelViews.
 * The inflate overloads produce the tree and pass it to bind. bind finds the done text, the first
 * wheel and the second wheel in that order, and throws naming the first one absent. Nothing here
 * fills the wheels or reacts to them; the binding only holds the references.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import tech.dg.telravik.R;

public final class ItemYearMonthBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDone;

  /**
   * The two wheels are separate views found under wheel_view_one and wheel_view_two. Nothing in
   * this class sets their content, so which values each one shows is decided by the code using the
   * binding.
   */
  @NonNull
  public final WheelView wheelViewOne;

  @NonNull
  public final WheelView wheelViewTwo;

  private ItemYearMonthBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDone, @NonNull WheelView wheelViewOne, @NonNull WheelView wheelViewTwo) {
    this.rootView = rootView;
    this.tvDone = tvDone;
    this.wheelViewOne = wheelViewOne;
    this.wheelViewTwo = wheelViewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearMonthBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearMonthBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the explicit addView below does it instead, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_year_month_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearMonthBottomSheetBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // tv_done is looked up first, so it is the one reported if several views are absent.
    missingId: {
      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout here, which throws ClassCastException for a layout
      // with a different root type.
      return new ItemYearMonthBottomSheetBinding((ConstraintLayout) rootView, tvDone, wheelViewOne,
          wheelViewTwo);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
