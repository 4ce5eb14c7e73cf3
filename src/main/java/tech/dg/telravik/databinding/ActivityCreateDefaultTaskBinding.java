/*
 * Binds the default-task creation layout, whose root is a ScrollView, and exposes sixteen children
 * as final fields. inflate builds the tree and delegates to bind. bind checks each id in turn and
 * builds the instance through the private constructor only when every view exists, so no field is
 * ever null. The first absent id is turned into a readable resource name and thrown as a
 * NullPointerException.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

/**
 * 创建任务
 */
public final class ActivityCreateDefaultTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView. By framework rule a ScrollView has one direct child, so
   * every id bound below sits inside that child's subtree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final TextView tvDefaultTaskTitle;

  @NonNull
  public final TextView tvManagerSortTitle;

  @NonNull
  public final TextView tvManagerValue;

  @NonNull
  public final TextView tvPositionTitle;

  @NonNull
  public final TextView tvPositionValue;

  /**
   * tvStartTime and tvTaskDesc are declared as EditText, so the layout must use EditText or a
   * subclass for these ids.
   */
  @NonNull
  public final EditText tvStartTime;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final EditText tvTaskDesc;

  @NonNull
  public final TextView tvTaskDescTitle;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine6;

  /**
   * Arguments map to fields by position. Many share the type TextView or View, so swapping two of
   * them in bind's call would still compile while pointing fields at the wrong views.
   */
  private ActivityCreateDefaultTaskBinding(@NonNull ScrollView rootView, @NonNull EditText etLength,
      @NonNull TextView tvDefaultTaskTitle, @NonNull TextView tvManagerSortTitle,
      @NonNull TextView tvManagerValue, @NonNull TextView tvPositionTitle,
      @NonNull TextView tvPositionValue, @NonNull EditText tvStartTime,
      @NonNull TextView tvStartTimeTitle, @NonNull EditText tvTaskDesc,
      @NonNull TextView tvTaskDescTitle, @NonNull TextView tvTimeHour, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine6) {
    this.rootView = rootView;
    this.etLength = etLength;
    this.tvDefaultTaskTitle = tvDefaultTaskTitle;
    this.tvManagerSortTitle = tvManagerSortTitle;
    this.tvManagerValue = tvManagerValue;
    this.tvPositionTitle = tvPositionTitle;
    this.tvPositionValue = tvPositionValue;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskDescTitle = tvTaskDescTitle;
    this.tvTimeHour = tvTimeHour;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDefaultTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes take effect only once the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDefaultTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same result as
    // attaching directly, while keeping parent only as a source of layout params. A true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_create_default_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDefaultTaskBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.et_length;
      // Each found view is cast to the local variable's type. A view of an incompatible class
      // under this id throws ClassCastException instead of taking the missing-view path.
      EditText etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.tv_default_task_title;
      TextView tvDefaultTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_manager_sort_title;
      TextView tvManagerSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerSortTitle == null) {
        break missingId;
      }

      id = R.id.tv_manager_value;
      TextView tvManagerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerValue == null) {
        break missingId;
      }

      id = R.id.tv_position_title;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_position_value;
      TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      // Here tv_start_time must be an EditText. The task binding below accepts a plain TextView
      // for the same id.
      EditText tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_title;
      TextView tvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      EditText tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_desc_title;
      TextView tvTaskDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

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

      // The line views bound are 1 to 4 and 6, and each is checked like the others.
      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast then requires the root passed in
      // to be a ScrollView.
      return new ActivityCreateDefaultTaskBinding((ScrollView) rootView, etLength,
          tvDefaultTaskTitle, tvManagerSortTitle, tvManagerValue, tvPositionTitle, tvPositionValue,
          tvStartTime, tvStartTimeTitle, tvTaskDesc, tvTaskDescTitle, tvTimeHour, viewLine1,
          viewLine2, viewLine3, viewLine4, viewLine6);
    }
    // getResourceName maps the int id to its package:type/entry form. For example, a layout
    // missing only tv_time_hour produces a message ending in id/tv_time_hour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
