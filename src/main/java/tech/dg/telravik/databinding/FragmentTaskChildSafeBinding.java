/*
 * Binds the fragment_task_child_safe layout: a ConstraintLayout root with a FixNestingRecyclerView
 * and a SmartRefreshLayout found by id. inflate builds the tree and delegates to bind. bind looks
 * up the list first and the refresh layout second, and creates the binding only when both exist.
 * Otherwise it throws, naming the first missing id.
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

import com.telravik.widget.view.FixNestingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class FragmentTaskChildSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixNestingRecyclerView rvTaskSafe;

  @NonNull
  public final SmartRefreshLayout srfTaskLayoutSafe;

  private FragmentTaskChildSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixNestingRecyclerView rvTaskSafe, @NonNull SmartRefreshLayout srfTaskLayoutSafe) {
    this.rootView = rootView;
    this.rvTaskSafe = rvTaskSafe;
    this.srfTaskLayoutSafe = srfTaskLayoutSafe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskChildSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskChildSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the root joins parent only through the addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_child_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskChildSafeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor. If both views are
    // missing, rv_task_safe is the id reported, since it is searched first.
    missingId: {
      id = R.id.rv_task_safe;
      FixNestingRecyclerView rvTaskSafe = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskSafe == null) {
        break missingId;
      }

      id = R.id.srf_task_layout_safe;
      SmartRefreshLayout srfTaskLayoutSafe = ViewBindings.findChildViewById(rootView, id);
      if (srfTaskLayoutSafe == null) {
        break missingId;
      }

      // The root itself is not searched for; it is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentTaskChildSafeBinding((ConstraintLayout) rootView, rvTaskSafe,
          srfTaskLayoutSafe);
    }
    // id still holds the lookup that returned null, so the message names that layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
