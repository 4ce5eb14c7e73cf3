/*
 * Binds R.layout.activity_withdrawal, a LinearLayout root with eight required children: an
 * EditText, an OfoKeyboardView, a nested LinearLayout and five TextViews. inflate builds the tree
 * and passes it to bind, which resolves each child by id in declaration order and builds the
 * binding only once all eight are found. The first missing id is reported by name in a
 * NullPointerException, and no later ids are looked up.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.keyborad.OfoKeyboardView;

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edMoney;

  /**
   * Typed as the project's OfoKeyboardView, so the view under keyboard_view must be that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final OfoKeyboardView keyboardView;

  /**
   * A separate view from rootView even though both are LinearLayouts: this one is found by id
   * under the root, while rootView is the root itself.
   */
  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvGoBeyond;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull EditText edMoney,
      @NonNull OfoKeyboardView keyboardView, @NonNull LinearLayout llNormal,
      @NonNull TextView tvAll, @NonNull TextView tvGoBeyond, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.edMoney = edMoney;
    this.keyboardView = keyboardView;
    this.llNormal = llNormal;
    this.tvAll = tvAll;
    this.tvGoBeyond = tvGoBeyond;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params; the manual addView
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    // Eight checks run in turn; if edMoney, keyboard_view and llNormal resolve but tvAll does not,
    // id holds R.id.tvAll at the break and the remaining four ids are never looked up.
    missingId: {
      id = R.id.edMoney;
      EditText edMoney = ViewBindings.findChildViewById(rootView, id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      OfoKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.llNormal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvGoBeyond;
      TextView tvGoBeyond = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBeyond == null) {
        break missingId;
      }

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

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Five arguments are TextViews, so the compiler cannot catch a swapped order; keep this list
      // matching the private constructor's parameters.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, edMoney, keyboardView,
          llNormal, tvAll, tvGoBeyond, tvMoney, tvName, tvUnit);
    }
    // Reached only through a break, so id is always the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
