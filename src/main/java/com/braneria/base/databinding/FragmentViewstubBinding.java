/*
 * Wraps the fragment_viewstub layout, whose root FrameLayout is also exposed as
 * fragmentSubContainer, so both fields refer to the same view.
 */
package com.braneria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braneria.base.R;

public final class FragmentViewstubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentSubContainer;

  private FragmentViewstubBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentSubContainer) {
    this.rootView = rootView;
    this.fragmentSubContainer = fragmentSubContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewstubBinding bind(@NonNull View rootView) {
    // bind does no id lookups here, and casting null would succeed, so this check is the only
    // thing that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself rather than a child found by id, so nothing can be missing;
    // a root that is not a FrameLayout fails this cast.
    FrameLayout fragmentSubContainer = (FrameLayout) rootView;

    return new FragmentViewstubBinding((FrameLayout) rootView, fragmentSubContainer);
  }
}
