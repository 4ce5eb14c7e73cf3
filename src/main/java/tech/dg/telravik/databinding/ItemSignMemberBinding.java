/*
 * Wraps the item_sign_member layout by inflating it and caching three child views in final fields:
 * a text label, a delete container and a check image. bind looks them up in that order under the
 * root and stops at the first absent one, throwing with that id's resource name instead of
 * returning a partial binding.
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

public final class ItemSignMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnItemName;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView ivChecked;

  private ItemSignMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnItemName,
      @NonNull FrameLayout flDelete, @NonNull ImageView ivChecked) {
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
  public static ItemSignMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate hands back the layout's own root, then added to
    // parent only when asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignMemberBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Each break leaves id at the lookup that failed; if btn_item_name is found but fl_delete is
    // not, the error names fl_delete and iv_checked is never searched for.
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

      return new ItemSignMemberBinding((ConstraintLayout) rootView, btnItemName, flDelete,
          ivChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
