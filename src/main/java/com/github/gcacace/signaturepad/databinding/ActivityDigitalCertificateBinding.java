/*
 * Holds typed references to the views of the activity_digital_certificate layout, so callers do
 * not need their own findViewById calls. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up nine required child ids in a fixed order and stops at the first one that is absent
 * by throwing a NullPointerException that names that resource. Only when all nine are found does
 * it build the instance. The root must be a ConstraintLayout because bind casts it, and every
 * field is final and set once in the private constructor.
 */
package com.github.gcacace.signaturepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class ActivityDigitalCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cbCert;

  @NonNull
  public final EditText etPinCode;

  @NonNull
  public final QMUISpanTouchFixTextView tvCertAgreement;

  @NonNull
  public final TextView tvCertAuth;

  @NonNull
  public final TextView tvGetPin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineTwo;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityDigitalCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cbCert, @NonNull EditText etPinCode,
      @NonNull QMUISpanTouchFixTextView tvCertAgreement, @NonNull TextView tvCertAuth,
      @NonNull TextView tvGetPin, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle,
      @NonNull View viewLineOne, @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.cbCert = cbCert;
    this.etPinCode = etPinCode;
    this.tvCertAgreement = tvCertAgreement;
    this.tvCertAuth = tvCertAuth;
    this.tvGetPin = tvGetPin;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller is responsible for adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so parent only supplies layout params
    // for the root. This keeps the return value the inflated root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_digital_certificate, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalCertificateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found. For example, if cb_cert and et_pin_code are found but tv_cert_agreement is not, id
    // equals R.id.tv_cert_agreement when control leaves the block.
    missingId: {
      id = R.id.cb_cert;
      AppCompatImageView cbCert = ViewBindings.findChildViewById(rootView, id);
      if (cbCert == null) {
        break missingId;
      }

      id = R.id.et_pin_code;
      EditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.tv_cert_agreement;
      QMUISpanTouchFixTextView tvCertAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCertAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cert_auth;
      TextView tvCertAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvCertAuth == null) {
        break missingId;
      }

      id = R.id.tv_get_pin;
      TextView tvGetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View viewLineOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOne == null) {
        break missingId;
      }

      id = R.id.view_line_two;
      View viewLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTwo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityDigitalCertificateBinding((ConstraintLayout) rootView, cbCert, etPinCode,
          tvCertAgreement, tvCertAuth, tvGetPin, tvPhone, tvPhoneTitle, viewLineOne, viewLineTwo);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message identifies
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
