/*
 * Binds the create-authorization layout: inflates or accepts its view tree, checks that twelve
 * children exist, and keeps them with the ConstraintLayout root as final fields. inflate always
 * ends in bind, and bind is the only way to reach the private constructor. Any missing id stops
 * binding with a NullPointerException that names the first absent view.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import tech.dg.telravik.R;

/**
 * 创建授权
 */
public final class ActivityCreateAuthorizationBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final QMUIRoundLinearLayout llBottom;

  @NonNull
  public final QMUIRoundLinearLayout llBottomDesc;

  @NonNull
  public final QMUIRoundLinearLayout llTop;

  @NonNull
  public final TextView tvCreateAuthorize;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvRoleDescTitle;

  @NonNull
  public final TextView tvRoleDescValue;

  @NonNull
  public final TextView tvRoleTitle;

  @NonNull
  public final TextView tvRoleValue;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ActivityCreateAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhone, @NonNull QMUIRoundLinearLayout llBottom,
      @NonNull QMUIRoundLinearLayout llBottomDesc, @NonNull QMUIRoundLinearLayout llTop,
      @NonNull TextView tvCreateAuthorize, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvRoleDescTitle, @NonNull TextView tvRoleDescValue,
      @NonNull TextView tvRoleTitle, @NonNull TextView tvRoleValue, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.llBottom = llBottom;
    this.llBottomDesc = llBottomDesc;
    this.llTop = llTop;
    this.tvCreateAuthorize = tvCreateAuthorize;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvRoleDescTitle = tvRoleDescTitle;
    this.tvRoleDescValue = tvRoleDescValue;
    this.tvRoleTitle = tvRoleTitle;
    this.tvRoleValue = tvRoleValue;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The caller receives a detached root whose layout_
    // attributes only apply once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching is done by the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAuthorizationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.et_phone;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The generic result is cast to the declared type, so a view with this id that is not an
      // EditText throws ClassCastException here rather than being reported as missing.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // ll_bottom, ll_bottom_desc and ll_top must be QMUIRoundLinearLayout or a subclass of it,
      // for the same cast reason.
      QMUIRoundLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_desc;
      QMUIRoundLinearLayout llBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDesc == null) {
        break missingId;
      }

      id = R.id.ll_top;
      QMUIRoundLinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_create_authorize;
      TextView tvCreateAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAuthorize == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_role_desc_title;
      TextView tvRoleDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_role_desc_value;
      TextView tvRoleDescValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleDescValue == null) {
        break missingId;
      }

      id = R.id.tv_role_title;
      TextView tvRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTitle == null) {
        break missingId;
      }

      id = R.id.tv_role_value;
      TextView tvRoleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleValue == null) {
        break missingId;
      }

      // view_line1 and view_line2 are typed as plain View, so any widget class with these ids
      // satisfies the lookup.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root must itself be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ActivityCreateAuthorizationBinding((ConstraintLayout) rootView, etPhone, llBottom,
          llBottomDesc, llTop, tvCreateAuthorize, tvPhoneTitle, tvRoleDescTitle, tvRoleDescValue,
          tvRoleTitle, tvRoleValue, viewLine1, viewLine2);
    }
    // id holds the last id assigned before the break. If et_phone through tv_role_value were all
    // found but view_line1 was not, the message ends in id/view_line1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
