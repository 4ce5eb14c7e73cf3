/*
 * Exposes the item_fragment_attendance layout as a ConstraintLayout root plus ten named children:
 * a constraint Barrier, five rounded buttons, a circular avatar image and three text views. The
 * inflate overloads inflate the layout and pass the result to bind. bind resolves the children by
 * id in a fixed order and returns a populated holder, or throws as soon as one id is not found.
 * Nothing here sets text or listeners; the fields are handles for other code to use.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;

public final class ItemFragmentAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper whose position comes from other views. It is still a
   * required lookup, so a layout without it fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final QMUIRoundButton btnAction1;

  @NonNull
  public final QMUIRoundButton btnAction2;

  @NonNull
  public final QMUIRoundButton btnStatus;

  @NonNull
  public final QMUIRoundButton btnStatusThree;

  @NonNull
  public final QMUIRoundButton btnStatusTwo;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPositionName;

  /**
   * Private; bind passes the views only after each one has passed its null check, in the same
   * order as the parameters.
   */
  private ItemFragmentAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull QMUIRoundButton btnAction1,
      @NonNull QMUIRoundButton btnAction2, @NonNull QMUIRoundButton btnStatus,
      @NonNull QMUIRoundButton btnStatusThree, @NonNull QMUIRoundButton btnStatusTwo,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvMemberName, @NonNull TextView tvPhone,
      @NonNull TextView tvPositionName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
    this.btnStatus = btnStatus;
    this.btnStatusThree = btnStatusThree;
    this.btnStatusTwo = btnStatusTwo;
    this.ivAvatar = ivAvatar;
    this.tvMemberName = tvMemberName;
    this.tvPhone = tvPhone;
    this.tvPositionName = tvPositionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: nothing is attached, and the root receives no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater generate the root's layout params
    // from parent.
    View root = inflater.inflate(R.layout.item_fragment_attendance, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // The ten lookups run in field order and stop at the first null. For example, if
    // btn_status_two is absent, barrier and the four buttons before it resolve and id is left as
    // R.id.btn_status_two. iv_avatar and the three text views are then never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_action_1;
      QMUIRoundButton btnAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.btn_action_2;
      QMUIRoundButton btnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.btn_status;
      QMUIRoundButton btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.btn_status_three;
      QMUIRoundButton btnStatusThree = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusThree == null) {
        break missingId;
      }

      id = R.id.btn_status_two;
      QMUIRoundButton btnStatusTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusTwo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById returns its result through a generic type, so a view of another class
      // with this id fails with ClassCastException at this assignment.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tv_position_name;
      TextView tvPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      return new ItemFragmentAttendanceBinding((ConstraintLayout) rootView, barrier, btnAction1,
          btnAction2, btnStatus, btnStatusThree, btnStatusTwo, ivAvatar, tvMemberName, tvPhone,
          tvPositionName);
    }
    // Only reached after a break, so id names the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
