/*
 * Inflates the group_tasks layout and exposes its RecyclerView and header TextView through final
 * fields. inflate passes the new tree to bind, which requires a LinearLayout root with both ids
 * below it. bind throws NullPointerException naming the first id it cannot find.
 */
package com.solvario.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvario.sdk.R;

public final class GroupTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTaskGroup;

  @NonNull
  public final TextView tvHeadText;

  private GroupTasksBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTaskGroup,
      @NonNull TextView tvHeadText) {
    this.rootView = rootView;
    this.rvTaskGroup = rvTaskGroup;
    this.tvHeadText = tvHeadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false here, and a requested attach is done
    // by addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.group_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTasksBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked before tv_head_text, so if both are missing the exception names rv_task_group.
      id = R.id.rv_task_group;
      RecyclerView rvTaskGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskGroup == null) {
        break missingId;
      }

      id = R.id.tv_head_text;
      TextView tvHeadText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a root of another
      // ViewGroup class throws ClassCastException rather than the missing-view error.
      return new GroupTasksBinding((LinearLayout) rootView, rvTaskGroup, tvHeadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
