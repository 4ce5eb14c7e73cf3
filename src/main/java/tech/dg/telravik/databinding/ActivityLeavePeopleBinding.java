/*
 * Wraps the activity_leave_people layout, whose root is a RelativeLayout, so callers reach its
 * EditText, inner RelativeLayout and RecyclerView as typed fields instead of repeated id lookups.
 * Both inflate overloads end in bind, which resolves the three children in a fixed order and
 * throws on the first one it cannot find.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityLeavePeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvPeople;

  private ActivityLeavePeopleBinding(@NonNull RelativeLayout rootView, @NonNull EditText edSearch,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvPeople) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rlSearch = rlSearch;
    this.rvPeople = rvPeople;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeavePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeavePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the view detached; the addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_leave_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeavePeopleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvPeople;
      RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvPeople == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; this cast only runs after all three lookups have
      // succeeded.
      return new ActivityLeavePeopleBinding((RelativeLayout) rootView, edSearch, rlSearch,
          rvPeople);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if both
    // edSearch and rvPeople were absent, only edSearch is named, because checking stops at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
