/*
 * Wraps one inflated activity_new_safe layout so callers reach its 22 child views through typed
 * final fields instead of repeated id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up every required id in a fixed order, then either returns a fully
 * filled binding or throws. All fields are set once in the private constructor, so a binding never
 * holds a partial set of views. Each binding stays tied to the tree it was bound to, and every new
 * inflate or bind call yields a separate set of references.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

public final class ActivityNewSafeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower NestedScrollView
   * type rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final TextView tvBottomAction;

  @NonNull
  public final QMUISpanTouchFixTextView tvContent;

  @NonNull
  public final QMUISpanTouchFixTextView tvContentValue;

  @NonNull
  public final QMUISpanTouchFixTextView tvEndTime;

  @NonNull
  public final QMUISpanTouchFixTextView tvEndTimeValue;

  @NonNull
  public final QMUISpanTouchFixTextView tvNameTime;

  /**
   * Unlike the QMUISpanTouchFixTextView fields around it, this one is typed EditText, so callers
   * can edit and read back its text through the EditText API.
   */
  @NonNull
  public final EditText tvNameValue;

  @NonNull
  public final QMUISpanTouchFixTextView tvPersonTime;

  @NonNull
  public final QMUISpanTouchFixTextView tvPersonValue;

  @NonNull
  public final QMUISpanTouchFixTextView tvSort;

  @NonNull
  public final QMUISpanTouchFixTextView tvSortValue;

  @NonNull
  public final QMUISpanTouchFixTextView tvStartTime;

  @NonNull
  public final QMUISpanTouchFixTextView tvStartTimeValue;

  @NonNull
  public final QMUISpanTouchFixTextView tvVideo;

  @NonNull
  public final QMUISpanTouchFixTextView tvVideoValue;

  /**
   * The View-typed fields give no widget-specific API; bind only checks that a view with each of
   * these ids exists somewhere under the root.
   */
  @NonNull
  public final View viewLineEndTime;

  @NonNull
  public final View viewLineSort;

  @NonNull
  public final View viewLineStartTime;

  @NonNull
  public final View viewLineVideo;

  @NonNull
  public final View viewNameTime;

  @NonNull
  public final View viewPersonTime;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view; the arguments map one to one onto the fields in declaration order.
   */
  private ActivityNewSafeBinding(@NonNull NestedScrollView rootView,
                                 @NonNull ConstraintLayout clLayout, @NonNull TextView tvBottomAction,
                                 @NonNull QMUISpanTouchFixTextView tvContent,
                                 @NonNull QMUISpanTouchFixTextView tvContentValue,
                                 @NonNull QMUISpanTouchFixTextView tvEndTime,
                                 @NonNull QMUISpanTouchFixTextView tvEndTimeValue,
                                 @NonNull QMUISpanTouchFixTextView tvNameTime,
                                 @NonNull EditText tvNameValue,
                                 @NonNull QMUISpanTouchFixTextView tvPersonTime,
                                 @NonNull QMUISpanTouchFixTextView tvPersonValue,
                                 @NonNull QMUISpanTouchFixTextView tvSort,
                                 @NonNull QMUISpanTouchFixTextView tvSortValue,
                                 @NonNull QMUISpanTouchFixTextView tvStartTime,
                                 @NonNull QMUISpanTouchFixTextView tvStartTimeValue,
                                 @NonNull QMUISpanTouchFixTextView tvVideo,
                                 @NonNull QMUISpanTouchFixTextView tvVideoValue,
                                 @NonNull View viewLineEndTime, @NonNull View viewLineSort,
                                 @NonNull View viewLineStartTime, @NonNull View viewLineVideo,
                                 @NonNull View viewNameTime, @NonNull View viewPersonTime) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.tvBottomAction = tvBottomAction;
    this.tvContent = tvContent;
    this.tvContentValue = tvContentValue;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeValue = tvEndTimeValue;
    this.tvNameTime = tvNameTime;
    this.tvNameValue = tvNameValue;
    this.tvPersonTime = tvPersonTime;
    this.tvPersonValue = tvPersonValue;
    this.tvSort = tvSort;
    this.tvSortValue = tvSortValue;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeValue = tvStartTimeValue;
    this.tvVideo = tvVideo;
    this.tvVideoValue = tvVideoValue;
    this.viewLineEndTime = viewLineEndTime;
    this.viewLineSort = viewLineSort;
    this.viewLineStartTime = viewLineStartTime;
    this.viewLineVideo = viewLineVideo;
    this.viewNameTime = viewNameTime;
    this.viewPersonTime = viewPersonTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object that was handed to bind, so adding it to a parent or window displays
    // every view the fields point at.
    return rootView;
  }

  @NonNull
  public static ActivityNewSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent-derived layout params at
    // inflation time, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSafeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs. A non-null parent still supplies LayoutParams for that
    // root, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_new_safe, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSafeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several are missing the exception names only
      // the earliest one. For example, with both tv_sort and view_line_video absent, the loop
      // stops at tv_sort and reports tv_sort.
      id = R.id.cl_layout;
      // findChildViewById searches the descendants of rootView and returns null when no id
      // matches. Its generic result is assigned straight to ConstraintLayout, so a view of a
      // different class under this id throws ClassCastException here instead of leading to the
      // break.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_action;
      TextView tvBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      QMUISpanTouchFixTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_value;
      QMUISpanTouchFixTextView tvContentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContentValue == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      QMUISpanTouchFixTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_value;
      QMUISpanTouchFixTextView tvEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_name_time;
      QMUISpanTouchFixTextView tvNameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTime == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      // A view found under tv_name_value must be an EditText or a subclass; any other TextView
      // throws ClassCastException on this assignment.
      EditText tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_person_time;
      QMUISpanTouchFixTextView tvPersonTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTime == null) {
        break missingId;
      }

      id = R.id.tv_person_value;
      QMUISpanTouchFixTextView tvPersonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonValue == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      QMUISpanTouchFixTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_value;
      QMUISpanTouchFixTextView tvSortValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSortValue == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      QMUISpanTouchFixTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_value;
      QMUISpanTouchFixTextView tvStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_video;
      QMUISpanTouchFixTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_value;
      QMUISpanTouchFixTextView tvVideoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoValue == null) {
        break missingId;
      }

      id = R.id.view_line_end_time;
      View viewLineEndTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLineEndTime == null) {
        break missingId;
      }

      id = R.id.view_line_sort;
      View viewLineSort = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSort == null) {
        break missingId;
      }

      id = R.id.view_line_start_time;
      View viewLineStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStartTime == null) {
        break missingId;
      }

      id = R.id.view_line_video;
      View viewLineVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineVideo == null) {
        break missingId;
      }

      id = R.id.view_name_time;
      View viewNameTime = ViewBindings.findChildViewById(rootView, id);
      if (viewNameTime == null) {
        break missingId;
      }

      id = R.id.view_person_time;
      View viewPersonTime = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonTime == null) {
        break missingId;
      }

      // The root itself is cast to NestedScrollView, so binding a tree whose root is another class
      // throws ClassCastException even when every child id was found.
      return new ActivityNewSafeBinding((NestedScrollView) rootView, clLayout, tvBottomAction,
          tvContent, tvContentValue, tvEndTime, tvEndTimeValue, tvNameTime, tvNameValue,
          tvPersonTime, tvPersonValue, tvSort, tvSortValue, tvStartTime, tvStartTimeValue, tvVideo,
          tvVideoValue, viewLineEndTime, viewLineSort, viewLineStartTime, viewLineVideo,
          viewNameTime, viewPersonTime);
    }
    // Reached only through a break, so id always holds the first lookup that returned null.
    // getResourceName turns the number into its package:type/name form, e.g.
    // "tech.dg.telravik:id/cl_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers of inflate and bind are not forced to
    // catch anything and a missing view surfaces at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
