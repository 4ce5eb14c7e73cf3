/*
 * Binds the fragment_sign_project layout, whose root is itself the RecyclerView. bind therefore
 * performs no child lookups and fails only on a null or wrongly typed root. inflate creates the
 * view and hands it to bind.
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

public final class FragmentSignProjectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSignProject;

  private FragmentSignProjectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSignProject) {
    this.rootView = rootView;
    this.rvSignProject = rvSignProject;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignProjectBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and be stored in both fields, so
    // the failure is raised here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvSignProject and rootView are the same object. A root of any other view type throws
    // ClassCastException here.
    RecyclerView rvSignProject = (RecyclerView) rootView;

    return new FragmentSignProjectBinding((RecyclerView) rootView, rvSignProject);
  }
}
