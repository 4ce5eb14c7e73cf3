/*
 * Binds the activity_look_test layout, whose root is itself a RecyclerView, so rvTests and the
 * root are the same object and no child lookups are needed.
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

public final class ActivityLookTestBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvTests;

  private ActivityLookTestBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvTests) {
    this.rootView = rootView;
    this.rvTests = rvTests;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_look_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookTestBinding bind(@NonNull View rootView) {
    // Explicit null check gives a named exception if a null root reaches bind despite the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list; a root of any other type fails this cast with
    // ClassCastException.
    RecyclerView rvTests = (RecyclerView) rootView;

    return new ActivityLookTestBinding((RecyclerView) rootView, rvTests);
  }
}
