/*
 * Wraps the item_fragment_attendance_check layout: a ConstraintLayout root holding a circular
 * avatar, a check-box image and two text views, each exposed as a final field. Both inflate
 * overloads lead into bind. bind looks up the four ids in order and returns a holder only if all
 * of them are present.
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

public final class ItemFragmentAttendanceCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; instances come only from bind, with every view already found.
   */
  private ItemFragmentAttendanceCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCheckBox,
      @NonNull TextView tvMemberName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheckBox = ivCheckBox;
    this.tvMemberName = tvMemberName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentAttendanceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; any adding to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentAttendanceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false returns the item root, which bind needs, while
    // letting parent supply the root's layout params.
    View root = inflater.inflate(R.layout.item_fragment_attendance_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentAttendanceCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // If iv_check_box is missing, the avatar lookup succeeds, the break leaves id as
    // R.id.iv_check_box, and the two text views are never searched.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check_box;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemFragmentAttendanceCheckBinding((ConstraintLayout) rootView, ivAvatar, ivCheckBox,
          tvMemberName, tvPhone);
    }
    // The missing id is turned into its resource name, and the thrown NullPointerException carries
    // that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
