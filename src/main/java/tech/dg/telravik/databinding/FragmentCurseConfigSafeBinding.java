/*
 * Binds the views of the fragment_curse_config_safe layout: a search field, a drop-down list and
 * an empty-state label, plus the root ConstraintLayout exposed a second time as flContainer.
 * inflate builds the tree and hands it to bind. bind checks the three children in a fixed order
 * and throws on the first absent one, so every field of a returned instance is set. flContainer
 * and the private root field point at the same view.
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

public final class FragmentCurseConfigSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Same object as rootView; bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final FixNestingRecyclerView rvDropDown;

  @NonNull
  public final TextView tvEmpty;

  private FragmentCurseConfigSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ConstraintLayout flContainer,
      @NonNull FixNestingRecyclerView rvDropDown, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.rvDropDown = rvDropDown;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurseConfigSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurseConfigSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_curse_config_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurseConfigSafeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The container is the root view, so it needs no lookup or null check; a root that is not a
      // ConstraintLayout throws ClassCastException here, after et_search is found but before
      // rv_drop_down is checked.
      ConstraintLayout flContainer = (ConstraintLayout) rootView;

      id = R.id.rv_drop_down;
      FixNestingRecyclerView rvDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rvDropDown == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentCurseConfigSafeBinding((ConstraintLayout) rootView, etSearch, flContainer,
          rvDropDown, tvEmpty);
    }
    // Resolves the first id that was not found to its resource name, e.g.
    // tech.dg.telravik:id/tv_empty, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
