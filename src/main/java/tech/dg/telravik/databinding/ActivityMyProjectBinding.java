/*
 * Binds the activity_my_project layout, exposing a RecyclerView, a SmartRefreshLayout and an
 * action TextView from a ConstraintLayout root. bind looks up rv_projects, srf_layout and
 * tv_action in that order and returns a holder only when all three exist. Any miss ends in a
 * NullPointerException naming the first absent id. The inflate overloads differ only in whether a
 * parent is supplied and attached.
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

public final class ActivityMyProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProjects;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final TextView tvAction;

  private ActivityMyProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProjects, @NonNull SmartRefreshLayout srfLayout,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.rvProjects = rvProjects;
    this.srfLayout = srfLayout;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_projects;
      // findChildViewById searches all descendants below the root. The RecyclerView can therefore
      // sit inside the SmartRefreshLayout and still be found directly from the root.
      RecyclerView rvProjects = ViewBindings.findChildViewById(rootView, id);
      if (rvProjects == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      // The lookup's result type follows the variable it is assigned to. A view with this id but
      // of another class would fail with ClassCastException rather than with the missing-view
      // error.
      SmartRefreshLayout srfLayout = ViewBindings.findChildViewById(rootView, id);
      if (srfLayout == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new ActivityMyProjectBinding((ConstraintLayout) rootView, rvProjects, srfLayout,
          tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
