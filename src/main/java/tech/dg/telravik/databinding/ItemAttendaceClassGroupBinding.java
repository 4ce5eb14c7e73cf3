/*
 * Wraps the item_attendace_class_group layout in a holder of seven typed child references: five
 * TextViews, an ImageView and a plain View. The inflate overloads build the tree and delegate to
 * bind. bind looks up btn_item_name, iv_arrow, tv_finish_person, tv_qr_code, tv_removed_person,
 * tv_running_person and view_line_down in that order and constructs the holder only if none is
 * missing. After that, the final references point into the same tree that getRoot returns.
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

public final class ItemAttendaceClassGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Declared as a plain View, so bind accepts any view class for view_line_down.
   */
  @NonNull
  public final View viewLineDown;

  private ItemAttendaceClassGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnItemName, @NonNull ImageView ivArrow,
      @NonNull TextView tvFinishPerson, @NonNull TextView tvQrCode,
      @NonNull TextView tvRemovedPerson, @NonNull TextView tvRunningPerson,
      @NonNull View viewLineDown) {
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
  public static ItemAttendaceClassGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendaceClassGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_attendace_class_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendaceClassGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break from any check below skips the return and lands at the throw, with id naming the
    // failed lookup.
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

      // This is the last lookup. If only view_line_down is absent, the six earlier views are found
      // and then discarded before the throw.
      id = R.id.view_line_down;
      View viewLineDown = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDown == null) {
        break missingId;
      }

      // All seven views were found. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemAttendaceClassGroupBinding((ConstraintLayout) rootView, btnItemName, ivArrow,
          tvFinishPerson, tvQrCode, tvRemovedPerson, tvRunningPerson, viewLineDown);
    }
    // Resolves the failing integer ID back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
