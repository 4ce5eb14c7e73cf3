/*
 * Binds the fragment_apply_position layout, whose root is itself a RecyclerView. There are no
 * child lookups, so rvApplyPosition and getRoot() refer to the same object. bind rejects a null
 * root explicitly.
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

public final class FragmentApplyPositionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvApplyPosition;

  private FragmentApplyPositionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvApplyPosition) {
    this.rootView = rootView;
    this.rvApplyPosition = rvApplyPosition;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_apply_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyPositionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, and a cast of null succeeds. With no
    // lookups to fail first, this check is what keeps the binding from holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so the cast fails with ClassCastException if the layout root is
    // not a RecyclerView.
    RecyclerView rvApplyPosition = (RecyclerView) rootView;

    return new FragmentApplyPositionBinding((RecyclerView) rootView, rvApplyPosition);
  }
}
