/*
 * Gives typed access to the views of the attendance submission form, whose root is a
 * ConstraintLayout. The form holds an action button, an upload image, an editable field and
 * several labels. The layout is inflated without attaching it, and the resulting view goes through
 * bind. bind finds eleven required children one after another and stops at the first that is
 * missing. The result is an immutable holder whose public fields can be read directly once inflate
 * or bind returns.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

public final class ActivityAttendanceSummitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAction;

  @NonNull
  public final ImageView ivUploadCapture;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDateForget;

  /**
   * Typed as EditText, so unlike the TextView fields beside it, this view accepts typed input
   * whatever its name suggests.
   */
  @NonNull
  public final EditText tvEduDay;

  @NonNull
  public final TextView tvEduDayTitle;

  @NonNull
  public final TextView tvEduPicture;

  @NonNull
  public final QMUISpanTouchFixTextView tvForgetTitle;

  @NonNull
  public final TextView tvLengthTitle;

  @NonNull
  public final TextView tvManagerValue;

  private ActivityAttendanceSummitBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAction, @NonNull ImageView ivUploadCapture,
      @NonNull LinearLayout ll, @NonNull TextView tvClassName, @NonNull TextView tvDateForget,
      @NonNull EditText tvEduDay, @NonNull TextView tvEduDayTitle, @NonNull TextView tvEduPicture,
      @NonNull QMUISpanTouchFixTextView tvForgetTitle, @NonNull TextView tvLengthTitle,
      @NonNull TextView tvManagerValue) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivUploadCapture = ivUploadCapture;
    this.ll = ll;
    this.tvClassName = tvClassName;
    this.tvDateForget = tvDateForget;
    this.tvEduDay = tvEduDay;
    this.tvEduDayTitle = tvEduDayTitle;
    this.tvEduPicture = tvEduPicture;
    this.tvForgetTitle = tvForgetTitle;
    this.tvLengthTitle = tvLengthTitle;
    this.tvManagerValue = tvManagerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceSummitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceSummitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual addView below runs only when asked and needs a
    // non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_attendance_summit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceSummitBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path after the labelled block can
    // report it. Every break follows an assignment, so id is always set when that path runs.
    int id;
    missingId: {
      // The lookups run in field order, starting with btn_action. A layout missing both btn_action
      // and tv_manager_value would report btn_action only.
      id = R.id.btn_action;
      QMUIRoundButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_upload_capture;
      ImageView ivUploadCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCapture == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_date_forget;
      TextView tvDateForget = ViewBindings.findChildViewById(rootView, id);
      if (tvDateForget == null) {
        break missingId;
      }

      id = R.id.tv_edu_day;
      EditText tvEduDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEduDay == null) {
        break missingId;
      }

      id = R.id.tv_edu_day_title;
      TextView tvEduDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEduDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_edu_picture;
      TextView tvEduPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvEduPicture == null) {
        break missingId;
      }

      id = R.id.tv_forget_title;
      QMUISpanTouchFixTextView tvForgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetTitle == null) {
        break missingId;
      }

      id = R.id.tv_length_title;
      TextView tvLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthTitle == null) {
        break missingId;
      }

      id = R.id.tv_manager_value;
      TextView tvManagerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException, not the missing-view
      // exception, if the layout's root type differs.
      return new ActivityAttendanceSummitBinding((ConstraintLayout) rootView, btnAction,
          ivUploadCapture, ll, tvClassName, tvDateForget, tvEduDay, tvEduDayTitle, tvEduPicture,
          tvForgetTitle, tvLengthTitle, tvManagerValue);
    }
    // Converts the failing id to its resource name and throws NullPointerException carrying that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
