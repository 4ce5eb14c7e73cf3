/*
 * Wraps the sdk_fragment_task_tab_config layout, whose root view is itself a TabLayout, so getRoot
 * and the tabLayout field return the same object. Both inflate overloads end in bind, and callers
 * holding an existing view can call bind directly. bind checks the root for null and casts it,
 * with no child lookups.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import tech.dg.telravik.R;

public final class SdkFragmentTaskTabConfigBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private SdkFragmentTaskTabConfigBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkFragmentTaskTabConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkFragmentTaskTabConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that it takes layout params from parent, and it is
    // added to parent only when asked. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.sdk_fragment_task_tab_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkFragmentTaskTabConfigBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TabLayout throws ClassCastException here.
    TabLayout tabLayout = (TabLayout) rootView;

    return new SdkFragmentTaskTabConfigBinding((TabLayout) rootView, tabLayout);
  }
}
