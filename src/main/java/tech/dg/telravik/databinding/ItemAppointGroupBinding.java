/*
 * Wraps the item_appoint_group layout in a holder of typed references to its three required
 * children. The inflate overloads create the tree and delegate to bind, which can also take a root
 * inflated elsewhere. bind resolves btn_item_name, fl_delete and iv_checked in that order and only
 * then calls the private constructor.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemAppointGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnItemName;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView ivChecked;

  private ItemAppointGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnItemName, @NonNull FrameLayout flDelete, @NonNull ImageView ivChecked) {
    this.rootView = rootView;
    this.btnItemName = btnItemName;
    this.flDelete = flDelete;
    this.ivChecked = ivChecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends its layout parameters. A null parent
    // with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_appoint_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw after it.
    missingId: {
      id = R.id.btn_item_name;
      TextView btnItemName = ViewBindings.findChildViewById(rootView, id);
      if (btnItemName == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAppointGroupBinding((ConstraintLayout) rootView, btnItemName, flDelete,
          ivChecked);
    }
    // If both fl_delete and iv_checked are absent, id is R.id.fl_delete, because the walk stopped
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
