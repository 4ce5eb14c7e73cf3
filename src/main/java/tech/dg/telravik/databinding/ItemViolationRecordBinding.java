/*
 * Binds item_violation_record: a ConstraintLayout root holding a flag image and eight text views.
 * Both inflate overloads build the tree and end in bind. bind takes the root itself as
 * cslRecordItem, then looks up nine children by id and stops at the first one absent.
 * cslRecordItem and getRoot() therefore return the same object, and every other field refers to a
 * view that was found. The binding holds no state beyond these references.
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

import tech.dg.telravik.R;

public final class ItemViolationRecordBinding implements ViewBinding {
  /**
   * Root returned by getRoot, and the view below which bind searched for every child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, assigned by casting the root rather than by a lookup, so it can
   * never be missing.
   */
  @NonNull
  public final ConstraintLayout cslRecordItem;

  @NonNull
  public final ImageView ivFlag;

  /**
   * tvDelete and tvEdit are plain TextViews. No listener is set on them here, so any click
   * handling must be attached by the code using the binding.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRecordLevel;

  @NonNull
  public final TextView tvRecordLevelTitle;

  @NonNull
  public final TextView tvRecordProject;

  @NonNull
  public final TextView tvRecordTeamName;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes the root twice: once
   * as rootView and once as cslRecordItem.
   */
  private ItemViolationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslRecordItem, @NonNull ImageView ivFlag,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvRecordLevel,
      @NonNull TextView tvRecordLevelTitle, @NonNull TextView tvRecordProject,
      @NonNull TextView tvRecordTeamName, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRecordTitle) {
    this.rootView = rootView;
    this.cslRecordItem = cslRecordItem;
    this.ivFlag = ivFlag;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvRecordLevel = tvRecordLevel;
    this.tvRecordLevelTitle = tvRecordLevelTitle;
    this.tvRecordProject = tvRecordProject;
    this.tvRecordTeamName = tvRecordTeamName;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTitle = tvRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViolationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViolationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The addView below attaches the view,
    // and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_violation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViolationRecordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken by cast because findChildViewById searches only beneath the given view and would not
      // match the root's own id. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout cslRecordItem = (ConstraintLayout) rootView;

      // ivFlag is the first lookup that can fail; the eight text views follow in the order of the
      // constructor arguments.
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_record_level;
      TextView tvRecordLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLevel == null) {
        break missingId;
      }

      id = R.id.tv_record_level_title;
      TextView tvRecordLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_project;
      TextView tvRecordProject = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordProject == null) {
        break missingId;
      }

      id = R.id.tv_record_team_name;
      TextView tvRecordTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTeamName == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The last lookup, so a missing tv_record_title is reported only if every earlier view was
      // found.
      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ItemViolationRecordBinding((ConstraintLayout) rootView, cslRecordItem, ivFlag,
          tvDelete, tvEdit, tvRecordLevel, tvRecordLevelTitle, tvRecordProject, tvRecordTeamName,
          tvRecordTime, tvRecordTitle);
    }
    // id is left on the lookup that failed; getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
