/*
 * Binds the item_class_group layout: a ConstraintLayout root holding five TextViews, an ImageView
 * and a plain View, seven in all. The inflate methods create the item and hand the root to bind.
 * bind looks up each id in turn and either builds the binding or throws a NullPointerException
 * naming the first id missing.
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

public final class ItemClassGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id btn_item_name but typed TextView, so the layout view only has to be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView btnItemName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvFinishPerson;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvRemovedPerson;

  @NonNull
  public final TextView tvRunningPerson;

  /**
   * Kept as a plain View, so any view type in the layout satisfies the lookup, but callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View viewLineDown;

  private ItemClassGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnItemName, @NonNull ImageView ivArrow, @NonNull TextView tvFinishPerson,
      @NonNull TextView tvQrCode, @NonNull TextView tvRemovedPerson,
      @NonNull TextView tvRunningPerson, @NonNull View viewLineDown) {
    this.rootView = rootView;
    this.btnItemName = btnItemName;
    this.ivArrow = ivArrow;
    this.tvFinishPerson = tvFinishPerson;
    this.tvQrCode = tvQrCode;
    this.tvRemovedPerson = tvRemovedPerson;
    this.tvRunningPerson = tvRunningPerson;
    this.viewLineDown = viewLineDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding manually means bind always gets the item root, whatever value
    // attachToParent has.
    View root = inflater.inflate(R.layout.item_class_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassGroupBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in field order. For example, if both tv_qr_code and view_line_down are missing,
    // only tv_qr_code is reported, because the break happens before view_line_down is tried.
    missingId: {
      id = R.id.btn_item_name;
      TextView btnItemName = ViewBindings.findChildViewById(rootView, id);
      if (btnItemName == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_finish_person;
      TextView tvFinishPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishPerson == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_removed_person;
      TextView tvRemovedPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovedPerson == null) {
        break missingId;
      }

      id = R.id.tv_running_person;
      TextView tvRunningPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningPerson == null) {
        break missingId;
      }

      id = R.id.view_line_down;
      View viewLineDown = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDown == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; otherwise the cast throws ClassCastException
      // after all seven lookups have passed.
      return new ItemClassGroupBinding((ConstraintLayout) rootView, btnItemName, ivArrow,
          tvFinishPerson, tvQrCode, tvRemovedPerson, tvRunningPerson, viewLineDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
