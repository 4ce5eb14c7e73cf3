/*
 * Gives typed, non-null access to the views of the activity_appoint_group layout, whose root is a
 * FrameLayout with five required views below it: a ConstraintLayout, a RecyclerView and three
 * TextViews. The inflate overloads build the layout and defer to bind. bind finds each required
 * view by id, stops at the first one that is absent and otherwise constructs the binding.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityAppointGroupBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind requires the layout's root to be a FrameLayout and casts it
   * once all lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final RecyclerView rvAppointClassGroup;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelete;

  private ActivityAppointGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslBottom, @NonNull RecyclerView rvAppointClassGroup,
      @NonNull TextView tvAddGroup, @NonNull TextView tvAll, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.cslBottom = cslBottom;
    this.rvAppointClassGroup = rvAppointClassGroup;
    this.tvAddGroup = tvAddGroup;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the optional attach happens just
    // below.
    View root = inflater.inflate(R.layout.activity_appoint_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order sets which view is reported when several are missing: if csl_bottom and
      // tv_all are both absent, only csl_bottom is named.
      id = R.id.csl_bottom;
      ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
      if (cslBottom == null) {
        break missingId;
      }

      id = R.id.rv_appoint_class_group;
      RecyclerView rvAppointClassGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointClassGroup == null) {
        break missingId;
      }

      id = R.id.tv_add_group;
      TextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroup == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Cast to FrameLayout; a layout whose root is another type throws ClassCastException here.
      return new ActivityAppointGroupBinding((FrameLayout) rootView, cslBottom, rvAppointClassGroup,
          tvAddGroup, tvAll, tvDelete);
    }
    // Only reached through a break, with id holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
