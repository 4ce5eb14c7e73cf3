/*
 * Gives typed, non-null access to the views of the activity_apply layout. Either inflate overload
 * builds the layout and hands its root to bind. bind looks up six required views by id and passes
 * them to the private constructor. bind can also be used on a view tree inflated elsewhere. All
 * fields are final, so an instance keeps the views found at bind time.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView edReason;

  @NonNull
  public final LinearLayout llReasonContainer;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final RecyclerView rcImageList;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ActivityApplyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull TextView edReason, @NonNull LinearLayout llReasonContainer,
      @NonNull LinearLayout llTimeContainer, @NonNull RecyclerView rcImageList,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edReason = edReason;
    this.llReasonContainer = llReasonContainer;
    this.llTimeContainer = llTimeContainer;
    this.rcImageList = rcImageList;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, which
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_apply, parent, false);
    // A true flag needs a non-null parent, since the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: if btnAdd and edReason are found but llReasonContainer is not,
      // id stays at R.id.llReasonContainer and the exception names that view.
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edReason;
      TextView edReason = ViewBindings.findChildViewById(rootView, id);
      if (edReason == null) {
        break missingId;
      }

      id = R.id.llReasonContainer;
      LinearLayout llReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReasonContainer == null) {
        break missingId;
      }

      id = R.id.llTimeContainer;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.rcImageList;
      RecyclerView rcImageList = ViewBindings.findChildViewById(rootView, id);
      if (rcImageList == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a RelativeLayout, even when all six
      // views were found.
      return new ActivityApplyBinding((RelativeLayout) rootView, btnAdd, edReason,
          llReasonContainer, llTimeContainer, rcImageList, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
