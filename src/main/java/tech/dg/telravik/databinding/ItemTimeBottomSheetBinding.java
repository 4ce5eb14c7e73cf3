/*
 * Binds the item_time_bottom_sheet layout: a ConstraintLayout root with a done TextView and five
 * WheelView pickers. inflate creates the layout and calls bind, which looks up tv_done and then
 * wheel views five, four, one, three and two in that order. It stops at the first absent id with
 * an exception. A returned binding thus holds all six children plus the root, and callers reach
 * each wheel through its own field.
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

public final class ItemTimeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDone;

  /**
   * Fields are declared in alphabetical order of their names, not one-to-five order. Each field
   * pairs with the id of its own number, e.g. wheelViewTwo with wheel_view_two.
   */
  @NonNull
  public final WheelView wheelViewFive;

  @NonNull
  public final WheelView wheelViewFour;

  @NonNull
  public final WheelView wheelViewOne;

  @NonNull
  public final WheelView wheelViewThree;

  @NonNull
  public final WheelView wheelViewTwo;

  private ItemTimeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDone, @NonNull WheelView wheelViewFive,
      @NonNull WheelView wheelViewFour, @NonNull WheelView wheelViewOne,
      @NonNull WheelView wheelViewThree, @NonNull WheelView wheelViewTwo) {
    this.rootView = rootView;
    this.tvDone = tvDone;
    this.wheelViewFive = wheelViewFive;
    this.wheelViewFour = wheelViewFour;
    this.wheelViewOne = wheelViewOne;
    this.wheelViewThree = wheelViewThree;
    this.wheelViewTwo = wheelViewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from it, while attachToRoot
    // false keeps the root detached. It is attached afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Lookup order matches field order, so with both wheel_view_five and wheel_view_two missing,
      // the exception names wheel_view_five.
      id = R.id.wheel_view_five;
      WheelView wheelViewFive = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewFive == null) {
        break missingId;
      }

      id = R.id.wheel_view_four;
      WheelView wheelViewFour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewFour == null) {
        break missingId;
      }

      id = R.id.wheel_view_one;
      WheelView wheelViewOne = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewOne == null) {
        break missingId;
      }

      id = R.id.wheel_view_three;
      WheelView wheelViewThree = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewThree == null) {
        break missingId;
      }

      id = R.id.wheel_view_two;
      WheelView wheelViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewTwo == null) {
        break missingId;
      }

      return new ItemTimeBottomSheetBinding((ConstraintLayout) rootView, tvDone, wheelViewFive,
          wheelViewFour, wheelViewOne, wheelViewThree, wheelViewTwo);
    }
    // Reached only through a break; id then holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
