/*
 * Wraps the change-phone layout with typed references to a send-code button, the code and phone
 * inputs, the back and submit buttons, a status bar view and a tips text. Creation always passes
 * through bind, whether it starts from inflate or from an existing view. bind constructs the
 * instance only after all seven children are found below the root. A missing child ends in a
 * NullPointerException naming its id instead of a half-filled binding.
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

import cn.albert.autosystembar.SystemBarView;

import com.telravik.widget.view.smsButton.SmsButtonView;

import tech.dg.telravik.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmsButtonView btnSendCode;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final ImageButton ibtSubmit;

  @NonNull
  public final SystemBarView statusBar;

  @NonNull
  public final TextView tvTips;

  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmsButtonView btnSendCode, @NonNull EditText edtCode, @NonNull EditText edtPhone,
      @NonNull ImageButton ibtBack, @NonNull ImageButton ibtSubmit, @NonNull SystemBarView statusBar,
      @NonNull TextView tvTips) {
    // Each field is final and assigned once here, so the references stay fixed for the binding's
    // lifetime.
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.ibtBack = ibtBack;
    this.ibtSubmit = ibtSubmit;
    this.statusBar = statusBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This fixed layout resource means bind expects this layout's ids; binding a root from another
    // layout would fail on the first absent id.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      // Explicit attach, reached only when requested; a null parent with attachToParent true
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups go btnSendCode, edtCode, edtPhone, ibtBack, ibtSubmit, status_bar, tvTips. If only
    // tvTips is absent, the first six succeed, id ends as R.id.tvTips and control drops to the
    // exception.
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

      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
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

      id = R.id.status_bar;
      SystemBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, btnSendCode, edtCode,
          edtPhone, ibtBack, ibtSubmit, statusBar, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
