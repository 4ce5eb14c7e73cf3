/*
 * A view binding for activity_sdk_task, whose root FrameLayout is also the one bound content view.
 * inflate builds the tree unattached, adds it to the parent only when attachToParent is true, and
 * hands the root to bind.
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

public final class ActivitySdkTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDgSdkContent;

  private ActivitySdkTaskBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDgSdkContent) {
    this.rootView = rootView;
    this.flDgSdkContent = flDgSdkContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdkTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdkTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sdk_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdkTaskBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flDgSdkContent and rootView point to the same FrameLayout, so there is no lookup that could
    // fail.
    FrameLayout flDgSdkContent = (FrameLayout) rootView;

    return new ActivitySdkTaskBinding((FrameLayout) rootView, flDgSdkContent);
  }
}
