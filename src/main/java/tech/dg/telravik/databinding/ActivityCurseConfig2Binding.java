/*
 * Wraps a layout whose root view is itself a CustomViewPager, so bind does no child lookup and the
 * vpContainer field refers to the same object as the root. Inflation follows the same path as the
 * other bindings: inflate builds the tree, attaches it by hand when asked, and passes it to bind.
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

public final class ActivityCurseConfig2Binding implements ViewBinding {
  @NonNull
  private final CustomViewPager rootView;

  @NonNull
  public final CustomViewPager vpContainer;

  private ActivityCurseConfig2Binding(@NonNull CustomViewPager rootView,
      @NonNull CustomViewPager vpContainer) {
    this.rootView = rootView;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public CustomViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurseConfig2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurseConfig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; addView below needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_curse_config_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurseConfig2Binding bind(@NonNull View rootView) {
    // Explicit check, because with no child lookup nothing else would reject null first; a null
    // argument gives a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type; after it, getRoot and
    // vpContainer return one and the same instance.
    CustomViewPager vpContainer = (CustomViewPager) rootView;

    return new ActivityCurseConfig2Binding((CustomViewPager) rootView, vpContainer);
  }
}
