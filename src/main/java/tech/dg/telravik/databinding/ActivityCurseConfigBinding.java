/*
 * Gives typed access to a layout holding a search EditText, a FixNestingRecyclerView and a
 * TextView under a ConstraintLayout root. inflate builds the tree and hands it to bind, which
 * checks the three ids in order and returns a binding only when all three are present. Otherwise
 * bind throws with the name of the first missing id. Nothing here connects the search field to the
 * list; the caller has to attach listeners and an adapter.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.FixNestingRecyclerView;

import tech.dg.telravik.R;

public final class ActivityCurseConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Search input. No text watcher or filtering is set up in this class.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Custom RecyclerView subclass; it needs an adapter and layout manager from the caller before it
   * shows items.
   */
  @NonNull
  public final FixNestingRecyclerView rvDropDown;

  @NonNull
  public final TextView tvConfigEmpty;

  private ActivityCurseConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull FixNestingRecyclerView rvDropDown,
      @NonNull TextView tvConfigEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvDropDown = rvDropDown;
    this.tvConfigEmpty = tvConfigEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurseConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurseConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_curse_config, parent, false);
    // attachToParent true requires a non-null parent. The root is added only after inflation
    // without attaching, and bind runs afterwards, so a failed lookup still leaves the root inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurseConfigBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If et_search is absent, the exception names it even when the other two ids are also
      // absent, because lookup stops at the first failure.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_drop_down;
      FixNestingRecyclerView rvDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rvDropDown == null) {
        break missingId;
      }

      id = R.id.tv_config_empty;
      TextView tvConfigEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityCurseConfigBinding((ConstraintLayout) rootView, etSearch, rvDropDown,
          tvConfigEmpty);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
