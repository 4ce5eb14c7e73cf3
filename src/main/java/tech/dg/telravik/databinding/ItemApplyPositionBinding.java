/*
 * Wraps the item_apply_position layout in a holder of typed view references. Both inflate
 * overloads build the tree from the layout resource and pass its root to bind, which resolves each
 * required child by ID and only then calls the private constructor, so a holder exists only when
 * every view was found. The root view itself also fills the cslApplyPosition slot, so bind
 * searches for just two children.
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

public final class ItemApplyPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbSelect;

  /**
   * Same object as rootView, because bind casts the root into this slot instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout cslApplyPosition;

  @NonNull
  public final TextView tvPositionName;

  private ItemApplyPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbSelect, @NonNull ConstraintLayout cslApplyPosition,
      @NonNull TextView tvPositionName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.cslApplyPosition = cslApplyPosition;
    this.tvPositionName = tvPositionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done by hand below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_apply_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyPositionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.cb_select;
      ImageView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // Casts the root instead of looking up a child, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout cslApplyPosition = (ConstraintLayout) rootView;

      id = R.id.tv_position_name;
      TextView tvPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      return new ItemApplyPositionBinding((ConstraintLayout) rootView, cbSelect, cslApplyPosition,
          tvPositionName);
    }
    // Reached only by a break, with id holding the failed lookup. For example, it is
    // R.id.tv_position_name when cb_select was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
