/*
 * Holds typed references to five views of R.layout.activity_rule, among them a RecyclerView and a
 * SystemBarView, plus the ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves the ids in order. It returns a binding only when all five views are present, and
 * otherwise throws a NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import tech.dg.telravik.R;

public final class ActivityRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field here comes from a snake-case id such as R.id.fl_close, renamed to camel case.
   */
  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvRule;

  /**
   * Uses the same SystemBarView type as the red-bag binding in this package, but is bound from
   * R.id.status_bar, not R.id.system_bar.
   */
  @NonNull
  public final SystemBarView statusBar;

  @NonNull
  public final TextView tvRuleDesc;

  private ActivityRuleBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flClose,
      @NonNull ImageView ivLogo, @NonNull RecyclerView rvRule, @NonNull SystemBarView statusBar,
      @NonNull TextView tvRuleDesc) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivLogo = ivLogo;
    this.rvRule = rvRule;
    this.statusBar = statusBar;
    this.tvRuleDesc = tvRuleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view joins it only through
    // addView when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing rv_rule, for instance, stops the search after fl_close and iv_logo have been
    // found, which leaves id at R.id.rv_rule for the message below.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_rule;
      RecyclerView rvRule = ViewBindings.findChildViewById(rootView, id);
      if (rvRule == null) {
        break missingId;
      }

      id = R.id.status_bar;
      SystemBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_rule_desc;
      TextView tvRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      return new ActivityRuleBinding((ConstraintLayout) rootView, flClose, ivLogo, rvRule,
          statusBar, tvRuleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
