/*
 * Inflates the fragment_task_child_tab layout and binds its list, refresh container and filter
 * label to final fields. inflate builds the tree and hands it to bind. bind returns a binding only
 * when all three ids are found below a RelativeLayout root, and otherwise throws
 * NullPointerException naming the first missing one.
 */
package com.solvario.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.FixNestingRecyclerView;
import com.solvario.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTaskChildTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bind's assignment casts the found view to FixNestingRecyclerView, so a different class under
   * R.id.rv_task_child fails with ClassCastException.
   */
  @NonNull
  public final FixNestingRecyclerView rvTaskChild;

  /**
   * Typed as SmartRefreshLayout from the smartrefresh library, so the view under
   * R.id.srf_task_layout must be that class.
   */
  @NonNull
  public final SmartRefreshLayout srfTaskLayout;

  @NonNull
  public final TextView tvFilter;

  private FragmentTaskChildTabBinding(@NonNull RelativeLayout rootView,
      @NonNull FixNestingRecyclerView rvTaskChild, @NonNull SmartRefreshLayout srfTaskLayout,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.rvTaskChild = rvTaskChild;
    this.srfTaskLayout = srfTaskLayout;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskChildTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskChildTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root comes back, then added by hand below;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_task_child_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskChildTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so with rv_task_child and tv_filter both absent the message
      // names rv_task_child.
      id = R.id.rv_task_child;
      FixNestingRecyclerView rvTaskChild = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskChild == null) {
        break missingId;
      }

      id = R.id.srf_task_layout;
      SmartRefreshLayout srfTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (srfTaskLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new FragmentTaskChildTabBinding((RelativeLayout) rootView, rvTaskChild, srfTaskLayout,
          tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
