/*
 * Wraps the class-group layout, holding a SwipeRecyclerView list and a SmartRefreshLayout under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which requires both children and
 * builds the binding only when both are found.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import tech.dg.telravik.R;

public final class ActivityClassGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SwipeRecyclerView, so callers reach that class's own methods directly without a cast.
   */
  @NonNull
  public final SwipeRecyclerView rvClassGroup;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  private ActivityClassGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView rvClassGroup, @NonNull SmartRefreshLayout srfLayout) {
    this.rootView = rootView;
    this.rvClassGroup = rvClassGroup;
    this.srfLayout = srfLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps parent optional unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_class_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Only two lookups run; if rv_class_group is absent the break happens at once and srf_layout
    // is never searched.
    missingId: {
      id = R.id.rv_class_group;
      SwipeRecyclerView rvClassGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvClassGroup == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      SmartRefreshLayout srfLayout = ViewBindings.findChildViewById(rootView, id);
      if (srfLayout == null) {
        break missingId;
      }

      return new ActivityClassGroupBinding((ConstraintLayout) rootView, rvClassGroup, srfLayout);
    }
    // Turns the stored id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
