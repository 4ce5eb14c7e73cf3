/*
 * Gives typed access to the views of the question layout. inflate builds the view tree from that
 * layout and passes it to bind, which looks up each required child by id and throws if one is
 * missing. The finished binding keeps the FrameLayout root for getRoot and thirteen child views in
 * public final fields: two round buttons, one constraint layout, six images and four text views.
 * Callers then use these fields instead of repeated view lookups.
 */
package com.solvario.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvario.sdk.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class LayoutQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnOne;

  @NonNull
  public final QMUIRoundButton btnTwo;

  @NonNull
  public final ConstraintLayout cslQuestionContent;

  @NonNull
  public final ImageView ivBgHeader;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivQuestionResult;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTwoQuestionResult;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final QMUISpanTouchFixTextView tvQuestionDesc;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final QMUISpanTouchFixTextView tvVideoCountDownTime;

  /**
   * The constructor is private, so the only way to get an instance is through bind, directly or
   * via inflate, after every view has been found.
   */
  private LayoutQuestionBinding(@NonNull FrameLayout rootView, @NonNull QMUIRoundButton btnOne,
      @NonNull QMUIRoundButton btnTwo, @NonNull ConstraintLayout cslQuestionContent,
      @NonNull ImageView ivBgHeader, @NonNull ImageView ivClose, @NonNull ImageView ivLeft,
      @NonNull ImageView ivQuestionResult, @NonNull ImageView ivRight,
      @NonNull ImageView ivTwoQuestionResult, @NonNull TextView tvQuestionCount,
      @NonNull QMUISpanTouchFixTextView tvQuestionDesc, @NonNull TextView tvReplay,
      @NonNull QMUISpanTouchFixTextView tvVideoCountDownTime) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.cslQuestionContent = cslQuestionContent;
    this.ivBgHeader = ivBgHeader;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivQuestionResult = ivQuestionResult;
    this.ivRight = ivRight;
    this.ivTwoQuestionResult = ivTwoQuestionResult;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvReplay = tvReplay;
    this.tvVideoCountDownTime = tvVideoCountDownTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated unattached and its layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false so the root's layout params
    // can come from the parent, while this method decides about attaching. addView runs only when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // A null result breaks out of this labeled block with id still holding the id that failed. The
    // return inside the block is reached only when all thirteen lookups succeed, so any code after
    // the block runs only when a view is missing.
    missingId: {
      // Lookups run in field order, so if several views are missing, only the first in this order
      // is reported. For example, if iv_close and tv_replay are both absent, the loop stops at
      // iv_close.
      id = R.id.btn_one;
      QMUIRoundButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_two;
      QMUIRoundButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.csl_question_content;
      ConstraintLayout cslQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (cslQuestionContent == null) {
        break missingId;
      }

      id = R.id.iv_bg_header;
      ImageView ivBgHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHeader == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_question_result;
      ImageView ivQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionResult == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_two_question_result;
      ImageView ivTwoQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoQuestionResult == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_question_desc;
      QMUISpanTouchFixTextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_video_count_down_time;
      QMUISpanTouchFixTextView tvVideoCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCountDownTime == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new LayoutQuestionBinding((FrameLayout) rootView, btnOne, btnTwo, cslQuestionContent,
          ivBgHeader, ivClose, ivLeft, ivQuestionResult, ivRight, ivTwoQuestionResult,
          tvQuestionCount, tvQuestionDesc, tvReplay, tvVideoCountDownTime);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
