/*
 * Wraps the inflated user-settings layout, exposing its ten buttons, four text views and one
 * switch as typed final fields. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind looks up each child by id and, only if all are present, hands them to the
 * private constructor. The fields are final and never reassigned, so an instance reflects exactly
 * the tree it was bound to.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

/**
 * Each public field is guaranteed non-null, because the only path to the constructor runs through
 * bind's complete set of lookups.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  /**
   * Its static type forces the layout root to be a ConstraintLayout; bind casts to it and fails
   * with ClassCastException otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAboutUs;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnClean;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnRecommend;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Button btnUploadLog;

  @NonNull
  public final TextView logoutTv;

  /**
   * Declared as the AppCompat switch, so the layout element under switch_setting must be that
   * class or a subclass of it.
   */
  @NonNull
  public final SwitchCompat switchSetting;

  @NonNull
  public final TextView tvGuideSetting;

  @NonNull
  public final TextView tvHelpGuide;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind calls this, after every argument has been found, so no null checks are repeated
   * here.
   */
  private ActivityUserSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAboutUs,
      @NonNull Button btnBind, @NonNull Button btnChange, @NonNull Button btnChangePassword,
      @NonNull Button btnClean, @NonNull Button btnExit, @NonNull Button btnLogout,
      @NonNull Button btnRecommend, @NonNull Button btnUpdate, @NonNull Button btnUploadLog,
      @NonNull TextView logoutTv, @NonNull SwitchCompat switchSetting,
      @NonNull TextView tvGuideSetting, @NonNull TextView tvHelpGuide, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnBind = btnBind;
    this.btnChange = btnChange;
    this.btnChangePassword = btnChangePassword;
    this.btnClean = btnClean;
    this.btnExit = btnExit;
    this.btnLogout = btnLogout;
    this.btnRecommend = btnRecommend;
    this.btnUpdate = btnUpdate;
    this.btnUploadLog = btnUploadLog;
    this.logoutTv = logoutTv;
    this.switchSetting = switchSetting;
    this.tvGuideSetting = tvGuideSetting;
    this.tvHelpGuide = tvHelpGuide;
    this.tvText = tvText;
  }

  /**
   * Gives back the root bind received; attach this view, not a child, when showing the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and stays unattached.
   */
  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails with NullPointerException when the
   * root is added.
   */
  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup leaves the root already inside the
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and that holds every id below, not only one
   * created by inflate.
   */
  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both btnAboutUs and btnBind absent, only
      // btnAboutUs appears in the message.
      id = R.id.btnAboutUs;
      Button btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnBind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnClean;
      Button btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnRecommend;
      Button btnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnUploadLog;
      Button btnUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadLog == null) {
        break missingId;
      }

      id = R.id.logoutTv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.switch_setting;
      SwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.tv_guide_setting;
      TextView tvGuideSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSetting == null) {
        break missingId;
      }

      id = R.id.tv_help_guide;
      TextView tvHelpGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpGuide == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the root cast comes last, so a wrong
      // root type is reported only when every child exists.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, btnAboutUs, btnBind,
          btnChange, btnChangePassword, btnClean, btnExit, btnLogout, btnRecommend, btnUpdate,
          btnUploadLog, logoutTv, switchSetting, tvGuideSetting, tvHelpGuide, tvText);
    }
    // id holds the value from the lookup that broke out, and getResourceName turns it into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
