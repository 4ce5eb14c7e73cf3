/*
 * Binds the activity_login_by_password layout, whose root is a FrameLayout, to one final field per
 * required child view: buttons, image buttons, edit texts, image views, text views, a
 * SystemBarView and a ScrollBackgroundView. Callers inflate through either inflate overload or
 * pass an existing root to bind. bind looks up the thirteen children by id in declaration order
 * and throws on the first one missing, so every field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.ScrollBackgroundView;

public final class ActivityLoginByPasswordBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; every public field below is found by id beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFindPassword;

  @NonNull
  public final Button btnPasswordLogin;

  @NonNull
  public final AppCompatImageView checkAiv;

  @NonNull
  public final EditText edtPassword;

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
  public final TextView tvSwitchHostByPassword;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityLoginByPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnFindPassword, @NonNull Button btnPasswordLogin,
      @NonNull AppCompatImageView checkAiv, @NonNull EditText edtPassword,
      @NonNull EditText edtPhone, @NonNull ImageButton ibtBack, @NonNull ImageButton ibtSubmit,
      @NonNull ImageView ivLogo, @NonNull ScrollBackgroundView sbv,
      @NonNull SystemBarView statusBar, @NonNull QMUISpanTouchFixTextView tvAgreement,
      @NonNull TextView tvSwitchHostByPassword, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnFindPassword = btnFindPassword;
    this.btnPasswordLogin = btnPasswordLogin;
    this.checkAiv = checkAiv;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.ibtBack = ibtBack;
    this.ibtSubmit = ibtSubmit;
    this.ivLogo = ivLogo;
    this.sbv = sbv;
    this.statusBar = statusBar;
    this.tvAgreement = tvAgreement;
    this.tvSwitchHostByPassword = tvSwitchHostByPassword;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_by_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in the same order as the fields, so that order decides which id is reported
    // when several views are absent.
    missingId: {
      id = R.id.btnFindPassword;
      Button btnFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPassword == null) {
        break missingId;
      }

      id = R.id.btnPasswordLogin;
      Button btnPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordLogin == null) {
        break missingId;
      }

      id = R.id.checkAiv;
      AppCompatImageView checkAiv = ViewBindings.findChildViewById(rootView, id);
      if (checkAiv == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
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

      // Resource ids written with underscores, such as status_bar, are bound to camel-case fields
      // such as statusBar.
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

      id = R.id.tv_switch_host_by_password;
      TextView tvSwitchHostByPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchHostByPassword == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; a root of another type throws ClassCastException here,
      // only after all thirteen lookups have passed.
      return new ActivityLoginByPasswordBinding((FrameLayout) rootView, btnFindPassword,
          btnPasswordLogin, checkAiv, edtPassword, edtPhone, ibtBack, ibtSubmit, ivLogo, sbv,
          statusBar, tvAgreement, tvSwitchHostByPassword, tvTips);
    }
    // The message carries the full resource name of the id left by the break, e.g. the name for
    // ibtBack if btnFindPassword through edtPhone were all found but ibtBack was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
