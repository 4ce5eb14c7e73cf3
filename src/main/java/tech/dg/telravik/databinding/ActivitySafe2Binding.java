/*
 * Holds the TabLayout and CustomViewPager of R.layout.activity_safe_2 together with its
 * ConstraintLayout root. inflate builds the layout and calls bind. bind finds both children by id
 * and returns a binding only if both exist; otherwise it throws a NullPointerException with the
 * missing id's resource name.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import tech.dg.telravik.R;

public final class ActivitySafe2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutSafe;

  /**
   * Declared as CustomViewPager, so the element with R.id.vp_safe_task must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomViewPager vpSafeTask;

  private ActivitySafe2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutSafe, @NonNull CustomViewPager vpSafeTask) {
    this.rootView = rootView;
    this.tabLayoutSafe = tabLayoutSafe;
    this.vpSafeTask = vpSafeTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafe2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafe2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflating with false, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_safe_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafe2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The tab layout is searched first, so when both views are absent the error names
    // tab_layout_safe only.
    missingId: {
      id = R.id.tab_layout_safe;
      TabLayout tabLayoutSafe = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSafe == null) {
        break missingId;
      }

      id = R.id.vp_safe_task;
      CustomViewPager vpSafeTask = ViewBindings.findChildViewById(rootView, id);
      if (vpSafeTask == null) {
        break missingId;
      }

      return new ActivitySafe2Binding((ConstraintLayout) rootView, tabLayoutSafe, vpSafeTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
