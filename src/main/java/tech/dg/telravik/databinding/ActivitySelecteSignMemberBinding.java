/*
 * Binds the activity_selecte_sign_member layout to typed fields for eight child views. Those views
 * are two frame containers, a close icon, a filter icon, a member list, two labels and a search
 * input. inflate produces the view tree and passes the root to bind. bind resolves each id in a
 * fixed order and builds the binding only when all are found. A missing view stops the sequence at
 * that point, and its id name goes into the thrown exception.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

/**
 * Each public field is assigned once from bind's lookups, so code using the binding can
 * dereference any of them without null checks.
 */
public final class ActivitySelecteSignMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView rvSignMembers;

  @NonNull
  public final TextView tvAll;

  /**
   * Declared as an EditText, so the view carrying tv_search in the layout must be an EditText or
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final EditText tvSearch;

  @NonNull
  public final TextView tvSelectAll;

  private ActivitySelecteSignMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFilter, @NonNull FrameLayout flSearch, @NonNull ImageView ivClose,
      @NonNull ImageView ivFilter, @NonNull RecyclerView rvSignMembers, @NonNull TextView tvAll,
      @NonNull EditText tvSearch, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.flFilter = flFilter;
    this.flSearch = flSearch;
    this.ivClose = ivClose;
    this.ivFilter = ivFilter;
    this.rvSignMembers = rvSignMembers;
    this.tvAll = tvAll;
    this.tvSearch = tvSearch;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelecteSignMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelecteSignMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done by the addView call below
    // instead, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_selecte_sign_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelecteSignMemberBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; after a break it names the first missing view in the order
    // fl_filter, fl_search, iv_close, iv_filter, rv_sign_members, tv_all, tv_search,
    // tv_select_all.
    int id;
    missingId: {
      id = R.id.fl_filter;
      // The lookup searches below rootView and yields null when no such id exists; a view of the
      // wrong class instead fails with ClassCastException at this assignment.
      FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rv_sign_members;
      RecyclerView rvSignMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvSignMembers == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_search;
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ActivitySelecteSignMemberBinding((ConstraintLayout) rootView, flFilter, flSearch,
          ivClose, ivFilter, rvSignMembers, tvAll, tvSearch, tvSelectAll);
    }
    // getResourceName maps the stored id to its full resource name so the error is readable, then
    // the lookup failure is raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
