/*
 * Binds the views of the fragment_home_news layout, whose root is a FrameLayout: a refresh layout
 * with a news list, and a loading block made of a ConstraintLayout, a circle loading view and a
 * guideline. inflate builds the layout and passes the tree to bind. bind looks up five children in
 * a fixed order and throws on the first one absent, so a returned binding has every field set.
 * getRoot returns the FrameLayout that bind was given.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xogrp.albert.CircleLoadingView;

import tech.dg.telravik.R;

public final class FragmentHomeNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleLoadingView circleLoading;

  @NonNull
  public final ConstraintLayout cslLoading;

  /**
   * A Guideline is a ConstraintLayout helper view; it still needs an id in the layout, since bind
   * fails without it.
   */
  @NonNull
  public final Guideline guideLineLoading;

  @NonNull
  public final SmartRefreshLayout refreshLayoutNews;

  @NonNull
  public final RecyclerView rvHomeNews;

  /**
   * Private, so only bind can create a binding, after all five views are found.
   */
  private FragmentHomeNewsBinding(@NonNull FrameLayout rootView,
      @NonNull CircleLoadingView circleLoading, @NonNull ConstraintLayout cslLoading,
      @NonNull Guideline guideLineLoading, @NonNull SmartRefreshLayout refreshLayoutNews,
      @NonNull RecyclerView rvHomeNews) {
    this.rootView = rootView;
    this.circleLoading = circleLoading;
    this.cslLoading = cslLoading;
    this.guideLineLoading = guideLineLoading;
    this.refreshLayoutNews = refreshLayoutNews;
    this.rvHomeNews = rvHomeNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The FrameLayout the children were found under; the binding adds no views of its own.
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and, if asked, adds the root via parent.addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Checks run circle_loading, csl_loading, guide_line_loading, refresh_layout_news,
    // rv_home_news; with both the list and the spinner absent, the error names circle_loading.
    missingId: {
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

      id = R.id.refresh_layout_news;
      SmartRefreshLayout refreshLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutNews == null) {
        break missingId;
      }

      id = R.id.rv_home_news;
      RecyclerView rvHomeNews = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeNews == null) {
        break missingId;
      }

      // The cast needs a FrameLayout at the layout root; any other type throws ClassCastException
      // here.
      return new FragmentHomeNewsBinding((FrameLayout) rootView, circleLoading, cslLoading,
          guideLineLoading, refreshLayoutNews, rvHomeNews);
    }
    // The id left in place by the break is the first view not found, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
