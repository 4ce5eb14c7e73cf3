/*
 * Binds the activity_d_g_coin_withdrawal layout: a VerticalStepView and two TextViews under a
 * RelativeLayout root. inflate creates the tree, adds it to a parent only on request, and calls
 * bind, which looks the three children up in order. bind fails at the first absent id and
 * otherwise builds the binding through the private constructor. The class only holds references;
 * filling the text fields and the step view is left to the caller.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.stepview.VerticalStepView;

public final class ActivityDGCoinWithdrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Step view from the app's own widget package; it is required, so a layout without step_view0
   * cannot be bound.
   */
  @NonNull
  public final VerticalStepView stepView0;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private ActivityDGCoinWithdrawalBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalStepView stepView0, @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.stepView0 = stepView0;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDGCoinWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDGCoinWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters, and attaching happens by hand
    // below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_d_g_coin_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDGCoinWithdrawalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // step_view0 is searched first, so it is the id reported when it and any later view are
      // missing together.
      id = R.id.step_view0;
      VerticalStepView stepView0 = ViewBindings.findChildViewById(rootView, id);
      if (stepView0 == null) {
        break missingId;
      }

      // This id is written in camelCase while step_view0 is snake_case; each lookup uses the exact
      // name declared in the layout, so renaming either side breaks the match.
      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException unless
      // the root is a RelativeLayout.
      return new ActivityDGCoinWithdrawalBinding((RelativeLayout) rootView, stepView0, tvMoney,
          tvName);
    }
    // The message carries the full resource name, such as one ending in id/tvName, so a layout
    // mismatch can be found without mapping numbers back to names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
