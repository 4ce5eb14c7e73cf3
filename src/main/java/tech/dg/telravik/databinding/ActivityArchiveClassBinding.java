/*
 * Gives typed, non-null access to the two required views of the activity_archive_class layout: a
 * RecyclerView and a SmartRefreshLayout from the SmartRefresh library, under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind, which checks both views in order
 * before constructing the binding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityArchiveClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvClassGroup;

  /**
   * Typed as SmartRefreshLayout, so binding throws ClassCastException if the srf_layout view is of
   * a different class.
   */
  @NonNull
  public final SmartRefreshLayout srfLayout;

  private ActivityArchiveClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvClassGroup, @NonNull SmartRefreshLayout srfLayout) {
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
  public static ActivityArchiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root, which bind expects; attaching, when
    // asked, is done by hand.
    View root = inflater.inflate(R.layout.activity_archive_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before srf_layout, so if both are missing the message names rv_class_group.
      id = R.id.rv_class_group;
      RecyclerView rvClassGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvClassGroup == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      SmartRefreshLayout srfLayout = ViewBindings.findChildViewById(rootView, id);
      if (srfLayout == null) {
        break missingId;
      }

      return new ActivityArchiveClassBinding((ConstraintLayout) rootView, rvClassGroup, srfLayout);
    }
    // Builds the message from the name of the view that stopped the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
