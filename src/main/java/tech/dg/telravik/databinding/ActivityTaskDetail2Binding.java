/*
 * Binds the activity_task_detail2 layout, rooted at a LinearLayout, to its three required views: a
 * FixNestingRecyclerView, a SmartRefreshLayout and a plain View. inflate creates the tree and
 * passes it to bind. bind checks each id in turn, builds the binding only when all are present,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.FixNestingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityTaskDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixNestingRecyclerView rvTask2;

  @NonNull
  public final SmartRefreshLayout srfRefreshLayout;

  @NonNull
  public final View viewLine;

  private ActivityTaskDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull FixNestingRecyclerView rvTask2, @NonNull SmartRefreshLayout srfRefreshLayout,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvTask2 = rvTask2;
    this.srfRefreshLayout = srfRefreshLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the root, not parent; parent only supplies
    // layout params, and attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_task_detail2, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetail2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Order matters for the error: if rv_task2 is found but srf_refresh_layout is not, id still
      // holds R.id.srf_refresh_layout at the break.
      id = R.id.rv_task2;
      FixNestingRecyclerView rvTask2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTask2 == null) {
        break missingId;
      }

      id = R.id.srf_refresh_layout;
      SmartRefreshLayout srfRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srfRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityTaskDetail2Binding((LinearLayout) rootView, rvTask2, srfRefreshLayout,
          viewLine);
    }
    // The resource name has the "package:id/name" form, so the message reads like
    // "…:id/view_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
