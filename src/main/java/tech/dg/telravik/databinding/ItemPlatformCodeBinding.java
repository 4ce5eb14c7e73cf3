/*
 * Holds direct references to the fourteen child views of the item_platform_code layout, whose root
 * is a NestedScrollView, so callers read them as fields instead of searching the tree each time.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up every child id in
 * a fixed order and creates the binding only when each one is found; otherwise it throws, naming
 * the first id that is absent. The field references never change after construction, and getRoot
 * returns the same scroll view that bind received.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

public final class ItemPlatformCodeBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the view it receives to that class; a tree whose
   * root is any other class fails at that cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout cslCodeContent;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivIdCard;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivUnOnline;

  @NonNull
  public final QMUIRoundFrameLayout roundLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final QMUISpanTouchFixTextView tvOnlineLearnInfo;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final QMUISpanTouchFixTextView tvTip;

  @NonNull
  public final QMUISpanTouchFixTextView tvUnOnline;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to build an instance; bind passes only references it has
   * already checked against null, so every public field is non-null for the life of the object.
   */
  private ItemPlatformCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout cslCodeContent, @NonNull ImageView ivClass,
      @NonNull ImageView ivIdCard, @NonNull ImageView ivQrCode, @NonNull ImageView ivRealName,
      @NonNull ImageView ivUnOnline, @NonNull QMUIRoundFrameLayout roundLayout,
      @NonNull TextView tvDate, @NonNull TextView tvIdCard,
      @NonNull QMUISpanTouchFixTextView tvOnlineLearnInfo, @NonNull TextView tvRealName,
      @NonNull QMUISpanTouchFixTextView tvTip, @NonNull QMUISpanTouchFixTextView tvUnOnline,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cslCodeContent = cslCodeContent;
    this.ivClass = ivClass;
    this.ivIdCard = ivIdCard;
    this.ivQrCode = ivQrCode;
    this.ivRealName = ivRealName;
    this.ivUnOnline = ivUnOnline;
    this.roundLayout = roundLayout;
    this.tvDate = tvDate;
    this.tvIdCard = tvIdCard;
    this.tvOnlineLearnInfo = tvOnlineLearnInfo;
    this.tvRealName = tvRealName;
    this.tvTip = tvTip;
    this.tvUnOnline = tvUnOnline;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact instance handed to bind, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static ItemPlatformCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root is inflated without parent layout params and stays
    // detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the parent only supplies matching
    // layout params and the returned View is the layout root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_platform_code, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent with true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any View whose subtree holds all fourteen ids; each lookup uses
   * ViewBindings.findChildViewById, which searches the views under rootView and does not match
   * rootView itself.
   */
  @NonNull
  public static ItemPlatformCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup and the lookups run in this order, so if both
      // iv_class and tv_date are absent the block stops at iv_class, and that is the name
      // reported.
      id = R.id.csl_code_content;
      ConstraintLayout cslCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (cslCodeContent == null) {
        break missingId;
      }

      id = R.id.iv_class;
      ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.iv_id_card;
      ImageView ivIdCard = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCard == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.iv_un_online;
      ImageView ivUnOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnOnline == null) {
        break missingId;
      }

      id = R.id.round_layout;
      QMUIRoundFrameLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_online_learn_info;
      QMUISpanTouchFixTextView tvOnlineLearnInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineLearnInfo == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      QMUISpanTouchFixTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_un_online;
      QMUISpanTouchFixTextView tvUnOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvUnOnline == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast comes last, so a tree that
      // has every child id but a different root class fails here with a ClassCastException instead
      // of the missing-view error.
      return new ItemPlatformCodeBinding((NestedScrollView) rootView, cslCodeContent, ivClass,
          ivIdCard, ivQrCode, ivRealName, ivUnOnline, roundLayout, tvDate, tvIdCard,
          tvOnlineLearnInfo, tvRealName, tvTip, tvUnOnline, viewLine);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_tip is reported as
    // the app package followed by :id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as a NullPointerException whose message is this fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
