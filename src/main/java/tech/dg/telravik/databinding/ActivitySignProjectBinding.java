/*
 * Binds the activity_sign_project layout, whose root view is itself a CustomViewPager. There are
 * no child lookups, so bind only null-checks and casts the root. The same pager object fills both
 * the root and the vpSignProject field.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telravik.widget.view.CustomViewPager;

import tech.dg.telravik.R;

public final class ActivitySignProjectBinding implements ViewBinding {
  @NonNull
  private final CustomViewPager rootView;

  @NonNull
  public final CustomViewPager vpSignProject;

  private ActivitySignProjectBinding(@NonNull CustomViewPager rootView,
      @NonNull CustomViewPager vpSignProject) {
    this.rootView = rootView;
    this.vpSignProject = vpSignProject;
  }

  @Override
  @NonNull
  public CustomViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches explicitly and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignProjectBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only guard against a null root, and
    // it throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the pager itself, so no search is needed; a root of any other class
    // fails here with ClassCastException.
    CustomViewPager vpSignProject = (CustomViewPager) rootView;

    // The root and vpSignProject end up as the same object.
    return new ActivitySignProjectBinding((CustomViewPager) rootView, vpSignProject);
  }
}
