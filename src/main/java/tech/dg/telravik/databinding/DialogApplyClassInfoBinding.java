/*
 * Binds the dialog_apply_class_info layout, a FrameLayout root holding thirteen required views: a
 * round button, a checkbox, a nested ConstraintLayout, two frames, a close image and seven text
 * views. inflate builds the tree and calls bind, which resolves the views one at a time in the
 * order of its steps. The first absent id ends the search and is named in a NullPointerException,
 * so no partial binding is returned.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

public final class DialogApplyClassInfoBinding implements ViewBinding {
  /**
   * The FrameLayout type here must match the layout's top element, because bind casts the inflated
   * root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDone;

  @NonNull
  public final CheckBox cbStatementCheck;

  @NonNull
  public final ConstraintLayout cslDaily;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final QMUIRoundFrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final TextView tvManagerValue;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Declared as the QMUI span-touch text view class rather than plain TextView, so the layout must
   * use that class under tv_statement_check or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final QMUISpanTouchFixTextView tvStatementCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the root and the thirteen looked-up views as given; only bind calls this, and it has
   * already checked every argument as non-null.
   */
  private DialogApplyClassInfoBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton btnDone, @NonNull CheckBox cbStatementCheck,
      @NonNull ConstraintLayout cslDaily, @NonNull FrameLayout flClose,
      @NonNull QMUIRoundFrameLayout flContainer, @NonNull ImageView ivClose,
      @NonNull TextView tvLine1, @NonNull TextView tvLine2, @NonNull TextView tvLine3,
      @NonNull TextView tvManagerValue, @NonNull TextView tvProjectName,
      @NonNull QMUISpanTouchFixTextView tvStatementCheck, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cbStatementCheck = cbStatementCheck;
    this.cslDaily = cslDaily;
    this.flClose = flClose;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvManagerValue = tvManagerValue;
    this.tvProjectName = tvProjectName;
    this.tvStatementCheck = tvStatementCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only shapes the layout params; addView below is the
    // single place the view joins parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_apply_class_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyClassInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; after a break it still holds that id, which the
    // error path turns into a name.
    int id;
    missingId: {
      id = R.id.btn_done;
      QMUIRoundButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_statement_check;
      CheckBox cbStatementCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbStatementCheck == null) {
        break missingId;
      }

      // csl_daily is a nested ConstraintLayout inside the FrameLayout root, found by id like the
      // other children rather than by cast.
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

      // fl_close is a plain FrameLayout and fl_container a QMUI rounded frame; changing either
      // class in the layout breaks these typed lookups.
      id = R.id.fl_container;
      QMUIRoundFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The three line views are checked in numeric order. If tv_line_2 is the first one absent,
      // id holds R.id.tv_line_2 and the message ends with its resource name.
      id = R.id.tv_line_1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line_2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_line_3;
      TextView tvLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tv_manager_value;
      TextView tvManagerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerValue == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_statement_check;
      QMUISpanTouchFixTextView tvStatementCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementCheck == null) {
        break missingId;
      }

      // tv_title is checked last, so its absence is reported only when every earlier view was
      // found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root cast needs a
      // FrameLayout top element.
      return new DialogApplyClassInfoBinding((FrameLayout) rootView, btnDone, cbStatementCheck,
          cslDaily, flClose, flContainer, ivClose, tvLine1, tvLine2, tvLine3, tvManagerValue,
          tvProjectName, tvStatementCheck, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
