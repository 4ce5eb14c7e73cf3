/*
 * Holds typed references to the views of the activity_upload_archive_info layout, so callers skip
 * repeated findViewById calls and casts. Both inflate overloads create the views and pass the root
 * to bind. bind resolves every required child by id in a fixed order and builds the instance
 * through the private constructor. getRoot exposes the NestedScrollView root. If any required view
 * is absent, bind throws instead of returning a partly filled binding.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

public final class ActivityUploadArchiveInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flPhoto;

  /**
   * A ConstraintLayout Group shows or hides the views it references together; it does not contain
   * them as children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final View spaceAdd;

  @NonNull
  public final TextView tvChecked;

  @NonNull
  public final TextView tvSelectAdd;

  @NonNull
  public final TextView tvSignMembersTitle;

  @NonNull
  public final QMUISpanTouchFixTextView tvSignPhotoTitle;

  @NonNull
  public final QMUISpanTouchFixTextView tvSignTimeTitle;

  @NonNull
  public final TextView tvSignTimeValue;

  /**
   * Declared as an EditText, so this value is editable, unlike the TextView values beside it.
   */
  @NonNull
  public final EditText tvTaskDescValue;

  @NonNull
  public final TextView tvViolationRemark;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine6;

  /**
   * Stores views that bind has already checked for null and does no checks itself, which is why it
   * stays private.
   */
  private ActivityUploadArchiveInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flPhoto, @NonNull Group group, @NonNull ImageView ivClose,
      @NonNull ImageView ivPhoto, @NonNull View spaceAdd, @NonNull TextView tvChecked,
      @NonNull TextView tvSelectAdd, @NonNull TextView tvSignMembersTitle,
      @NonNull QMUISpanTouchFixTextView tvSignPhotoTitle,
      @NonNull QMUISpanTouchFixTextView tvSignTimeTitle, @NonNull TextView tvSignTimeValue,
      @NonNull EditText tvTaskDescValue, @NonNull TextView tvViolationRemark,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.flPhoto = flPhoto;
    this.group = group;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.spaceAdd = spaceAdd;
    this.tvChecked = tvChecked;
    this.tvSelectAdd = tvSelectAdd;
    this.tvSignMembersTitle = tvSignMembersTitle;
    this.tvSignPhotoTitle = tvSignPhotoTitle;
    this.tvSignTimeTitle = tvSignTimeTitle;
    this.tvSignTimeValue = tvSignTimeValue;
    this.tvTaskDescValue = tvTaskDescValue;
    this.tvViolationRemark = tvViolationRemark;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes produce
   * no LayoutParams and the root stays detached.
   */
  @NonNull
  public static ActivityUploadArchiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadArchiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind needs rather than
    // the parent. The parent still supplies LayoutParams from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_upload_archive_info, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly and would
    // otherwise throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes after the root was
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUploadArchiveInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so on break id names exactly the missing view. For
    // example, if fl_photo is found but group is not, id is R.id.group when control reaches the
    // throw.
    missingId: {
      id = R.id.fl_photo;
      FrameLayout flPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.space_add;
      View spaceAdd = ViewBindings.findChildViewById(rootView, id);
      if (spaceAdd == null) {
        break missingId;
      }

      id = R.id.tv_checked;
      TextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tv_select_add;
      TextView tvSelectAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAdd == null) {
        break missingId;
      }

      id = R.id.tv_sign_members_title;
      TextView tvSignMembersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignMembersTitle == null) {
        break missingId;
      }

      // The lookup is generic, so the declared type decides the cast. If the layout holds a view
      // of another class under this id, the result is ClassCastException, not the missing-view
      // message.
      id = R.id.tv_sign_photo_title;
      QMUISpanTouchFixTextView tvSignPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_time_title;
      QMUISpanTouchFixTextView tvSignTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_time_value;
      TextView tvSignTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_task_desc_value;
      EditText tvTaskDescValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescValue == null) {
        break missingId;
      }

      id = R.id.tv_violation_remark;
      TextView tvViolationRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationRemark == null) {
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

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new ActivityUploadArchiveInfoBinding((NestedScrollView) rootView, flPhoto, group,
          ivClose, ivPhoto, spaceAdd, tvChecked, tvSelectAdd, tvSignMembersTitle,
          tvSignPhotoTitle, tvSignTimeTitle, tvSignTimeValue, tvTaskDescValue, tvViolationRemark,
          viewLine3, viewLine4, viewLine6);
    }
    // Turns the numeric id into its package:id/name form, e.g. tech.dg.telravik:id/group, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one view is reported per call, even when several are absent, because the block exits at
    // the first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
