/*
 * Wraps the inflated user-info layout so callers reach its 29 named child views, plus the
 * scrolling root, through typed final fields instead of repeated lookups. Control enters through
 * one of the two inflate methods or directly through bind. inflate turns the layout resource into
 * a view tree and hands its root to bind. bind resolves every child by id and passes them all to
 * the private constructor. An instance only holds references into that one tree and never
 * reassigns them, and bind throws rather than ever building a partial object.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;

/**
 * Every public field is non-null once construction succeeds, because bind reaches the constructor
 * only after each lookup returned a view.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its type is the scroll container because bind casts the
   * root to it, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final Button btnCardNumber;

  @NonNull
  public final Button btnEduDay;

  @NonNull
  public final Button btnEduLevel;

  @NonNull
  public final Button btnGender;

  @NonNull
  public final Button btnPhone;

  @NonNull
  public final Button btnPoint;

  @NonNull
  public final Button btnPosition;

  @NonNull
  public final Button btnUploadFile;

  @NonNull
  public final Button btnUserName;

  @NonNull
  public final Button btnWorkLength;

  @NonNull
  public final Button emName;

  @NonNull
  public final TextView emNameNoSettings;

  @NonNull
  public final Button emPhone;

  @NonNull
  public final TextView emPhoneNoSettings;

  /**
   * Typed as the third-party circular image view, so the element under this id must be that class
   * or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Held as a plain View, so any widget class in the layout satisfies it; only its presence is
   * checked.
   */
  @NonNull
  public final View lineBlowAvatar;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvEduDay;

  @NonNull
  public final TextView tvEduLevel;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWorkLength;

  /**
   * Also a plain View, so bind checks only that the id exists, not what kind of view carries it.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which supplies only non-null views; it stores
   * the references as given without further checks.
   */
  private ActivityUserInfoBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAuth,
      @NonNull Button btnCardNumber, @NonNull Button btnEduDay, @NonNull Button btnEduLevel,
      @NonNull Button btnGender, @NonNull Button btnPhone, @NonNull Button btnPoint,
      @NonNull Button btnPosition, @NonNull Button btnUploadFile, @NonNull Button btnUserName,
      @NonNull Button btnWorkLength, @NonNull Button emName, @NonNull TextView emNameNoSettings,
      @NonNull Button emPhone, @NonNull TextView emPhoneNoSettings,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivRightArrow,
      @NonNull View lineBlowAvatar, @NonNull RelativeLayout rlAvatar, @NonNull TextView tvCardNumber,
      @NonNull TextView tvEduDay, @NonNull TextView tvEduLevel, @NonNull TextView tvGender,
      @NonNull TextView tvPhone, @NonNull TextView tvPoint, @NonNull TextView tvPosition,
      @NonNull TextView tvUserName, @NonNull TextView tvWorkLength, @NonNull View view) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnCardNumber = btnCardNumber;
    this.btnEduDay = btnEduDay;
    this.btnEduLevel = btnEduLevel;
    this.btnGender = btnGender;
    this.btnPhone = btnPhone;
    this.btnPoint = btnPoint;
    this.btnPosition = btnPosition;
    this.btnUploadFile = btnUploadFile;
    this.btnUserName = btnUserName;
    this.btnWorkLength = btnWorkLength;
    this.emName = emName;
    this.emNameNoSettings = emNameNoSettings;
    this.emPhone = emPhone;
    this.emPhoneNoSettings = emPhoneNoSettings;
    this.ivAvatar = ivAvatar;
    this.ivRightArrow = ivRightArrow;
    this.lineBlowAvatar = lineBlowAvatar;
    this.rlAvatar = rlAvatar;
    this.tvCardNumber = tvCardNumber;
    this.tvEduDay = tvEduDay;
    this.tvEduLevel = tvEduLevel;
    this.tvGender = tvGender;
    this.tvPhone = tvPhone;
    this.tvPoint = tvPoint;
    this.tvPosition = tvPosition;
    this.tvUserName = tvUserName;
    this.tvWorkLength = tvWorkLength;
    this.view = view;
  }

  /**
   * Returns the same root that bind received, which is the view to attach to a window or
   * container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout parameters from a container and the root is
   * attached nowhere.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; attaching
    // is done by hand below, so the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided its root is a NestedScrollView and it
   * contains every id below.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several children are missing only the first,
      // btn_auth before btnCardNumber and so on, is named in the error.
      id = R.id.btn_auth;
      // The lookup is generic, so its result is cast to the declared type on assignment; a view of
      // another class under this id throws ClassCastException instead of being treated as missing.
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btnCardNumber;
      Button btnCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCardNumber == null) {
        break missingId;
      }

      id = R.id.btnEduDay;
      Button btnEduDay = ViewBindings.findChildViewById(rootView, id);
      if (btnEduDay == null) {
        break missingId;
      }

      id = R.id.btnEduLevel;
      Button btnEduLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnEduLevel == null) {
        break missingId;
      }

      id = R.id.btnGender;
      Button btnGender = ViewBindings.findChildViewById(rootView, id);
      if (btnGender == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      Button btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnPoint;
      Button btnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.btnPosition;
      Button btnPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnPosition == null) {
        break missingId;
      }

      id = R.id.btn_upload_file;
      Button btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.btnUserName;
      Button btnUserName = ViewBindings.findChildViewById(rootView, id);
      if (btnUserName == null) {
        break missingId;
      }

      id = R.id.btnWorkLength;
      Button btnWorkLength = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkLength == null) {
        break missingId;
      }

      id = R.id.em_name;
      Button emName = ViewBindings.findChildViewById(rootView, id);
      if (emName == null) {
        break missingId;
      }

      id = R.id.em_name_no_settings;
      TextView emNameNoSettings = ViewBindings.findChildViewById(rootView, id);
      if (emNameNoSettings == null) {
        break missingId;
      }

      id = R.id.em_phone;
      Button emPhone = ViewBindings.findChildViewById(rootView, id);
      if (emPhone == null) {
        break missingId;
      }

      id = R.id.em_phone_no_settings;
      TextView emPhoneNoSettings = ViewBindings.findChildViewById(rootView, id);
      if (emPhoneNoSettings == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.line_blow_avatar;
      View lineBlowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lineBlowAvatar == null) {
        break missingId;
      }

      id = R.id.rl_Avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvEduDay;
      TextView tvEduDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEduDay == null) {
        break missingId;
      }

      id = R.id.tvEduLevel;
      TextView tvEduLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEduLevel == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWorkLength;
      TextView tvWorkLength = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLength == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 29 children were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type surfaces only when
      // all ids are present.
      return new ActivityUserInfoBinding((NestedScrollView) rootView, btnAuth, btnCardNumber,
          btnEduDay, btnEduLevel, btnGender, btnPhone, btnPoint, btnPosition, btnUploadFile,
          btnUserName, btnWorkLength, emName, emNameNoSettings, emPhone, emPhoneNoSettings,
          ivAvatar, ivRightArrow, lineBlowAvatar, rlAvatar, tvCardNumber, tvEduDay, tvEduLevel,
          tvGender, tvPhone, tvPoint, tvPosition, tvUserName, tvWorkLength, view);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the non-null contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
