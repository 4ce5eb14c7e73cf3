/*
 * Binds the activity_my_sign layout, exposing eight views from a ConstraintLayout root: two QMUI
 * round buttons, a QMUI round frame, two ImageViews, two TextViews and a QMUI span-touch text
 * view. bind resolves them in field order, with a null check after each lookup that leaves id
 * holding the failing view, and builds the holder only when all eight are present. Callers reach
 * bind either directly with an inflated root or through the inflate overloads, which inflate
 * without attaching and add the root to parent only on request.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

public final class ActivityMySignBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLookProjects;

  @NonNull
  public final QMUIRoundButton btnSign;

  @NonNull
  public final QMUIRoundFrameLayout flSign;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivSignCheckbox;

  @NonNull
  public final TextView tvNoSign;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final QMUISpanTouchFixTextView tvSignCheckbox;

  private ActivityMySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnLookProjects, @NonNull QMUIRoundButton btnSign,
      @NonNull QMUIRoundFrameLayout flSign, @NonNull ImageView ivSign,
      @NonNull ImageView ivSignCheckbox, @NonNull TextView tvNoSign, @NonNull TextView tvSign,
      @NonNull QMUISpanTouchFixTextView tvSignCheckbox) {
    this.rootView = rootView;
    this.btnLookProjects = btnLookProjects;
    this.btnSign = btnSign;
    this.flSign = flSign;
    this.ivSign = ivSign;
    this.ivSignCheckbox = ivSignCheckbox;
    this.tvNoSign = tvNoSign;
    this.tvSign = tvSign;
    this.tvSignCheckbox = tvSignCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params, while the choice to attach stays with attachToParent. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_my_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySignBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_look_projects;
      QMUIRoundButton btnLookProjects = ViewBindings.findChildViewById(rootView, id);
      if (btnLookProjects == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      QMUIRoundButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.fl_sign;
      QMUIRoundFrameLayout flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_sign_checkbox;
      ImageView ivSignCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivSignCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_no_sign;
      TextView tvNoSign = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSign == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_checkbox;
      // tv_sign_checkbox is typed as QMUISpanTouchFixTextView, so a layout that declares a plain
      // TextView with this id fails here with ClassCastException.
      QMUISpanTouchFixTextView tvSignCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCheckbox == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // two ImageViews and the two TextViews, so a swap would still compile and bind the wrong
      // views.
      return new ActivityMySignBinding((ConstraintLayout) rootView, btnLookProjects, btnSign,
          flSign, ivSign, ivSignCheckbox, tvNoSign, tvSign, tvSignCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
