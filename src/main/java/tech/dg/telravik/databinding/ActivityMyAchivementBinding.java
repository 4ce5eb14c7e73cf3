/*
 * Binds the activity_my_achivement layout, whose ConstraintLayout root is itself exposed as
 * cslFragmentContainer, so the holder carries one view under two names. Both inflate overloads
 * inflate without attaching, add the root to parent only when attachToParent is set, then call
 * bind.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.dg.telravik.R;

public final class ActivityMyAchivementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslFragmentContainer;

  private ActivityMyAchivementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslFragmentContainer) {
    this.rootView = rootView;
    this.cslFragmentContainer = cslFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAchivementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAchivementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_achivement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAchivementBinding bind(@NonNull View rootView) {
    // No child lookup runs here, and casting null succeeds. This check is therefore the only thing
    // that stops a null root from producing a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout cslFragmentContainer = (ConstraintLayout) rootView;

    return new ActivityMyAchivementBinding((ConstraintLayout) rootView, cslFragmentContainer);
  }
}
