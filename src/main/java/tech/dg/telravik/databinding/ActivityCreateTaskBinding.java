/*
 * Binds the task creation layout: a FrameLayout root and nineteen required children, several of
 * them QMUI span-touch text views. inflate builds the tree and passes it to bind. bind looks up
 * each id in field order and stops at the first missing one, reporting its resource name in a
 * NullPointerException. Only a full set of views reaches the private constructor, so every public
 * field is non-null once an instance exists.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

/**
 * 创建任务
 */
public final class ActivityCreateTaskBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a FrameLayout, the type bind casts the incoming root
   * to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvEndTime;

  /**
   * The title fields use QMUISpanTouchFixTextView. A layout view with one of these ids must be
   * that class or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final QMUISpanTouchFixTextView tvEndTimeTitle;

  @NonNull
  public final QMUISpanTouchFixTextView tvLengthTitle;

  @NonNull
  public final QMUISpanTouchFixTextView tvManagerSortTitle;

  @NonNull
  public final TextView tvManagerValue;

  @NonNull
  public final QMUISpanTouchFixTextView tvPositionTitle;

  @NonNull
  public final TextView tvPositionValue;

  /**
   * Bound as a TextView, unlike the default-task binding, where tv_start_time must be an EditText.
   */
  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final QMUISpanTouchFixTextView tvStartTimeTitle;

  /**
   * tvTaskDesc and etLength are EditText fields, so the layout must use EditText or a subclass for
   * both ids.
   */
  @NonNull
  public final EditText tvTaskDesc;

  @NonNull
  public final QMUISpanTouchFixTextView tvTaskDescTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Parameters are assigned by position. Because many share the type View or TextView, the order
   * in bind's constructor call must match this list exactly, or fields silently refer to the wrong
   * views.
   */
  private ActivityCreateTaskBinding(@NonNull FrameLayout rootView, @NonNull EditText etLength,
      @NonNull TextView tvChoice, @NonNull TextView tvEndTime,
      @NonNull QMUISpanTouchFixTextView tvEndTimeTitle,
      @NonNull QMUISpanTouchFixTextView tvLengthTitle,
      @NonNull QMUISpanTouchFixTextView tvManagerSortTitle, @NonNull TextView tvManagerValue,
      @NonNull QMUISpanTouchFixTextView tvPositionTitle, @NonNull TextView tvPositionValue,
      @NonNull TextView tvStartTime, @NonNull QMUISpanTouchFixTextView tvStartTimeTitle,
      @NonNull EditText tvTaskDesc, @NonNull QMUISpanTouchFixTextView tvTaskDescTitle,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.etLength = etLength;
    this.tvChoice = tvChoice;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvLengthTitle = tvLengthTitle;
    this.tvManagerSortTitle = tvManagerSortTitle;
    this.tvManagerValue = tvManagerValue;
    this.tvPositionTitle = tvPositionTitle;
    this.tvPositionValue = tvPositionValue;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskDescTitle = tvTaskDescTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the caller places the
    // returned view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to create layout params, and attach is always false. The
    // addView that follows does the attaching and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTaskBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.et_length;
      // Each null result jumps past the constructor call with id left on the failed lookup. Views
      // checked later are never searched, so a layout missing both et_length and view_line6
      // reports only et_length.
      EditText etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_title;
      // The generic lookup result is cast to QMUISpanTouchFixTextView on assignment. A plain
      // TextView under tv_end_time_title therefore throws ClassCastException rather than taking
      // the missing-view path.
      QMUISpanTouchFixTextView tvEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_length_title;
      QMUISpanTouchFixTextView tvLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthTitle == null) {
        break missingId;
      }

      id = R.id.tv_manager_sort_title;
      QMUISpanTouchFixTextView tvManagerSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerSortTitle == null) {
        break missingId;
      }

      id = R.id.tv_manager_value;
      TextView tvManagerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerValue == null) {
        break missingId;
      }

      id = R.id.tv_position_title;
      QMUISpanTouchFixTextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_position_value;
      TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_title;
      QMUISpanTouchFixTextView tvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      EditText tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_desc_title;
      QMUISpanTouchFixTextView tvTaskDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescTitle == null) {
        break missingId;
      }

      // The six view_line ids are typed as plain View, so any widget class satisfies them as long
      // as the id exists below the root.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root passed to bind must itself be a
      // FrameLayout, or this cast throws ClassCastException after the child checks.
      return new ActivityCreateTaskBinding((FrameLayout) rootView, etLength, tvChoice, tvEndTime,
          tvEndTimeTitle, tvLengthTitle, tvManagerSortTitle, tvManagerValue, tvPositionTitle,
          tvPositionValue, tvStartTime, tvStartTimeTitle, tvTaskDesc, tvTaskDescTitle, viewLine1,
          viewLine2, viewLine3, viewLine4, viewLine5, viewLine6);
    }
    // Turns the int id into its package:type/entry name. If the search stopped at view_line5, the
    // exception message ends in id/view_line5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
