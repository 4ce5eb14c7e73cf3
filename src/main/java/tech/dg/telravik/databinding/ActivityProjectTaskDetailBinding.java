/*
 * Binds the activity_project_task_detail layout, a RelativeLayout root, to two child views: a
 * TextView and a CustomViewPager. The inflate overloads build the tree and call bind. bind looks
 * up tv_create_task first and then vp_user_task, and returns a binding only when both are found.
 * Otherwise it throws NullPointerException naming the first id whose lookup failed.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.CustomViewPager;

import tech.dg.telravik.R;

public final class ActivityProjectTaskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCreateTask;

  @NonNull
  public final CustomViewPager vpUserTask;

  private ActivityProjectTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCreateTask, @NonNull CustomViewPager vpUserTask) {
    this.rootView = rootView;
    this.tvCreateTask = tvCreateTask;
    this.vpUserTask = vpUserTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_project_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectTaskDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // tv_create_task is checked first, so if both ids are missing the message names
      // tv_create_task rather than vp_user_task.
      id = R.id.tv_create_task;
      TextView tvCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTask == null) {
        break missingId;
      }

      id = R.id.vp_user_task;
      // Assigning the generic result to CustomViewPager throws ClassCastException if the view
      // under vp_user_task has a different class.
      CustomViewPager vpUserTask = ViewBindings.findChildViewById(rootView, id);
      if (vpUserTask == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new ActivityProjectTaskDetailBinding((RelativeLayout) rootView, tvCreateTask,
          vpUserTask);
    }
    // Only a break reaches this point. For example, if only vp_user_task is absent, id still holds
    // that value, and the message ends with "tech.dg.telravik:id/vp_user_task".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
