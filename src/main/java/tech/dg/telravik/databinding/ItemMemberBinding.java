/*
 * Binds the item_member layout, a ConstraintLayout root holding one CircleImageView, two
 * ImageViews and three TextViews, to final fields. Callers inflate through either overload, which
 * funnels into bind, or pass an existing root to bind directly. bind checks each ID in turn and
 * either builds the holder or throws, naming the first ID it could not find.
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

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Must be a CircleImageView under R.id.iv_avatar; another view class there makes the implicit
   * cast in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivItemQrCode;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMyTask;

  @NonNull
  public final TextView tvRemoveTime;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private ItemMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowRight,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivItemQrCode,
      @NonNull TextView tvMemberName, @NonNull TextView tvMyTask, @NonNull TextView tvRemoveTime) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivAvatar = ivAvatar;
    this.ivItemQrCode = ivItemQrCode;
    this.tvMemberName = tvMemberName;
    this.tvMyTask = tvMyTask;
    this.tvRemoveTime = tvRemoveTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root. With true the inflater would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start at iv_arrow_right and end at tv_remove_time. Breaking out leaves id at the
    // failed lookup, so only the first absent view is reported.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_qr_code;
      ImageView ivItemQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivItemQrCode == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_my_task;
      TextView tvMyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTask == null) {
        break missingId;
      }

      id = R.id.tv_remove_time;
      TextView tvRemoveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveTime == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, otherwise ClassCastException replaces the
      // missing-ID error.
      return new ItemMemberBinding((ConstraintLayout) rootView, ivArrowRight, ivAvatar,
          ivItemQrCode, tvMemberName, tvMyTask, tvRemoveTime);
    }
    // Example: a layout missing only tv_my_task yields a message ending in id/tv_my_task, after
    // the three images and tv_member_name were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
