/*
 * Binds the header layout R.layout.me_header, whose root is a ConstraintLayout, to one final field
 * for each named child view. inflate inflates the layout and forwards it to bind. bind checks the
 * fourteen child ids in a fixed order and constructs the binding only when all of them are
 * present; otherwise it throws a NullPointerException carrying the resource name of the first id
 * not found.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;

public final class MeHeaderBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is not looked up by id: bind casts the view it receives, so
   * that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so a view of any type with this id satisfies bind. The narrower fields
   * below need their view to be of that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final View guidView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView ivAuth;

  /**
   * A layout that uses a plain ImageView for this id fails in bind with a ClassCastException, not
   * with the missing-view error.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SystemBarView statusBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvEnterpriseTitle;

  @NonNull
  public final TextView tvMeDaily;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionName;

  /**
   * Private and called only from bind after every lookup has succeeded, so each argument is
   * non-null.
   */
  private MeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View guidView,
      @NonNull ImageButton imageButton, @NonNull ImageView ivAuth,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarBg, @NonNull ImageView ivHead,
      @NonNull SystemBarView statusBar, @NonNull TextView textView,
      @NonNull TextView tvEnterpriseTitle, @NonNull TextView tvMeDaily, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvPosition, @NonNull TextView tvPositionName) {
    this.rootView = rootView;
    this.guidView = guidView;
    this.imageButton = imageButton;
    this.ivAuth = ivAuth;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivHead = ivHead;
    this.statusBar = statusBar;
    this.textView = textView;
    this.tvEnterpriseTitle = tvEnterpriseTitle;
    this.tvMeDaily = tvMeDaily;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvPositionName = tvPositionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced and must be non-null. The view is added
   * before bind runs, so a missing id leaves the header attached and still throws.
   */
  @NonNull
  public static MeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so if both ivAuth and tvName were missing, id would hold
    // R.id.ivAuth at the break and only that name would be reported.
    missingId: {
      id = R.id.guidView;
      View guidView = ViewBindings.findChildViewById(rootView, id);
      if (guidView == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.ivAuth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.status_bar;
      SystemBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_title;
      TextView tvEnterpriseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseTitle == null) {
        break missingId;
      }

      id = R.id.tv_me_daily;
      TextView tvMeDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvMeDaily == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPositionName;
      TextView tvPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups, so a root of the wrong type shows
      // up as a ClassCastException only once every child id has been found.
      return new MeHeaderBinding((ConstraintLayout) rootView, guidView, imageButton, ivAuth,
          ivAvatar, ivAvatarBg, ivHead, statusBar, textView, tvEnterpriseTitle, tvMeDaily, tvName,
          tvPhone, tvPosition, tvPositionName);
    }
    // Converts the numeric id into its package:type/entry name, such as
    // tech.dg.telravik:id/tvPhone, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
