/*
 * Inflates the fragment_sdk_home_task layout and wraps it in an object with final fields for its
 * child views. inflate creates the tree and passes it to bind, which looks up each id below the
 * root in order. bind calls the private constructor only when all were found, and a missing id
 * ends in NullPointerException naming it. The root view must be a RelativeLayout.
 */
package com.solvario.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import com.telravik.widget.view.CustomViewPager;
import com.solvario.sdk.R;

public final class FragmentSdkHomeTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llAppBar;

  @NonNull
  public final LinearLayout llTodo;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SystemBarView systemBarView;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTodo;

  @NonNull
  public final TextView tvUnread;

  /**
   * Declared as CustomViewPager, so a view of another class under R.id.vp_user_task makes bind
   * throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomViewPager vpUserTask;

  private FragmentSdkHomeTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMessage,
      @NonNull LinearLayout llAppBar, @NonNull LinearLayout llTodo, @NonNull RelativeLayout rlHeader,
      @NonNull SystemBarView systemBarView, @NonNull TextView tvPageTitle, @NonNull TextView tvTodo,
      @NonNull TextView tvUnread, @NonNull CustomViewPager vpUserTask) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.llAppBar = llAppBar;
    this.llTodo = llTodo;
    this.rlHeader = rlHeader;
    this.systemBarView = systemBarView;
    this.tvPageTitle = tvPageTitle;
    this.tvTodo = tvTodo;
    this.tvUnread = tvUnread;
    this.vpUserTask = vpUserTask;
  }

  /**
   * Returns the root as RelativeLayout, the layout's top element, rather than as a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSdkHomeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached and its layout_ attributes are
    // not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSdkHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout's own root, not parent, while
    // parent, when present, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sdk_home_task, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSdkHomeTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // If both iv_message and vp_user_task are missing, only iv_message is reported, because the
      // first failed lookup breaks out.
      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ll_app_bar;
      LinearLayout llAppBar = ViewBindings.findChildViewById(rootView, id);
      if (llAppBar == null) {
        break missingId;
      }

      id = R.id.ll_todo;
      LinearLayout llTodo = ViewBindings.findChildViewById(rootView, id);
      if (llTodo == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.system_bar_view;
      SystemBarView systemBarView = ViewBindings.findChildViewById(rootView, id);
      if (systemBarView == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_todo;
      TextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.vp_user_task;
      CustomViewPager vpUserTask = ViewBindings.findChildViewById(rootView, id);
      if (vpUserTask == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups, so a root of the wrong
      // type throws ClassCastException only once every view was found.
      return new FragmentSdkHomeTaskBinding((RelativeLayout) rootView, ivMessage, llAppBar, llTodo,
          rlHeader, systemBarView, tvPageTitle, tvTodo, tvUnread, vpUserTask);
    }
    // id still holds the failed lookup's id, which is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
