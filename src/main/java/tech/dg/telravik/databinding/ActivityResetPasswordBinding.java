/*
 * Holds typed references to nine views of R.layout.activity_reset_password, including an
 * SmsButtonView, two EditTexts and two ImageButtons, together with the ConstraintLayout root.
 * Every route to an instance passes through bind. The inflate overloads inflate the layout first,
 * while bind alone takes a tree built elsewhere. bind searches the ids in a fixed order and either
 * passes all nine views to the private constructor or throws a NullPointerException for the first
 * one it cannot find, so a returned binding never has an unset field.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.smsButton.SmsButtonView;

import tech.dg.telravik.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom SmsButtonView, so the layout element with this id must be that class or a
   * subclass, or the assignment from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final SmsButtonView btnSendCode;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final ImageButton ibtSubmit;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmsButtonView btnSendCode, @NonNull EditText edtCode, @NonNull EditText edtPassword,
      @NonNull ImageButton ibtBack, @NonNull ImageButton ibtSubmit, @NonNull TextView tvAgreement,
      @NonNull TextView tvHead, @NonNull TextView tvPhone, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.edtCode = edtCode;
    this.edtPassword = edtPassword;
    this.ibtBack = ibtBack;
    this.ibtSubmit = ibtSubmit;
    this.tvAgreement = tvAgreement;
    this.tvHead = tvHead;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and is not attached anywhere; the caller places
    // getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if the layout lacks tvHead, the six views before it are found and then dropped,
    // id is left at R.id.tvHead, and tvPhone and tvTips are never searched.
    missingId: {
      id = R.id.btnSendCode;
      SmsButtonView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.edtCode;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.ibtBack;
      ImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.ibtSubmit;
      ImageButton ibtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ibtSubmit == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so a layout with another top element fails here
      // with ClassCastException even when all nine children exist.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnSendCode, edtCode,
          edtPassword, ibtBack, ibtSubmit, tvAgreement, tvHead, tvPhone, tvTips);
    }
    // getResourceName resolves the id against the root's own Resources, giving the package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
