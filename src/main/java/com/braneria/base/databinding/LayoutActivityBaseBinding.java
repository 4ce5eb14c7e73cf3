/*
 * Binds the layout_activity_base layout: a RelativeLayout root containing a LinearLayout, an
 * ActionBarView, a ConstraintLayout, a FrameLayout, an EmptyOrErrorView, an ImageView and two
 * Guidelines. inflate creates the tree and hands its root to bind. bind resolves eight children by
 * id in a fixed order and throws on the first absent one. The root is exposed twice, as getRoot
 * and as rlActivityContainer, and both return the same RelativeLayout.
 */
package com.braneria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.base.EmptyOrErrorView;
import com.braneria.base.R;
import com.braneria.topnavbar.ActionBarView;

public final class LayoutActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyOrErrorView baseEmptyView;

  @NonNull
  public final ConstraintLayout cslTopView;

  @NonNull
  public final Guideline emptyGuideLine;

  @NonNull
  public final FrameLayout flBaseContent;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final Guideline loadingGuideLine;

  @NonNull
  public final ActionBarView quickActionBar;

  @NonNull
  public final RelativeLayout rlActivityContainer;

  private LayoutActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyOrErrorView baseEmptyView, @NonNull ConstraintLayout cslTopView,
      @NonNull Guideline emptyGuideLine, @NonNull FrameLayout flBaseContent,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llActionBar,
      @NonNull Guideline loadingGuideLine, @NonNull ActionBarView quickActionBar,
      @NonNull RelativeLayout rlActivityContainer) {
    this.rootView = rootView;
    this.baseEmptyView = baseEmptyView;
    this.cslTopView = cslTopView;
    this.emptyGuideLine = emptyGuideLine;
    this.flBaseContent = flBaseContent;
    this.ivLoading = ivLoading;
    this.llActionBar = llActionBar;
    this.loadingGuideLine = loadingGuideLine;
    this.quickActionBar = quickActionBar;
    this.rlActivityContainer = rlActivityContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // each id in this block must belong to a view inside the RelativeLayout.
      id = R.id.base_emptyView;
      EmptyOrErrorView baseEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (baseEmptyView == null) {
        break missingId;
      }

      id = R.id.csl_top_view;
      ConstraintLayout cslTopView = ViewBindings.findChildViewById(rootView, id);
      if (cslTopView == null) {
        break missingId;
      }

      id = R.id.empty_guide_line;
      // Guidelines are required just like the other views, so a layout without empty_guide_line
      // makes bind throw.
      Guideline emptyGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyGuideLine == null) {
        break missingId;
      }

      id = R.id.fl_base_content;
      FrameLayout flBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (flBaseContent == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      LinearLayout llActionBar = ViewBindings.findChildViewById(rootView, id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.loading_guide_line;
      Guideline loadingGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (loadingGuideLine == null) {
        break missingId;
      }

      id = R.id.quick_action_bar;
      ActionBarView quickActionBar = ViewBindings.findChildViewById(rootView, id);
      if (quickActionBar == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast instead of a lookup, because a descendant
      // search would not match the root's own id.
      RelativeLayout rlActivityContainer = (RelativeLayout) rootView;

      return new LayoutActivityBaseBinding((RelativeLayout) rootView, baseEmptyView, cslTopView,
          emptyGuideLine, flBaseContent, ivLoading, llActionBar, loadingGuideLine, quickActionBar,
          rlActivityContainer);
    }
    // Reached only by a break, with id naming the first missing view in lookup order.
    // getResourceName turns the integer id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
