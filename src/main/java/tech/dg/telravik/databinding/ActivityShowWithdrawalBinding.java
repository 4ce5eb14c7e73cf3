/*
 * Binds the activity_show_withdrawal layout, whose root is a RelativeLayout, to seven typed child
 * views. Those views are a linear container, several text views and one span-touch text view from
 * the QMUI library. inflate builds the tree and passes the root to bind. bind looks each view up
 * by id and either returns a complete binding or throws, naming the first id it could not find.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

public final class ActivityShowWithdrawalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  /**
   * Typed as QMUISpanTouchFixTextView, so the view with tv_help_guide must be that class or a
   * subclass, otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final QMUISpanTouchFixTextView tvHelpGuide;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView tvWithdrawalRule;

  private ActivityShowWithdrawalBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tv, @NonNull QMUISpanTouchFixTextView tvHelpGuide,
      @NonNull TextView tvMoney, @NonNull TextView tvRule, @NonNull TextView tvWithdrawal,
      @NonNull TextView tvWithdrawalRule) {
    this.rootView = rootView;
    this.ll = ll;
    this.tv = tv;
    this.tvHelpGuide = tvHelpGuide;
    this.tvMoney = tvMoney;
    this.tvRule = tvRule;
    this.tvWithdrawal = tvWithdrawal;
    this.tvWithdrawalRule = tvWithdrawalRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so getRoot must be placed into a window or container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the explicit addView below attaches it
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowWithdrawalBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so the code after the labelled block can report which id
    // failed.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_help_guide;
      QMUISpanTouchFixTextView tvHelpGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpGuide == null) {
        break missingId;
      }

      // The id constants mix camelCase and snake_case, and each must match the layout's id
      // spelling exactly for the lookup to find its view.
      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvWithdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalRule;
      TextView tvWithdrawalRule = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalRule == null) {
        break missingId;
      }

      // Built only after all seven views are found; the root must be a RelativeLayout for this
      // cast to succeed.
      return new ActivityShowWithdrawalBinding((RelativeLayout) rootView, ll, tv, tvHelpGuide,
          tvMoney, tvRule, tvWithdrawal, tvWithdrawalRule);
    }
    // The failing id is turned into its package:type/name form for the message before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
