/*
 * Binds the item_member_upload_attendance layout, a ConstraintLayout with an avatar
 * CircleImageView, one ImageView and two TextViews. Either inflate overload leads to bind, which
 * checks each child in a fixed order and builds the holder only when all are present. The avatar,
 * member name and remove-time IDs have the same names as in ItemMemberBinding, but each lookup
 * runs against this layout's own root.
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

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;

public final class ItemMemberUploadAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivUploadMemberCheck;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvRemoveTime;

  /**
   * Private; bind passes it views it has already checked for null.
   */
  private ItemMemberUploadAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivUploadMemberCheck,
      @NonNull TextView tvMemberName, @NonNull TextView tvRemoveTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivUploadMemberCheck = ivUploadMemberCheck;
    this.tvMemberName = tvMemberName;
    this.tvRemoveTime = tvRemoveTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberUploadAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored until the caller attaches
    // it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberUploadAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this item's root; if attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_member_upload_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberUploadAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after an early exit it names the view that could not be
    // found.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_upload_member_check;
      ImageView ivUploadMemberCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadMemberCheck == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_remove_time;
      TextView tvRemoveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemMemberUploadAttendanceBinding((ConstraintLayout) rootView, ivAvatar,
          ivUploadMemberCheck, tvMemberName, tvRemoveTime);
    }
    // Example: with iv_avatar present but iv_upload_member_check absent, the break leaves id at
    // R.id.iv_upload_member_check, which is the view the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
