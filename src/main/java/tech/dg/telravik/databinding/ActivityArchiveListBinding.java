/*
 * Binds the activity_archive_list layout. inflate builds the view tree and passes its root to
 * bind. bind fetches the RecyclerView and the SmartRefreshLayout by id and keeps them, with the
 * ConstraintLayout root, in final fields. Both entry paths end in bind, so a layout lacking either
 * view fails at once with a NullPointerException naming the missing id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityArchiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLists;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  private ActivityArchiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLists, @NonNull SmartRefreshLayout srfLayout) {
    this.rootView = rootView;
    this.rvLists = rvLists;
    this.srfLayout = srfLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, because attaching is done by the addView below.
    // For the same reason, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_archive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are absent the message names rv_lists.
      id = R.id.rv_lists;
      RecyclerView rvLists = ViewBindings.findChildViewById(rootView, id);
      if (rvLists == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      SmartRefreshLayout srfLayout = ViewBindings.findChildViewById(rootView, id);
      if (srfLayout == null) {
        break missingId;
      }

      return new ActivityArchiveListBinding((ConstraintLayout) rootView, rvLists, srfLayout);
    }
    // getResourceName gives the full resource name, so a missing srf_layout is reported as
    // something of the form package:id/srf_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
