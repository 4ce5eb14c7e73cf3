/*
 * Binds the activity_login_by_phone layout, whose root is a FrameLayout, to one final field per
 * required child, including an SmsButtonView, a ConstraintLayout, two EditTexts, two ImageButtons,
 * a SystemBarView and a ScrollBackgroundView. Both inflate overloads end in bind, which checks the
 * fourteen children by id in declaration order. It throws on the first absent one, so a returned
 * binding never holds a null field.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import com.telravik.widget.view.smsButton.SmsButtonView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.ScrollBackgroundView;

public final class ActivityLoginByPhoneBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; the public fields are views found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPasswordLogin;

  @NonNull
  public final SmsButtonView btnSendCode;

  @NonNull
  public final AppCompatImageView checkAiv;

  @NonNull
  public final ConstraintLayout cslLoginByPhone;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final ImageButton ibtSubmit;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ScrollBackgroundView sbv;

  @NonNull
  public final SystemBarView statusBar;

  @NonNull
  public final QMUISpanTouchFixTextView tvAgreement;

  @NonNull
  public final TextView tvSwitchHostByPhone;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; instances only come from bind, once all fourteen lookups have succeeded.
   */
  private ActivityLoginByPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnPasswordLogin, @NonNull SmsButtonView btnSendCode,
      @NonNull AppCompatImageView checkAiv, @NonNull ConstraintLayout cslLoginByPhone,
      @NonNull EditText edtCode, @NonNull EditText edtPhone, @NonNull ImageButton ibtBack,
      @NonNull ImageButton ibtSubmit, @NonNull ImageView ivLogo, @NonNull ScrollBackgroundView sbv,
      @NonNull SystemBarView statusBar, @NonNull QMUISpanTouchFixTextView tvAgreement,
      @NonNull TextView tvSwitchHostByPhone, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnPasswordLogin = btnPasswordLogin;
    this.btnSendCode = btnSendCode;
    this.checkAiv = checkAiv;
    this.cslLoginByPhone = cslLoginByPhone;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.ibtBack = ibtBack;
    this.ibtSubmit = ibtSubmit;
    this.ivLogo = ivLogo;
    this.sbv = sbv;
    this.statusBar = statusBar;
    this.tvAgreement = tvAgreement;
    this.tvSwitchHostByPhone = tvSwitchHostByPhone;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; with a parent given, the inflater still uses it for the root's
    // layout params, and addView below attaches only when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order follows the field order; with both edtCode and tvTips absent, the reported id
    // is edtCode's, as it is checked first.
    missingId: {
      id = R.id.btnPasswordLogin;
      Button btnPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordLogin == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      SmsButtonView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.checkAiv;
      AppCompatImageView checkAiv = ViewBindings.findChildViewById(rootView, id);
      if (checkAiv == null) {
        break missingId;
      }

      // The csl_login_by_phone id maps to the cslLoginByPhone field; underscored ids become
      // camel-case names.
      id = R.id.csl_login_by_phone;
      ConstraintLayout cslLoginByPhone = ViewBindings.findChildViewById(rootView, id);
      if (cslLoginByPhone == null) {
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

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.sbv;
      ScrollBackgroundView sbv = ViewBindings.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      id = R.id.status_bar;
      SystemBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      QMUISpanTouchFixTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_switch_host_by_phone;
      TextView tvSwitchHostByPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchHostByPhone == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException at this
      // cast, after every lookup has passed.
      return new ActivityLoginByPhoneBinding((FrameLayout) rootView, btnPasswordLogin, btnSendCode,
          checkAiv, cslLoginByPhone, edtCode, edtPhone, ibtBack, ibtSubmit, ivLogo, sbv, statusBar,
          tvAgreement, tvSwitchHostByPhone, tvTips);
    }
    // Converts the id that ended the block into its full resource name so the exception names
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
