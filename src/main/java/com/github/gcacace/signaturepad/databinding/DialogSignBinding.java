/*
 * Wraps the dialog_sign layout. It exposes its FrameLayout root together with a ConstraintLayout,
 * a title TextView, a QMUISpanTouchFixTextView and two QMUIRoundButtons. Both inflate overloads
 * end in bind. bind looks up the five ids in a fixed order and throws a NullPointerException
 * naming the first one that is missing, so a returned binding always has every field set.
 */
package com.github.gcacace.signaturepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnDone;

  @NonNull
  public final ConstraintLayout cslDaily;

  @NonNull
  public final QMUISpanTouchFixTextView tvLine1;

  @NonNull
  public final TextView tvTitle;

  private DialogSignBinding(@NonNull FrameLayout rootView, @NonNull QMUIRoundButton btnCancel,
      @NonNull QMUIRoundButton btnDone, @NonNull ConstraintLayout cslDaily,
      @NonNull QMUISpanTouchFixTextView tvLine1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cslDaily = cslDaily;
    this.tvLine1 = tvLine1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterwards, so inflate returns
    // the new root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // Lookups run in the order btn_cancel, btn_done, csl_daily, tv_line_1, tv_title. The first
    // null result leaves the block with id still set to that view's id.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      QMUIRoundButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.csl_daily;
      ConstraintLayout cslDaily = ViewBindings.findChildViewById(rootView, id);
      if (cslDaily == null) {
        break missingId;
      }

      id = R.id.tv_line_1;
      QMUISpanTouchFixTextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown here.
      return new DialogSignBinding((FrameLayout) rootView, btnCancel, btnDone, cslDaily, tvLine1,
          tvTitle);
    }
    // Turns the numeric id into its package:id/entry name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
