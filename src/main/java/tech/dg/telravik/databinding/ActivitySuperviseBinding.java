/*
 * Binds the activity_supervise layout, whose root view is itself a RecyclerView. bind only
 * null-checks and casts the root, and the same list object serves as both getRoot and rvSupervise.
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

public final class ActivitySuperviseBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSupervise;

  private ActivitySuperviseBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSupervise) {
    this.rootView = rootView;
    this.rvSupervise = rvSupervise;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperviseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; getRoot must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_supervise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperviseBinding bind(@NonNull View rootView) {
    // No lookup can fail here, so this explicit check is the sole guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself; a root that is not a RecyclerView fails with
    // ClassCastException.
    RecyclerView rvSupervise = (RecyclerView) rootView;

    return new ActivitySuperviseBinding((RecyclerView) rootView, rvSupervise);
  }
}
