/*
 * Binds the fragment_task_child layout, a RelativeLayout root with six required children looked up
 * by id: an EmptyView, a CircleLoadingView, a ConstraintLayout, a Guideline, a
 * FixNestingRecyclerView and a SmartRefreshLayout. inflate creates the tree and hands it to bind.
 * bind checks each id in turn and throws a NullPointerException naming the first one absent, so a
 * binding exists only when all six views were found. The fields are final and public, so callers
 * read the views directly.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.FixNestingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.braneria.base.EmptyView;
import com.xogrp.albert.CircleLoadingView;

import tech.dg.telravik.R;

public final class FragmentTaskChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView baseEmptyView;

  @NonNull
  public final CircleLoadingView circleLoading;

  @NonNull
  public final ConstraintLayout cslLoading;

  @NonNull
  public final Guideline guideLineLoading;

  @NonNull
  public final FixNestingRecyclerView rvTaskChild;

  @NonNull
  public final SmartRefreshLayout srfTaskLayout;

  /**
   * Called only from bind, after it has confirmed that none of the six children is null.
   */
  private FragmentTaskChildBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView baseEmptyView, @NonNull CircleLoadingView circleLoading,
      @NonNull ConstraintLayout cslLoading, @NonNull Guideline guideLineLoading,
      @NonNull FixNestingRecyclerView rvTaskChild, @NonNull SmartRefreshLayout srfTaskLayout) {
    this.rootView = rootView;
    this.baseEmptyView = baseEmptyView;
    this.circleLoading = circleLoading;
    this.cslLoading = cslLoading;
    this.guideLineLoading = guideLineLoading;
    this.rvTaskChild = rvTaskChild;
    this.srfTaskLayout = srfTaskLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params without attaching. The addView below runs only
    // when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskChildBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the id that was missing.
    int id;
    // A null result breaks out of this labeled block to the error below. For example, if
    // csl_loading is absent, the first two lookups succeed, the third breaks out, and the message
    // names csl_loading.
    missingId: {
      id = R.id.base_emptyView;
      EmptyView baseEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (baseEmptyView == null) {
        break missingId;
      }

      id = R.id.circle_loading;
      CircleLoadingView circleLoading = ViewBindings.findChildViewById(rootView, id);
      if (circleLoading == null) {
        break missingId;
      }

      id = R.id.csl_loading;
      ConstraintLayout cslLoading = ViewBindings.findChildViewById(rootView, id);
      if (cslLoading == null) {
        break missingId;
      }

      id = R.id.guide_line_loading;
      Guideline guideLineLoading = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLoading == null) {
        break missingId;
      }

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

      // Reached only when all six lookups returned views. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentTaskChildBinding((RelativeLayout) rootView, baseEmptyView, circleLoading,
          cslLoading, guideLineLoading, rvTaskChild, srfTaskLayout);
    }
    // getResourceName turns the failing numeric id into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
