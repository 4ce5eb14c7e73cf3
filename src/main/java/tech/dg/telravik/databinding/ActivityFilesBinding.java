/*
 * Holds the views of the activity_files layout under a LinearLayout root: an EditText, two
 * LinearLayouts, a RecyclerView and three TextViews. inflate feeds the new tree to bind, which
 * fetches the seven ids in order and throws for the first missing one. An instance therefore
 * exists only when the layout is complete.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as LinearLayout to match the view found under rl_search; the field type, not the
   * name, decides what the lookup must return.
   */
  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTeam;

  private ActivityFilesBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull LinearLayout llTab, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlSearch, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.llTab = llTab;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTeam = tvTeam;
  }

  /**
   * Returns the root held since construction, already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied and the view is
   * left detached.
   */
  @NonNull
  public static ActivityFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root; passing true would
    // hand back parent, and bind would search and cast parent instead.
    View root = inflater.inflate(R.layout.activity_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to its declared local type, so a view that has the right id but another
   * class fails with ClassCastException instead of producing the missing-view message.
   */
  @NonNull
  public static ActivityFilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // All seven views were found; the root cast assumes a LinearLayout.
      return new ActivityFilesBinding((LinearLayout) rootView, edSearch, llTab, recyclerView,
          rlSearch, tvLeft, tvRight, tvTeam);
    }
    // For example, if tvTeam is absent but every earlier id exists, id is R.id.tvTeam here and the
    // message ends in id/tvTeam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
