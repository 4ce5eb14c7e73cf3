/*
 * Holds typed references to the views of the app_empty_view layout: a QMUIRoundButton, two
 * TextViews, a QMUILoadingView and an ImageView under a LinearLayout root. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up each child by id and either returns
 * a new holder or throws when a child is absent. Fields are final and set only in the private
 * constructor, so an instance always refers to one inflated tree.
 */
package com.braneria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.braneria.base.R;

public final class AppEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton emptyViewButton;

  @NonNull
  public final TextView emptyViewDetail;

  @NonNull
  public final QMUILoadingView emptyViewLoading;

  @NonNull
  public final TextView emptyViewTitle;

  @NonNull
  public final ImageView ivEmpty;

  private AppEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton emptyViewButton, @NonNull TextView emptyViewDetail,
      @NonNull QMUILoadingView emptyViewLoading, @NonNull TextView emptyViewTitle,
      @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
    this.emptyViewButton = emptyViewButton;
    this.emptyViewDetail = emptyViewDetail;
    this.emptyViewLoading = emptyViewLoading;
    this.emptyViewTitle = emptyViewTitle;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root, not parent. Attaching is done separately by addView
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.app_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.empty_view_button;
      QMUIRoundButton emptyViewButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewButton == null) {
        break missingId;
      }

      id = R.id.empty_view_detail;
      TextView emptyViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDetail == null) {
        break missingId;
      }

      id = R.id.empty_view_loading;
      QMUILoadingView emptyViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLoading == null) {
        break missingId;
      }

      id = R.id.empty_view_title;
      TextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AppEmptyViewBinding((LinearLayout) rootView, emptyViewButton, emptyViewDetail,
          emptyViewLoading, emptyViewTitle, ivEmpty);
    }
    // Reached only through a break, with id holding the first failed lookup in field order. For
    // example, if the button is found but the detail text is not, the message names
    // empty_view_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
