/*
 * Binds the dialog_daily_check_in layout: a FrameLayout root with a ConstraintLayout, an ImageView
 * and action, description and title TextViews. The inflate overloads create the view tree and hand
 * it to bind. bind looks up each child once and builds the binding only when all five are present,
 * so every field is non-null after construction. If a child is missing, bind throws with the name
 * of the first id that failed.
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

import tech.dg.telravik.R;

public final class DialogDailyCheckInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslDaily;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvDailyAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogDailyCheckInBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslDaily, @NonNull ImageView ivTopBg,
      @NonNull TextView tvDailyAction, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslDaily = cslDaily;
    this.ivTopBg = ivTopBg;
    this.tvDailyAction = tvDailyAction;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is the separate addView
    // step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_daily_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go csl_daily, iv_top_bg, tv_daily_action, tv_desc, tv_title, and a null result exits
    // the block at once. If tv_daily_action is absent, id still holds R.id.tv_daily_action, so it
    // is that name that reaches the exception.
    missingId: {
      id = R.id.csl_daily;
      ConstraintLayout cslDaily = ViewBindings.findChildViewById(rootView, id);
      if (cslDaily == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_daily_action;
      TextView tvDailyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAction == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all five views were found; the cast fails with ClassCastException if the
      // root is not a FrameLayout.
      return new DialogDailyCheckInBinding((FrameLayout) rootView, cslDaily, ivTopBg, tvDailyAction,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
