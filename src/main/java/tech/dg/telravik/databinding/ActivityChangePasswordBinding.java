/*
 * Wraps the change-password layout, giving typed access to the SMS send-code button, the code and
 * password inputs, the back and submit buttons, the status bar view and four text views. The
 * static inflate methods create the view tree and delegate to bind, which looks up all ten
 * children and constructs the binding only after each is found. The binding holds references only
 * and sets no listeners or text, so the calling screen must wire up behaviour after inflating.
 * getRoot returns the ConstraintLayout root of that tree.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom send-code widget whose behaviour lives in its own class, not here.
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
  public final SystemBarView statusBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes the ten children in the same order bind finds them, all required to be non-null.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmsButtonView btnSendCode, @NonNull EditText edtCode, @NonNull EditText edtPassword,
      @NonNull ImageButton ibtBack, @NonNull ImageButton ibtSubmit, @NonNull SystemBarView statusBar,
      @NonNull TextView tvAgreement, @NonNull TextView tvHead, @NonNull TextView tvPhone,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.edtCode = edtCode;
    this.edtPassword = edtPassword;
    this.ibtBack = ibtBack;
    this.ibtSubmit = ibtSubmit;
    this.statusBar = statusBar;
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
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attachToParent is false and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; the optional addView that follows is the single
    // point where the root joins parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Ten lookups run, each overwriting id before searching, and the first null one breaks out.
    // For example, if btnSendCode through ibtSubmit succeed and status_bar is missing, id holds
    // R.id.status_bar and the three later lookups never run.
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

      id = R.id.status_bar;
      SystemBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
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

      // Argument order must match the constructor parameters, since several share the types
      // EditText, ImageButton and TextView and a swap would compile but bind the wrong views.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnSendCode, edtCode,
          edtPassword, ibtBack, ibtSubmit, statusBar, tvAgreement, tvHead, tvPhone, tvTips);
    }
    // Resolving the id to its name gives a readable message; the integer value alone would not
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
