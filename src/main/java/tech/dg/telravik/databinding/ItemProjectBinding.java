/*
 * Binds the item_project layout, a ConstraintLayout root with six required children, to typed
 * public fields. Both inflate overloads end in bind, which resolves each id in a fixed order and
 * throws, naming the first one it cannot find, so a returned binding always has every field set.
 * getRoot returns the same ConstraintLayout that bind was given.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnProjectItem;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvProjectCount;

  @NonNull
  public final TextView tvProjectRole;

  @NonNull
  public final TextView tvRemovedPerson;

  @NonNull
  public final View viewLineDown;

  private ItemProjectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnProjectItem,
      @NonNull ImageView ivArrow, @NonNull TextView tvProjectCount,
      @NonNull TextView tvProjectRole, @NonNull TextView tvRemovedPerson,
      @NonNull View viewLineDown) {
    this.rootView = rootView;
    this.btnProjectItem = btnProjectItem;
    this.ivArrow = ivArrow;
    this.tvProjectCount = tvProjectCount;
    this.tvProjectRole = tvProjectRole;
    this.tvRemovedPerson = tvRemovedPerson;
    this.viewLineDown = viewLineDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attachToRoot stays false so the returned View
    // is the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_project, parent, false);
    // This branch calls addView on parent directly, so attachToParent true with a null parent
    // throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Because id is reassigned before each lookup, the reported name is the first missing one in
      // this order: if iv_arrow and tv_removed_person are both absent, iv_arrow is named.
      id = R.id.btn_project_item;
      // The generic lookup result is cast to TextView at this assignment, so a view with this id
      // that is not a TextView throws a ClassCastException here rather than the missing-view
      // error.
      TextView btnProjectItem = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectItem == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_project_count;
      TextView tvProjectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCount == null) {
        break missingId;
      }

      id = R.id.tv_project_role;
      TextView tvProjectRole = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectRole == null) {
        break missingId;
      }

      id = R.id.tv_removed_person;
      TextView tvRemovedPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovedPerson == null) {
        break missingId;
      }

      id = R.id.view_line_down;
      View viewLineDown = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDown == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the ConstraintLayout cast on the root comes
      // last.
      return new ItemProjectBinding((ConstraintLayout) rootView, btnProjectItem, ivArrow,
          tvProjectCount, tvProjectRole, tvRemovedPerson, viewLineDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
