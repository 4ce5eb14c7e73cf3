/*
 * Binds layout activity_contact_detail, whose root is a NestedScrollView, to a holder of
 * twenty-eight typed views. These include image and text views, a RecyclerView, a SystemBarView,
 * two QMUI library widgets and three plain Views. inflate builds the tree and passes it to bind.
 * bind checks the views one by one in a fixed order and returns the holder only when all are
 * present; otherwise it throws for the first missing id. Callers then read the public final fields
 * directly, and the holder adds no listeners or state of its own.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import tech.dg.telravik.R;

public final class ActivityContactDetailBinding implements ViewBinding {
  /**
   * getRoot returns this typed as NestedScrollView, so callers can use its scroll methods without
   * a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * flClose is a FrameLayout distinct from ivClose; both are required and are looked up
   * separately.
   */
  @NonNull
  public final FrameLayout flClose;

  /**
   * Typed as QMUIRadiusImageView2 rather than ImageView, so that class's own methods are available
   * without a cast.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound as LinearLayout, so its children can be added or removed through this field directly.
   */
  @NonNull
  public final LinearLayout llInfoOne;

  /**
   * Bound as a plain View, so only View methods such as visibility and layout params apply.
   */
  @NonNull
  public final View placeholderView;

  /**
   * The holder sets no adapter or layout manager on this RecyclerView; it only hands out the
   * reference.
   */
  @NonNull
  public final RecyclerView rvProjectInfo;

  @NonNull
  public final SystemBarView systemBar;

  /**
   * tvAddressDisplay, tvIdCardDisplay and tvPhoneDisplay are typed ImageView, so TextView methods
   * such as setText are not available on them.
   */
  @NonNull
  public final ImageView tvAddressDisplay;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final QMUIRoundButton tvClassLeaderName;

  @NonNull
  public final TextView tvEditPosition;

  @NonNull
  public final ImageView tvIdCardDisplay;

  @NonNull
  public final TextView tvIdCardTitle;

  @NonNull
  public final TextView tvIdCardValue;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvPhoneDisplay;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPhoneValue;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvProjectInfoTitle;

  @NonNull
  public final TextView tvSetLeader;

  @NonNull
  public final TextView tvSetOnline;

  /**
   * viewLine and viewLine2 map to ids view_line and view_line_2; the field name drops the
   * underscore, so search by the id when editing the layout.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Takes twenty-nine parameters: the root first, then the fields in alphabetical order of their
   * ids. bind must pass them in exactly this order, because many share the TextView type and a
   * swap would still compile.
   */
  private ActivityContactDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flClose, @NonNull QMUIRadiusImageView2 ivAvatar,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull LinearLayout llInfoOne,
      @NonNull View placeholderView, @NonNull RecyclerView rvProjectInfo,
      @NonNull SystemBarView systemBar, @NonNull ImageView tvAddressDisplay,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvAddressValue,
      @NonNull TextView tvCallPhone, @NonNull QMUIRoundButton tvClassLeaderName,
      @NonNull TextView tvEditPosition, @NonNull ImageView tvIdCardDisplay,
      @NonNull TextView tvIdCardTitle, @NonNull TextView tvIdCardValue,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvName, @NonNull ImageView tvPhoneDisplay,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvPhoneValue, @NonNull TextView tvPosition,
      @NonNull TextView tvProjectInfoTitle, @NonNull TextView tvSetLeader,
      @NonNull TextView tvSetOnline, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llInfoOne = llInfoOne;
    this.placeholderView = placeholderView;
    this.rvProjectInfo = rvProjectInfo;
    this.systemBar = systemBar;
    this.tvAddressDisplay = tvAddressDisplay;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAddressValue = tvAddressValue;
    this.tvCallPhone = tvCallPhone;
    this.tvClassLeaderName = tvClassLeaderName;
    this.tvEditPosition = tvEditPosition;
    this.tvIdCardDisplay = tvIdCardDisplay;
    this.tvIdCardTitle = tvIdCardTitle;
    this.tvIdCardValue = tvIdCardValue;
    this.tvInfoTitle = tvInfoTitle;
    this.tvName = tvName;
    this.tvPhoneDisplay = tvPhoneDisplay;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneValue = tvPhoneValue;
    this.tvPosition = tvPosition;
    this.tvProjectInfoTitle = tvProjectInfoTitle;
    this.tvSetLeader = tvSetLeader;
    this.tvSetOnline = tvSetOnline;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant NestedScrollView return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); with no parent, the root's layout_* attributes
    // from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, the NestedScrollView that bind casts; inflating with attach set to
    // true would instead return parent and break that cast.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checks run in constructor order, and the first null exits the block, so later ids are not
      // even looked up.
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView2 ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_info_one;
      LinearLayout llInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (llInfoOne == null) {
        break missingId;
      }

      // This id is camelCase in the layout, unlike the snake_case ids around it, and the field
      // keeps the same spelling.
      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rv_project_info;
      RecyclerView rvProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectInfo == null) {
        break missingId;
      }

      // The same system_bar id is also required by ActivityConfirmInfoBinding; each binding checks
      // it only within its own tree.
      id = R.id.system_bar;
      SystemBarView systemBar = ViewBindings.findChildViewById(rootView, id);
      if (systemBar == null) {
        break missingId;
      }

      id = R.id.tv_address_display;
      ImageView tvAddressDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDisplay == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      // The generic lookup is cast to QMUIRoundButton at this assignment, so a layout that
      // declares another widget under tv_class_leader_name fails here with a ClassCastException
      // rather than a null.
      id = R.id.tv_class_leader_name;
      QMUIRoundButton tvClassLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassLeaderName == null) {
        break missingId;
      }

      id = R.id.tv_edit_position;
      TextView tvEditPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPosition == null) {
        break missingId;
      }

      id = R.id.tv_id_card_display;
      ImageView tvIdCardDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardDisplay == null) {
        break missingId;
      }

      id = R.id.tv_id_card_title;
      TextView tvIdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_card_value;
      TextView tvIdCardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardValue == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_display;
      ImageView tvPhoneDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDisplay == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_value;
      TextView tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_project_info_title;
      TextView tvProjectInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_set_leader;
      TextView tvSetLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLeader == null) {
        break missingId;
      }

      id = R.id.tv_set_online;
      TextView tvSetOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvSetOnline == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is the last check; if only view_line_2 is missing, all twenty-seven earlier lookups
      // have run before the exception is thrown.
      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Every argument has passed a null check, which is what makes the @NonNull fields hold.
      return new ActivityContactDetailBinding((NestedScrollView) rootView, flClose, ivAvatar, ivBg,
          ivClose, llInfoOne, placeholderView, rvProjectInfo, systemBar, tvAddressDisplay,
          tvAddressTitle, tvAddressValue, tvCallPhone, tvClassLeaderName, tvEditPosition,
          tvIdCardDisplay, tvIdCardTitle, tvIdCardValue, tvInfoTitle, tvName, tvPhoneDisplay,
          tvPhoneTitle, tvPhoneValue, tvPosition, tvProjectInfoTitle, tvSetLeader, tvSetOnline,
          viewLine, viewLine2);
    }
    // Resolves the failing id to its resource name for the message, for example one ending in
    // id/view_line_2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
