/*
 * Binds the activity_default_task_list layout: a RecyclerView, a SmartRefreshLayout and a TextView
 * under a ConstraintLayout root. Callers obtain an instance from inflate, which inflates the tree
 * and passes it to bind, or from bind alone when the view already exists. bind resolves the
 * children in a fixed order and throws with the first missing id's name. Refresh callbacks, list
 * adapter and click handling are all set up by the caller.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityDefaultTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * List of tasks; the caller supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvDefaultTask;

  /**
   * Pull-to-refresh container from the SmartRefresh library; refresh and load callbacks are not
   * registered here.
   */
  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final TextView tvDefaultCreate;

  private ActivityDefaultTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDefaultTask, @NonNull SmartRefreshLayout srfLayout,
      @NonNull TextView tvDefaultCreate) {
    this.rootView = rootView;
    this.rvDefaultTask = rvDefaultTask;
    this.srfLayout = srfLayout;
    this.tvDefaultCreate = tvDefaultCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; the parent argument only shapes the layout parameters of
    // the root.
    View root = inflater.inflate(R.layout.activity_default_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultTaskListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches every descendant of the root but not the root
      // itself, so these ids must sit below the ConstraintLayout.
      id = R.id.rv_default_task;
      RecyclerView rvDefaultTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDefaultTask == null) {
        break missingId;
      }

      // srf_layout gets its own lookup even if the list sits inside it, because each field is
      // resolved independently from the root.
      id = R.id.srf_layout;
      SmartRefreshLayout srfLayout = ViewBindings.findChildViewById(rootView, id);
      if (srfLayout == null) {
        break missingId;
      }

      id = R.id.tv_default_create;
      TextView tvDefaultCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCreate == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityDefaultTaskListBinding((ConstraintLayout) rootView, rvDefaultTask,
          srfLayout, tvDefaultCreate);
    }
    // Converts the id that failed into its resource name, so the exception names the exact layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
