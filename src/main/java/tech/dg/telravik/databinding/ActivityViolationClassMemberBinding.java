/*
 * Exposes a layout whose root view is itself a RecyclerView, handing that single view out both as
 * the root and as rvMembers. inflate builds the view tree and passes it to bind, which only
 * null-checks and casts it, with no child lookup.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.dg.telravik.R;

public final class ActivityViolationClassMemberBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, since bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final RecyclerView rvMembers;

  private ActivityViolationClassMemberBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvMembers) {
    this.rootView = rootView;
    this.rvMembers = rvMembers;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationClassMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationClassMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it, so attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_violation_class_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationClassMemberBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RecyclerView makes this cast throw ClassCastException.
    RecyclerView rvMembers = (RecyclerView) rootView;

    return new ActivityViolationClassMemberBinding((RecyclerView) rootView, rvMembers);
  }
}
