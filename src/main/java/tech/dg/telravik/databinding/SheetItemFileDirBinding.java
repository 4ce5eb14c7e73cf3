/*
 * Binds the sheet_item_file_dir layout, whose ConstraintLayout root also serves as the cslBottom
 * field, plus two text views found by id. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and then call bind. bind takes cslBottom straight from
 * the root, looks up tv_child_name and then tv_name, and throws with the first missing id's
 * resource name.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class SheetItemFileDirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvName;

  private SheetItemFileDirBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslBottom, @NonNull TextView tvChildName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cslBottom = cslBottom;
    this.tvChildName = tvChildName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetItemFileDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetItemFileDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the root take layout params from parent, and the root is
    // added only on request. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_item_file_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetItemFileDirBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // cslBottom needs no lookup because the root is that view. A root of another type fails this
      // cast with ClassCastException before any id is assigned.
      ConstraintLayout cslBottom = (ConstraintLayout) rootView;

      id = R.id.tv_child_name;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SheetItemFileDirBinding((ConstraintLayout) rootView, cslBottom, tvChildName,
          tvName);
    }
    // id holds tv_child_name if that view was absent. Otherwise it holds tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
