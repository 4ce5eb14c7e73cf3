/*
 * Wraps activity_user_center, whose root FrameLayout is itself the container view, so bind does no
 * child lookups and only casts the root.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.dg.telravik.R;

public final class ActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flUserAcContainer;

  private ActivityUserCenterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUserAcContainer) {
    this.rootView = rootView;
    this.flUserAcContainer = flUserAcContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView before the cast, so without this check a null root would
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so this field and getRoot return the same object. A root
    // of any other class throws ClassCastException.
    FrameLayout flUserAcContainer = (FrameLayout) rootView;

    return new ActivityUserCenterBinding((FrameLayout) rootView, flUserAcContainer);
  }
}
