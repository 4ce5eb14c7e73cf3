/*
 * Binds the dialog_apply_desc layout: the inflate overloads create the view tree and pass its root
 * to bind, which looks up eight child ids in a fixed order and builds the binding through the
 * private constructor. bind can also be called on a tree that was inflated elsewhere. A binding is
 * only returned once every lookup has succeeded, so each public field stays non-null for the
 * binding's lifetime, and getRoot hands back the FrameLayout root that was bound.
 */
package tech.dg.telravik.databinding;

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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

public final class DialogApplyDescBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ConstraintLayout cslDaily;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QMUISpanTouchFixTextView tvLine1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine3;

  /**
   * Private so that instances come only from bind, after every argument was found beneath the
   * root.
   */
  private DialogApplyDescBinding(@NonNull FrameLayout rootView, @NonNull QMUIRoundButton btnCancel,
      @NonNull TextView btnDone, @NonNull ConstraintLayout cslDaily, @NonNull FrameLayout flClose,
      @NonNull ImageView ivClose, @NonNull QMUISpanTouchFixTextView tvLine1,
      @NonNull TextView tvTitle, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cslDaily = cslDaily;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.tvLine1 = tvLine1;
    this.tvTitle = tvTitle;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to turn the root's own layout_ attributes into
    // layout params, and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because attaching during inflation would make inflate return the
    // parent rather than the layout root that bind needs; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_apply_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyDescBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds the first id in this order
    // that was not found; if btn_cancel resolves but btn_done does not, the message names
    // btn_done.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.csl_daily;
      ConstraintLayout cslDaily = ViewBindings.findChildViewById(rootView, id);
      if (cslDaily == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the layout root is not a FrameLayout.
      return new DialogApplyDescBinding((FrameLayout) rootView, btnCancel, btnDone, cslDaily,
          flClose, ivClose, tvLine1, tvTitle, viewLine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
