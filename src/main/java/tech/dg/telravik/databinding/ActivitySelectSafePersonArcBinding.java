/*
 * Turns the activity_select_safe_person_arc layout into a typed holder of its views. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up a search field, a
 * check-box image, a search container, a list and a label by id, then stores them in final fields.
 * Every lookup must succeed, so a finished binding never holds a null view, and the first id that
 * is not found ends binding with an exception that names it.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

/**
 * Holds one reference per required child plus the root, all set once in the private constructor,
 * so an instance can only come out of bind.
 */
public final class ActivitySelectSafePersonArcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvSelectPerson;

  @NonNull
  public final TextView tvAll;

  private ActivitySelectSafePersonArcBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearch, @NonNull ImageView ivCheckBox, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvSelectPerson, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivCheckBox = ivCheckBox;
    this.rlSearch = rlSearch;
    this.rvSelectPerson = rvSelectPerson;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSafePersonArcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSafePersonArcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when attaching is wanted, so the parent only
    // supplies layout params here; attaching happens through addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_safe_person_arc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSafePersonArcBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that failed; if
    // edSearch is found but iv_check_box is not, the message names iv_check_box.
    int id;
    missingId: {
      id = R.id.edSearch;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when nothing carries the id.
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_check_box;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_select_person;
      RecyclerView rvSelectPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPerson == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivitySelectSafePersonArcBinding((ConstraintLayout) rootView, edSearch,
          ivCheckBox, rlSearch, rvSelectPerson, tvAll);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
