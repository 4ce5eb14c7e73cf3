/*
 * A view binding for activity_play_list, whose only bound view is the root FrameLayout itself.
 * inflate builds the tree without attaching it, adds it to the parent only on request, and passes
 * the root to bind.
 */
package com.solvario.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.sdk.R;

public final class ActivityPlayListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout csContent;

  private ActivityPlayListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout csContent) {
    this.rootView = rootView;
    this.csContent = csContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayListBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because csContent is the root, so both fields hold the same
    // FrameLayout and nothing can be missing.
    FrameLayout csContent = (FrameLayout) rootView;

    return new ActivityPlayListBinding((FrameLayout) rootView, csContent);
  }
}
