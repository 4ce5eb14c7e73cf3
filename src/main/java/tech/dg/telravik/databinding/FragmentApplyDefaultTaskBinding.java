/*
 * Binds the fragment_apply_default_task layout: a RelativeLayout root holding a RecyclerView and a
 * TextView. inflate creates the tree and passes it to bind, which requires both children and
 * throws naming the first one it cannot find.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class FragmentApplyDefaultTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvApplyDefaultTask;

  @NonNull
  public final TextView tvEmpty;

  private FragmentApplyDefaultTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvApplyDefaultTask, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvApplyDefaultTask = rvApplyDefaultTask;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyDefaultTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyDefaultTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_apply_default_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyDefaultTaskBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up before tv_empty, so if both are absent the exception names
    // rv_apply_default_task.
    missingId: {
      id = R.id.rv_apply_default_task;
      RecyclerView rvApplyDefaultTask = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyDefaultTask == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentApplyDefaultTaskBinding((RelativeLayout) rootView, rvApplyDefaultTask,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
