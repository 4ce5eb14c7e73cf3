/*
 * Binds a layout whose root is a SmartRefreshLayout holding a RecyclerView with id rv_class_group.
 * inflate creates the tree and calls bind, which looks the list up under the root and stores the
 * root twice, as rootView and as srfLayout. If the list is absent, bind throws a
 * NullPointerException naming its id rather than returning a partial binding.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityViolationGroupBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvClassGroup;

  /**
   * Same object as rootView; bind casts the one root for each of the two fields.
   */
  @NonNull
  public final SmartRefreshLayout srfLayout;

  private ActivityViolationGroupBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvClassGroup, @NonNull SmartRefreshLayout srfLayout) {
    this.rootView = rootView;
    this.rvClassGroup = rvClassGroup;
    this.srfLayout = srfLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; addView below attaches it only when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_violation_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationGroupBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_class_group;
      // The result is cast to RecyclerView on assignment, so a view of another type under this id
      // throws ClassCastException here instead of reaching the null check.
      RecyclerView rvClassGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvClassGroup == null) {
        break missingId;
      }

      // No lookup happens here: the refresh layout is the root view itself, so a root of another
      // type fails this cast.
      SmartRefreshLayout srfLayout = (SmartRefreshLayout) rootView;

      return new ActivityViolationGroupBinding((SmartRefreshLayout) rootView, rvClassGroup,
          srfLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
