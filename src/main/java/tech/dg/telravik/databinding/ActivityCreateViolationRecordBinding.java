/*
 * Holds typed references to every view of the activity_create_violation_record layout, so callers
 * need not look views up by id. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each child by id, stops at the first one that is absent, and otherwise
 * passes all of them to the private constructor, which only stores them. Callers show getRoot as
 * the screen content and read or fill the public fields: two EditText fields take typed input, and
 * the RecyclerView holds photos.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityCreateViolationRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it can be reached only through getRoot, which returns it as a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * List for the record's photos; no adapter or layout manager is set here, so the caller must
   * attach both before any item appears.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvViolationClass;

  @NonNull
  public final TextView tvViolationClassValue;

  @NonNull
  public final TextView tvViolationDesc;

  /**
   * Declared as an EditText although its name starts with tv, so it accepts typed text;
   * tvViolationRemarkValue is an EditText too.
   */
  @NonNull
  public final EditText tvViolationDescValue;

  @NonNull
  public final TextView tvViolationLevelTitle;

  @NonNull
  public final TextView tvViolationLevelValue;

  @NonNull
  public final TextView tvViolationMember;

  @NonNull
  public final TextView tvViolationMemberValue;

  @NonNull
  public final TextView tvViolationRemark;

  @NonNull
  public final EditText tvViolationRemarkValue;

  @NonNull
  public final TextView tvViolationSave;

  @NonNull
  public final TextView tvViolationTimeTitle;

  @NonNull
  public final TextView tvViolationTimeValue;

  /**
   * Plain View references with no widget type. They are required like the other fields, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCreateViolationRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvPhotos, @NonNull TextView tvViolationClass,
      @NonNull TextView tvViolationClassValue, @NonNull TextView tvViolationDesc,
      @NonNull EditText tvViolationDescValue, @NonNull TextView tvViolationLevelTitle,
      @NonNull TextView tvViolationLevelValue, @NonNull TextView tvViolationMember,
      @NonNull TextView tvViolationMemberValue, @NonNull TextView tvViolationRemark,
      @NonNull EditText tvViolationRemarkValue, @NonNull TextView tvViolationSave,
      @NonNull TextView tvViolationTimeTitle, @NonNull TextView tvViolationTimeValue,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine5, @NonNull View viewLine6, @NonNull View viewLine7) {
    this.rootView = rootView;
    this.rvPhotos = rvPhotos;
    this.tvViolationClass = tvViolationClass;
    this.tvViolationClassValue = tvViolationClassValue;
    this.tvViolationDesc = tvViolationDesc;
    this.tvViolationDescValue = tvViolationDescValue;
    this.tvViolationLevelTitle = tvViolationLevelTitle;
    this.tvViolationLevelValue = tvViolationLevelValue;
    this.tvViolationMember = tvViolationMember;
    this.tvViolationMemberValue = tvViolationMemberValue;
    this.tvViolationRemark = tvViolationRemark;
    this.tvViolationRemarkValue = tvViolationRemarkValue;
    this.tvViolationSave = tvViolationSave;
    this.tvViolationTimeTitle = tvViolationTimeTitle;
    this.tvViolationTimeValue = tvViolationTimeValue;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
  }

  /**
   * Returns the same root object on every call; no new inflation happens.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the tree is not attached anywhere.
   */
  @NonNull
  public static ActivityCreateViolationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateViolationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachToParent is true; a given
    // parent only supplies layout parameters, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_create_violation_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a child id is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateViolationRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, skips
    // the return and reaches the exception below.
    missingId: {
      // Lookup order decides which id is reported when several are absent; for example, if
      // rv_photos is found but tv_violation_class is not, the block stops there and view_line1 and
      // the later ids are never searched.
      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_violation_class;
      TextView tvViolationClass = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationClass == null) {
        break missingId;
      }

      id = R.id.tv_violation_class_value;
      TextView tvViolationClassValue = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationClassValue == null) {
        break missingId;
      }

      id = R.id.tv_violation_desc;
      TextView tvViolationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationDesc == null) {
        break missingId;
      }

      id = R.id.tv_violation_desc_value;
      EditText tvViolationDescValue = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationDescValue == null) {
        break missingId;
      }

      id = R.id.tv_violation_level_title;
      TextView tvViolationLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_violation_level_value;
      TextView tvViolationLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_violation_member;
      TextView tvViolationMember = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationMember == null) {
        break missingId;
      }

      id = R.id.tv_violation_member_value;
      TextView tvViolationMemberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationMemberValue == null) {
        break missingId;
      }

      id = R.id.tv_violation_remark;
      TextView tvViolationRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationRemark == null) {
        break missingId;
      }

      id = R.id.tv_violation_remark_value;
      EditText tvViolationRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationRemarkValue == null) {
        break missingId;
      }

      id = R.id.tv_violation_save;
      TextView tvViolationSave = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationSave == null) {
        break missingId;
      }

      id = R.id.tv_violation_time_title;
      TextView tvViolationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_violation_time_value;
      TextView tvViolationTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationTimeValue == null) {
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

      id = R.id.view_line7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // given root is not a NestedScrollView, for instance when bind is called on a view from
      // another layout.
      return new ActivityCreateViolationRecordBinding((NestedScrollView) rootView, rvPhotos,
          tvViolationClass, tvViolationClassValue, tvViolationDesc, tvViolationDescValue,
          tvViolationLevelTitle, tvViolationLevelValue, tvViolationMember, tvViolationMemberValue,
          tvViolationRemark, tvViolationRemarkValue, tvViolationSave, tvViolationTimeTitle,
          tvViolationTimeValue, viewLine1, viewLine2, viewLine3, viewLine5, viewLine6, viewLine7);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // one ending in id/tv_violation_save when that view is absent; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that catches layout mismatches
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
