/*
 * Binds the swip_recycler_view_member layout: a ConstraintLayout root with a search field, a
 * guideline, a swipeable recycler list and two text views. Callers inflate through either overload
 * or hand an existing root to bind. Each inflate path creates the root detached and adds it to the
 * parent only when asked. bind resolves the five children in declaration order and stops at the
 * first missing one, so a layout lacking several ids reports only the earliest.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import tech.dg.telravik.R;

public final class SwipRecyclerViewMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * A Guideline draws nothing, yet bind still throws if guide_line is absent.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final SwipeRecyclerView rvMembers;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSearchEmpty;

  private SwipRecyclerViewMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull Guideline guideLine,
      @NonNull SwipeRecyclerView rvMembers, @NonNull TextView tvFilter,
      @NonNull TextView tvSearchEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.guideLine = guideLine;
    this.rvMembers = rvMembers;
    this.tvFilter = tvFilter;
    this.tvSearchEmpty = tvSearchEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipRecyclerViewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipRecyclerViewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from it. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.swip_recycler_view_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipRecyclerViewMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.rv_members;
      // The lookup's result is assigned to SwipeRecyclerView, so a view of another class under
      // rv_members fails here with ClassCastException.
      SwipeRecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_search_empty;
      TextView tvSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed.
      return new SwipRecyclerViewMemberBinding((ConstraintLayout) rootView, etSearch, guideLine,
          rvMembers, tvFilter, tvSearchEmpty);
    }
    // Example: if et_search, guide_line and rv_members are present but tv_filter is absent, id is
    // R.id.tv_filter here, even if tv_search_empty is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
